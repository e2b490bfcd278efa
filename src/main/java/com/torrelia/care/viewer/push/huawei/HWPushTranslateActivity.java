/*
 * Handles a tapped vendor push notification: it pulls the payload out of the launching intent and
 * passes it to NotifacationClickManager, or starts the app through PushHandler when there is
 * nothing to pass. The branch follows PhoneUtils: for isOppo every intent extra is wrapped and
 * dispatched, for isVivo the raw query string is used, and otherwise the "message" query
 * parameter. The static isStart flag is set only in the isVivo branch and cleared in onDestroy, so
 * another onCreate while that page lives returns early.
 */
package com.torrelia.care.viewer.push.huawei;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import androidx.annotation.Nullable;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.push.manager.NotifacationClickManager;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.carepro.resourcesmodule.PhoneUtils;
import com.torrelia.framwork.utiles.StatusBarHelper;

public class HWPushTranslateActivity extends Activity {

    private final String TAG = HWPushTranslateActivity.class.getSimpleName();
    public static boolean isStart = false;

    /**
     * Shared exit for every branch that finds no usable payload in the intent.
     */
    private void startSplash(){
        // 无法获取参数，直接唤起APP
        PushHandler.getInstance().startSplashActivity();
        // 结束页面
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Returns before setContentView and without finishing, so this second instance stays open
        // with no content.
        if (isStart) {
            return;
        }
        StatusBarHelper.create(this).apply();
        setContentView(R.layout.hwpush_translate_activity);
        if (PhoneUtils.getInstance().isOppo()) {
            Intent intent = getIntent();
            if (intent.getExtras() != null) {
                for (String key : intent.getExtras().keySet()) {
                    String value = intent.getStringExtra(key);
                    // Each extra's string value becomes the media_info member of a JSON object,
                    // e.g. {"id":1} gives { "media_info":{"id":1}}; a missing or non-string extra
                    // yields the text null there.
                    value = "{ \"media_info\":" + value + "}";
                    Log.e("clickOppoPush4", "onCreate: value:" + value);
                    NotifacationClickManager.getInstance().onNotificationClick(value, "", "");
                }
            }
            finish();
        } else if (PhoneUtils.getInstance().isVivo() && getIntent() != null) {
            Uri vivoUri = getIntent().getData();
            if (vivoUri == null || vivoUri.getQuery() == null) {
                // data 数据为空时，直接唤起APP
                startSplash();
                return;
            }
            isStart = true;
            // vivo: the whole query string, with every "message=" removed, is passed on as media
            // info. When a query is present, this path does not finish the page itself.
            String mediaInfo = vivoUri.getQuery().replace("message=", "");
            Log.e(TAG, "onCreate: mediaInfo:" + mediaInfo);
            NotifacationClickManager.getInstance().onNotificationClick(mediaInfo, "", "");
        } else {
            Uri uri = getIntent().getData();
            Log.e(TAG, "onCreate: uri:" + uri);
            if (uri == null) {
                // data 数据为空时，直接唤起APP
                startSplash();
                return;
            }
            String params = uri.getQueryParameter("message");
            Log.e(TAG, "onCreate: message:" + params);
            if (TextUtils.isEmpty(params)) {
                // 干掉当前页面，直接启动 App
                startSplash();
                return;
            }
            // Registers this page with PushHandler before dispatching; unlike the isOppo branch,
            // this one does not finish the page itself.
            PushHandler.getInstance().setCurrentActivity(this);

            NotifacationClickManager.getInstance().onNotificationClick(params, "", "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isStart = false;
    }
}
