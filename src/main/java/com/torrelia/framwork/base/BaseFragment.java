/*
 * A base fragment that stacks a data-bound title bar above the content a subclass builds, inside
 * one vertical LinearLayout, and hides the bar when the subclass gives no TitleStatus.
 * onActivityCreated caches the FragmentManager and the screen size in pixels, and addToBackStack,
 * backClick and showPromtDialog1 read those values, so they expect it to have run. A permission
 * request keeps the permission and callback in fields until onRequestPermissionsResult answers
 * request code 1. The isFoucse flag, set in onResume and cleared in onPause, decides whether the
 * go-to-settings prompt appears. It also offers toast, status-bar, prompt-dialog and
 * progress-dialog helpers.
 */
package com.torrelia.framwork.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torrelia.care.umeng.UMManager;
import com.torrelia.framwork.R;
import com.torrelia.framwork.RootDialogConfig;
import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.framwork.callback.RequstPermissionCallback;
import com.torrelia.framwork.callback.TitleBtnClick;
import com.torrelia.framwork.databinding.RootDialogLayoutBinding;
import com.torrelia.framwork.databinding.TitleLayoutBinding;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.HintSetter;
import com.torrelia.framwork.utiles.KdToast;

public abstract class BaseFragment extends Fragment implements TitleBtnClick {

    /**
     * Holds the prompt dialog shown last; every showPromtDialog or showPromtDialog1 call replaces
     * it, and dialogDismiss and the permission prompt's buttons act on whichever one it holds.
     */
    public Dialog mDialog;
    /**
     * Callback from the latest requestPermission call; only one request is tracked at a time, so a
     * newer request replaces an older pending one.
     */
    private RequstPermissionCallback callback;
    /**
     * True only between onResume and onPause; the delayed check in requestPermission reads it.
     */
    private boolean isFoucse;
    /**
     * Null until onActivityCreated runs, so calling addToBackStack or backClick earlier throws a
     * NullPointerException.
     */
    private FragmentManager mManager;
    private FragmentTransaction mTransaction;
    /**
     * Display width and height in pixels, filled in onActivityCreated; both stay 0 before that,
     * which would give showPromtDialog1 a width of 0.
     */
    public int mDisplayWidth;
    public int mDisplayHeight;
    protected TextView textView;
    /**
     * Set only when getTitleStatus returns non-null; because it is an ObservableField, a later
     * set() notifies whatever observes it.
     */
    public ObservableField<TitleStatus> mField = new ObservableField();
    /**
     * Permission from the latest requestPermission call, checked again by the settings prompt's
     * cancel branch.
     */
    private String permission;
    /**
     * Activity supplied through setContext, kept apart from the host that getActivity returns.
     */
    private FragmentActivity activity;
    private TitleLayoutBinding titleBinding;
    /**
     * Progress dialog created lazily by progressDialogs and reused until dismissDialog sets it
     * back to null.
     */
    private ProgressDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The content view is created first and gets the outer layout as its parent argument, but
        // it is added only after the title, so it always sits below the bar.
        View contentV = getContentView(linearLayout);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(getTitleView(inflater, container));
        linearLayout.addView(contentV);
        return linearLayout;
    }

    @NonNull
    private View getTitleView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the caller adds the root to the vertical layout itself.
        titleBinding = DataBindingUtil.inflate(inflater, R.layout.title_layout, container, false);

        // The hook runs before the text size is read, so any size a subclass sets on the right
        // button is the one passed to HintSetter.
        getRightTv(titleBinding.rightButton);
        TitleStatus titleStatus = getTitleStatus();
        float textSize = titleBinding.rightButton.getTextSize();
        HintSetter.applyTextSize(titleBinding.rightButton, textSize);
        // A null status hides the whole bar with GONE, so it takes no space and mField stays
        // unset.
        if (titleStatus == null) {
            titleBinding.getRoot().setVisibility(View.GONE);
        } else {
            mField.set(titleStatus);
        }
        // Gives the binding a reference to this fragment, so expressions in the title layout can
        // reach it.
        titleBinding.setFragment(this);
        return titleBinding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mManager = getFragmentManager();
        // The metrics come from the default display in pixels, for example 1080 by 2340; they feed
        // the dialog sizing below.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDisplayWidth = dm.widthPixels;
        mDisplayHeight = dm.heightPixels;
    }

    /**
     * Builds the body of the screen; viewGroup is the outer vertical layout, which does not yet
     * hold the title bar when this is called.
     */
    protected abstract View getContentView(ViewGroup viewGroup);

    /**
     * Returning null hides the title bar.
     */
    public abstract TitleStatus getTitleStatus();

    /**
     * No-op hook, called once from getTitleView with the right title button.
     */
    public void getRightTv(TextView view) {

    }

    @Override
    public void nextStep() {

    }

    public void onDialogBack() {

    }

    /**
     * Uses the manager cached in onActivityCreated, so fragment replaces the content of
     * containerViewId in the same manager that holds this fragment.
     */
    public void addToBackStack(int containerViewId, Fragment fragment) {
        mTransaction = mManager.beginTransaction();
        mTransaction.replace(containerViewId, fragment);
        //将这个事务放入返回堆栈。所以用户可以按返回键这个事务逆转
        mTransaction.addToBackStack(null);
        mTransaction.commit();
    }

    @Override
    public void backClick() {
        // With no back-stack entries there is nothing to pop, so the back button closes the whole
        // activity.
        if (mManager.getBackStackEntryCount() == 0) {
            getActivity().finish();
        } else {
            popBackStack();
        }
    }

    public void popBackStack() {
        getParentFragmentManager().popBackStack();
        // popBackStack() only enqueues the pop, so this count is taken before the pop runs. The
        // fragments a replace put on the back stack count too (the support library's list held
        // them), so only the screen's last fragment closes it.
        int size = getParentFragmentManager().getFragments().size()
                + getParentFragmentManager().getBackStackEntryCount();
        // Example: fragment A was replaced by B through addToBackStack, so the manager holds [B]
        // plus one back entry, size 2, and the pop brings back A. With A alone, size is 1 and the
        // activity finishes.
        if (size <= 1) {
            getActivity().finish();
        }

    }


    /**
     * @param permission 检测请求的权限
     * @param message    提示框内容
     * @param callback   允许的回调
     */
    protected void requestPermission(final String permission, final String message, RequstPermissionCallback callback) {
        // Both fields are kept so the result callback and the settings prompt can use them after
        // this method returns.
        this.permission = permission;
        this.callback = callback;
        //检查 android 6.0权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查当前是否有 permission到 权限
            int check = ContextCompat.checkSelfPermission(getContext().getApplicationContext(), permission);

            // Request code 1 must match the check in onRequestPermissionsResult.
            if (check != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, 1);
                //0.2秒后若界面仍在前台，则显示去设置的提示框
                new Handler().postDelayed(() -> {
                    if (isFoucse) {
                        startPermissionDialog(message);
                    }
                }, 200);


            } else {
                // Already granted: the callback runs at once and no request is made.
                callback.onGranted();
            }
        } else {
            // Below API 23 permissions are granted at install time, so the callback runs straight
            // away.
            callback.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. A denial, or a different request code, never reaches
        // the callback.
        if (requestCode == 1 && permissions != null && permissions.length > 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.onGranted();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        isFoucse = false;
        // The concrete subclass's class name is used, so each screen is reported on its own to
        // UMManager, paired with onPageStart in onResume.
        UMManager.onPageEnd(BaseFragment.this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        isFoucse = true;
        UMManager.onPageStart(BaseFragment.this.getClass().getName());
    }

    /**
     * 权限提示框
     */
    private void startPermissionDialog(String msg) {
        RootDialogConfig dialogConfig = new RootDialogConfig();
        dialogConfig.setOutsideCancelable(true);
        dialogConfig.setShowClose(true);
        dialogConfig.setCancelable(true);
        dialogConfig.setConfirmText(getString(R.string.cancel_btn));
        dialogConfig.setCancelText(getString(R.string.goto_setting));
        dialogConfig.setGravity(getResources().getColor(R.color.color_007aff));
        dialogConfig.setIconResId(getResources().getColor(R.color.color_007aff));
        dialogConfig.setMessage(getString(R.string.alert_title));
        // The buttons are told apart by view id: the cancel_btn id only closes the prompt, and the
        // ok_btn id opens this app's page in system settings with request code 10, then closes the
        // prompt.
        dialogConfig.setCallBack(view -> {
            if (view.getId() == R.id.cancel_btn) {
                mDialog.dismiss();
                if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)) {
                }
            } else if (view.getId() == R.id.ok_btn) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // ACTION_APPLICATION_DETAILS_SETTINGS needs a "package:" URI naming the app; here
                // it is this app's own package.
                Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 10);
                mDialog.dismiss();

            }
        });
        dialogConfig.setTitle(msg);
        // Shown through the non-cancelable variant, sized from mDisplayWidth.
        showPromtDialog1(getContext(), dialogConfig);
    }


    public void setContext(FragmentActivity context) {
        this.activity = context;
    }

    /**
     * Returns the activity given to setContext, or null if none was set.
     */
    public FragmentActivity getActivity1() {
        if (activity != null) {
            return activity;
        }
        return null;
    }

    /**
     * Both toast helpers take a string resource id and pass it to KdToast.
     */
    public void showfaildToast(int strId) {

        KdToast.showFaildToast(strId);
    }

    public void showSuccessToast(int strId) {

        KdToast.showSuccessToast(strId);

    }


    protected void setStatusBar(int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), colorId));
            //设置文字的颜色
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            Window window = getActivity().getWindow();
            // The window must draw system bar backgrounds, without the translucent flag, for
            // setStatusBarColor to take effect. This branch sets no light-icon flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(getContext(), colorId));
        }
    }

    /**
     * Cancelable prompt whose width is the screen width less the value DensityUtils.dpToPx returns
     * for 50; the width is measured again here rather than read from mDisplayWidth.
     */
    protected void showPromtDialog(Context context, RootDialogConfig tipsBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.root_dialog_layout, null);

        mDialog = new Dialog(context, R.style.dialogNoBg);
        RootDialogLayoutBinding binding = DataBindingUtil.bind(view);
        binding.setDialogInfo(tipsBean);

        mDialog.setCancelable(true);
        mDialog.show();

        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        //更改窗口大小
        Window window = mDialog.getWindow();
        window.setContentView(binding.getRoot());
        // The width is changed after show(), on the window's current attributes, so it applies to
        // the dialog as displayed.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = screenWidth - DensityUtils.dpToPx(getContext(), 50.0F);
        window.setAttributes(layoutParams);
    }

    /**
     * Non-cancelable prompt that the back key will not close, sized to three quarters of
     * mDisplayWidth; for example, 1080 px gives 810 px.
     */
    protected void showPromtDialog1(Context context, RootDialogConfig tipsBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.root_dialog_layout, null);

        mDialog = new AlertDialog.Builder(getContext(), R.style.dialogNoBg).create();

        RootDialogLayoutBinding binding = DataBindingUtil.bind(view);
        binding.setDialogInfo(tipsBean);

        mDialog.setCancelable(false);
        mDialog.show();

        //更改窗口大小
        Window window = mDialog.getWindow();
        // Set after show(), because an AlertDialog installs its own layout when it is first shown
        // and would overwrite content set earlier.
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = mDisplayWidth * 3 / 4;
        window.setAttributes(layoutParams);
    }

    /**
     * Null-safe, but mDialog keeps its reference after dismissal.
     */
    protected void dialogDismiss() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    /**
     * 加载弹窗
     */
    public void progressDialogs(boolean isForce) {
        if (dialog == null) {
            dialog = new ProgressDialog(getContext());
            dialog.setCanceledOnTouchOutside(false);
            // The listener is attached only when the dialog is created, so it keeps the isForce
            // value of that first call; later calls change only the cancelable flag.
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isForce) {
                        onDialogBack();
                    }
                }
                // Returning false lets the dialog's default back handling go on: a cancelable
                // dialog closes, while a forced one stays up and only onDialogBack runs.
                return false; //默认返回 false
            });
        }
        dialog.setCancelable(!isForce);
        dialog.setMessage(getString(R.string.loading_label));
        // No dialog is shown on a finishing activity, though the message and cancelable flag above
        // are still updated.
        if (getActivity().isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * 关闭弹窗
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            // While the activity is finishing, the dialog is dismissed but not cleared.
            if (getActivity().isFinishing()) {
                dialog.dismiss();
                return;
            }
            dialog.dismiss();
            // Clearing the field lets the next progressDialogs call build a fresh dialog, whose
            // listener then captures the new isForce.
            dialog = null;
        }
    }
}
