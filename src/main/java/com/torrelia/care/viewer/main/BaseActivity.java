package com.torrelia.care.viewer.main;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.base.BasicActivity;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.utiles.KdToast;
import com.torrelia.framwork.utiles.LocationUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import api.endpoints.RequestCodes;

/**
 * Base activity of the app screens: the title bar, dialogs and permission handling of
 * BasicActivity, plus toasts, the location check used before reading the Wi-Fi name, the jump to
 * the home launcher, and the EventBus registration of subclasses annotated with BindEventBus.
 */
public abstract class BaseActivity extends BasicActivity {

    public static final String TAG = "BaseActivity";

    /**
     * Rationale text of the permission being asked for next, set by a screen before it hands the
     * request to a permission helper.
     */
    public static String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screens may also register themselves (for example on every resume), so the check
        // avoids a second registration.
        if (getClass().isAnnotationPresent(BindEventBus.class) && !EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // Several annotated screens (face manager, alarm settings ...) hold no @Subscribe
                // method; EventBus refuses those, and they have nothing to receive.
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void showToast(int resId) {
        KdToast.showToast(resId);
    }

    public void showToast(String msg) {
        KdToast.showToast(msg);
    }

    /**
     * The Wi-Fi name can be read only while location is on. When it is off, a dialog offers the
     * system location settings; the return arrives in onActivityResult with request code 8028.
     *
     * @return true when location is on
     */
    public boolean checkGPSContacts() {
        if (LocationUtils.isGpsEnabled(this)) {
            return true;
        }
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.open_gps_prompt)
                    .setNegativeButton(R.string.cancel_btn, (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(R.string.goto_setting, (dialog, which) -> {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), RequestCodes.CODE_8028);
                        dialog.dismiss();
                    })
                    .show();
        }
        return false;
    }

    /**
     * Sends the app to the background by opening the home launcher. The listed models open their
     * power-save launcher instead.
     */
    protected void startLauncher() {
        if (Build.MODEL.contains("华为 WAS") || Build.MODEL.contains("SM N9500")) {
            Intent intent = new Intent("com.huawei.android.launcher");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.android.launcher",
                    "com.huawei.android.launcher.powersavemode.PowerSaveModeLauncher"));
            startActivity(intent);
        } else {
            Intent mainIntent = new Intent(Intent.ACTION_MAIN);
            mainIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(mainIntent);
        }
    }
}
