/*
 * Base fragment that keeps the attached Context and offers toast and progress-dialog helpers built
 * on it. Subclasses annotated with BindEventBus are registered through EventBus.getDefault().register in onAttach
 * and removed through EventBus.getDefault().unregister in onDestroy. Every helper uses context, which stays null until
 * onAttach runs, so calling a helper earlier fails. One lazily created dialog is shared by
 * showLoading and showProgress, and dismissProgress drops it so the next show builds a new one.
 */
package com.torrelia.framwork.baseflow;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torrelia.framwork.R;

import com.torrelia.framwork.eventBus.BindEventBus;

import org.greenrobot.eventbus.EventBus;

/**
 * fragment基类
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * fragment所在的activity
     */
    public Context context;
    /**
     * 进度对话框
     */
    public ProgressDialog progressDialog;

    /**
     * 中间显示toast
     */
    public void showCenterToast(int strId) {
        Toast toast = Toast.makeText(context, strId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 显示长toast
     */
    public void showLongToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示短toast
     */
    public void showShortToast(int strId) {
        Toast.makeText(context, strId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示短toast
     */
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示进度对话框
     */
    public void showLoading() {
        // Creates the dialog only on first use; touches outside it do not close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // The message is set again on every call because the shared dialog may still hold text
        // from showProgress.
        progressDialog.setMessage(getString(R.string.loading_label));
        progressDialog.show();
    }

    /**
     * 显示进度圈
     *
     * @param messageId 消息资源的id
     */
    public void showProgress(int messageId) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(getString(messageId));
        progressDialog.show();
    }

    /**
     * 取消进度对话框
     */
    public void dismissProgress() {
        // The cast assumes the attached context is an Activity. A dialog that exists but is hidden
        // is neither dismissed nor cleared, so the next show reuses it.
        if (progressDialog != null && progressDialog.isShowing() && !((Activity) context).isFinishing()) {
            progressDialog.dismiss();
            // Clearing the field makes the next showLoading or showProgress create a fresh dialog.
            progressDialog = null;
        }
    }

    /**
     * fragment绑定Activity的时候，按注解注册eventbus
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // getClass gives the runtime subclass, so only concrete fragments carrying BindEventBus
        // are registered.
        Class<?> clazz = getClass();
        if (clazz.isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 解绑eventbus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same check as in onAttach, so each removal pairs with a registration made there.
        Class<?> clazz = getClass();
        if (clazz.isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Empty by default, so subclasses can pass this as a click listener and override the method
     * only when they need it.
     */
    @Override
    public void onClick(View v) {

    }

    public boolean isActivityGone() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        return requireActivity().isFinishing() || requireActivity().isDestroyed();
    }
}
