/*
 * Lets the user delete their account. A tap on delete reloads the device list. If devices remain,
 * a notice dialog with a single acknowledgment appears. With no devices, a warning dialog offers
 * deletion, which calls the SDK; on success it clears device caches, third-party login, stored
 * account info, push registration and preferences, then restarts at the login screen in a new
 * task. mBuilder holds the dialog most recently made by showPromtDialog, and the dialog callbacks
 * dismiss through it.
 */
package com.torrelia.care.viewer.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.torrelia.care.login.OtherLoginHandler;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.DevicesListAdapter;
import com.torrelia.care.viewer.databinding.DeleteAccountActivityBinding;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.prologin.MainLoginActivity;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.framwork.RootDialogConfig;
import com.torrelia.framwork.bean.Device;
import com.torrelia.framwork.databinding.RootDialogLayoutBinding;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.ToastUtil;

import app.devicecache.DeviceConfigCache;
import account.AccountInfoProvider;

import java.util.List;

public class DeleteAccountActivity extends BaseActivity {

    private DeleteAccountActivityBinding mBinding;
    /**
     * Set by every showPromtDialog call, so it refers to the newest dialog; the callbacks
     * null-check it before dismissing.
     */
    private AlertDialog mBuilder;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.delete_account) {
            // A null list and an empty list both count as having no devices and lead to the
            // deletion warning.
            List<Device> list = DeviceManager.getInstance().refreshDeviceList(false);
            RootDialogConfig config = new RootDialogConfig();
            if (list != null && list.size() > 0) {
                config.setMessage(getString(R.string.prompt));
                config.setTitle(getString(R.string.device_delete_account_tip4));
                config.setShowClose(false);
                config.setOutsideCancelable(true);
                config.setCancelable(true);
                config.setCancelText(getString(R.string.confirm_know_btn));
                config.setGravity(getResources().getColor(R.color.theme_color));
                // Only ok_btn is handled, and it just closes the notice.
                config.setCallBack(v1 -> {
                    if (v1.getId() == R.id.ok_btn) {
                        if (mBuilder != null) {
                            mBuilder.dismiss();
                        }
                    }
                });
            } else {
                config.setMessage(getString(R.string.warning));
                config.setTitle(getString(R.string.device_delete_account_tip5));
                config.setShowClose(true);
                config.setOutsideCancelable(true);
                config.setCancelable(true);
                config.setCancelText(getString(R.string.delete));
                config.setConfirmText(getString(R.string.cancel_btn));
                config.setGravity(getResources().getColor(R.color.theme_color));
                config.setIconResId(R.color.theme_color);
                config.setCallBack(v12 -> {
                    int id = v12.getId();
                    if (id == R.id.ok_btn) {
                        // 确定
                        progressDialogs();
                        if (mBuilder != null) {
                            mBuilder.dismiss();
                        }
                        ZJViewerSdk.getInstance().getUserInstance()
                                .deleteAccount(new IResultCallback() {
                                    @Override
                                    public void onError(int i) {
                                        Log.e("CancelAccount", "onFail==" + i);
                                        // On failure the account and all local data stay as they
                                        // were; a toast is the only report.
                                        dismissDialog();
                                        ToastUtil.showBottomLong(getString(R.string.delete_account_faild));
                                    }

                                    @Override
                                    public void onSuccess() {
                                        ZJLog.d("login", "deleteAccount");
                                        dismissDialog();
                                        // Local cleanup runs only after the SDK reports success,
                                        // so a failed request leaves the user signed in with local
                                        // data intact.
                                        DeviceConfigCache.getInstance().clearDeviceConfigs();
                                        DeviceConfigCache.getInstance().clearDeviceStates();
                                        OtherLoginHandler.getInstance().logout();
                                        AccountInfoProvider.from(DeleteAccountActivity.this).clear();
                                        PushHandler.getInstance().unregisterPush(DeleteAccountActivity.this);
                                        EasySP.getInstance(DeleteAccountActivity.this).clearPreferences();
                                        DevicesListAdapter.getInstance().clear();

                                        Intent intent = new Intent(DeleteAccountActivity.this, MainLoginActivity.class);
                                        // NEW_TASK together with CLEAR_TASK empties the back
                                        // stack, so pressing back on the login screen cannot
                                        // return to screens of the deleted account.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                });

                    } else if (id == R.id.cancel_btn) {
                        // Cancel only closes the warning; nothing is deleted.
                        if (mBuilder != null) {
                            mBuilder.dismiss();
                        }
                    }
                });
            }
            showPromtDialog(this, config);
        } else if (viewId == R.id.cancel) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent view, then set as content through the base class.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.delete_account_activity, null, false);
        View root = mBinding.getRoot();
        setContentView(false, root);
        setTitleContent(R.string.personal_user_info_btn);
        // The layout gets this activity as its binding variable; nothing in this class sets click
        // listeners itself.
        mBinding.setActivity(this);
    }

    /**
     * Overrides the base dialog so that the dialog it creates is kept in mBuilder for the
     * callbacks above.
     */
    @Override
    protected AlertDialog showPromtDialog(final Context context,
            RootDialogConfig config) {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = (dm.widthPixels);
        LayoutInflater factory = LayoutInflater.from(context);
        final View textEntryView = factory.inflate(R.layout.root_dialog_layout, null);
        // Each call makes a new dialog and overwrites mBuilder, so an earlier dialog still showing
        // can no longer be reached through the field.
        mBuilder = new AlertDialog.Builder(this, R.style.dialogNoBg).create();
        RootDialogLayoutBinding binding = (RootDialogLayoutBinding) DataBindingUtil.bind(textEntryView);
        binding.setDialogInfo(config);
        // The dialog itself ignores back presses and outside taps whatever the config says; the
        // config's cancel flags reach only the bound layout.
        mBuilder.setCancelable(false);
        mBuilder.show();
        Window mWindow = mBuilder.getWindow();
        // After show, the window's content is replaced with the bound layout.
        mWindow.setContentView(textEntryView);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // The float cast avoids integer division, where 3 / 4 would be 0; a screen 1080 pixels
        // wide gives a dialog width of 810.
        lp.width = (int) (mScreenWidth * ((float) 3 / 4));
        mWindow.setAttributes(lp);
        return mBuilder;
    }
}
