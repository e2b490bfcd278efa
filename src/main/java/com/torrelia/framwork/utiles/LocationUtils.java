/*
 * Reports whether any location provider is enabled, and can show a two-button prompt that sends
 * the user to the system location settings. Confirming opens the settings screen for a result, and
 * either button dismisses the dialog.
 */
package com.torrelia.framwork.utiles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.torrelia.framwork.R;
import com.torrelia.framwork.bean.DialogContentBean;
import com.torrelia.framwork.callback.OnDialogCallBack;

public class LocationUtils {

    public static final boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean isGpsProvider = false;
        boolean isNetworkProvider = false;
        isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Either provider counts, so a device with only network location enabled returns true even
        // when GPS is off.
        return isGpsProvider || isNetworkProvider;
    }

    public static void showGpsDialog(Activity activity) {
        PromptDialog promptDialog = new PromptDialog(activity);
        DialogContentBean contentBean = new DialogContentBean();
        contentBean.setRightBtnText(activity.getResources().getString(R.string.goto_setting));
        contentBean.setRightBtnTextColor(ContextCompat.getColor(activity, R.color.color_007aff));
        contentBean.setLeftBtnText(activity.getResources().getString(R.string.cancel_btn));
        contentBean.setLeftBtnTextColor(ContextCompat.getColor(activity, R.color.color_007aff));
        contentBean.setTitleImageVisible(false);
        contentBean.setContent(activity.getString(R.string.open_gps_prompt));
        promptDialog.show(activity, contentBean, new OnDialogCallBack() {
            @Override
            public void onCancel() {
                promptDialog.dismiss();
            }

            @Override
            public void onConfirm(String btnText) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The calling activity gets the return from settings in onActivityResult under
                // request code 0x377.
                activity.startActivityForResult(intent, 0x377);
                promptDialog.dismiss();
            }
        });
    }
}
