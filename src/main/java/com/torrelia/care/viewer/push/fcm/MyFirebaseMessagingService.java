/*
 * Receives push payloads from the shared Firebase messaging module and routes them into
 * PushHandler. onMessageReceived asks PushHandler whether the JSON uses the old layout, parses it
 * into OldMediaPushBean or MediaPushBean to match, and passes the media info on. Empty text or a
 * failed parse drops the message without any log. The click and token-refresh callbacks only write
 * to the log.
 */
package com.torrelia.care.viewer.push.fcm;

import android.text.TextUtils;
import android.util.Log;

import com.torrelia.care.push.firebase.ModuleFirebaseMessagingService;
import com.torrelia.care.viewer.main.CareViewerApplication;
import com.torrelia.care.viewer.push.mediapush.MediaPushBean;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.push.mediapush.old.OldMediaPushBean;
import com.torrelia.framwork.network.JsonSerializer;

public class MyFirebaseMessagingService extends ModuleFirebaseMessagingService {
    private final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return;
        }
        if (PushHandler.getInstance().isOldPush(jsonData)) {
            OldMediaPushBean oldMediaPushBean = JsonSerializer.fromJson(jsonData, OldMediaPushBean.class);
            if (oldMediaPushBean == null) {
                return;
            }
            // Old layout: the flag is true and the old media info goes in the second slot, leaving
            // the new-layout slot null; the new-layout call below mirrors this with the flag
            // false.
            PushHandler.getInstance().handlePushMessage(true, oldMediaPushBean.getMedia_info(), null, false);
        } else {
            MediaPushBean mediaPushBean = JsonSerializer.fromJson(jsonData, MediaPushBean.class);
            if (mediaPushBean == null) {
                return;
            }
            PushHandler.getInstance().handlePushMessage(false, null, mediaPushBean.getMedia_info(), false);
        }
    }

    @Override
    public void onNotificationClick(String information) {
        Log.e(TAG, "onNewToken: " + information);
        boolean hasInitSDK = CareViewerApplication.hasInitSDK;
    }

    @Override
    public void onTokenRefresh() {
        Log.e(TAG, "onDeletedMessages: ");
    }
}
