/*
 * Receives callbacks from the GeTui push SDK. Most callbacks only log what arrived, and two do
 * real work. A new client id goes to PushHandler as the GeTui push token, together with the app id
 * and app key read from PushManager's push config. A transmitted message has its payload parsed as
 * JSON, and its push_body decides whether the message is handled in the old or the new media-push
 * format before PushHandler processes it.
 */
package com.torrelia.care.viewer.getui;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.push.PushManager;
import com.torrelia.care.viewer.push.mediapush.MediaPushBean;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.push.mediapush.old.OldMediaPushBean;
import com.torrelia.framwork.network.JsonSerializer;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GeTuiIntentService extends GTIntentService {

    private static final String TAG="GeTuiIntentService";
    @Override
    public void onReceiveServicePid(Context context, int i) {
        ZJLog.i(TAG,"onReceiveServicePid -> pid = " + i);
    }

    @Override
    public void onReceiveClientId(Context context, final String clientid) {
        ZJLog.i(TAG,"onReceiveClientId -> clientid = " + clientid);
        Map<String, String> pushConfig = PushManager.getInstance().getPushConfig();
        PushHandler.getInstance().setPushToken(PushManager.PushPlatformEnum.GETUI, clientid,
                pushConfig.get(PushManager.Companion.getAppIdKey()), PushManager.getInstance().getPushConfig().get(PushManager.Companion.getAppKeyKey()));
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        ZJLog.i(TAG,"onReceiveMessageData -> msg = " + "[messageId: " + msg.getMessageId() + ",payloadId: " + msg.getPayloadId() + ",taskId: " + msg
                .getTaskId() + ",payload: " + new String(msg.getPayload()) + "]");
        new StringBuilder().append("onTextMessage xgPushTextMessage:").append(msg.toString());
        // The payload bytes are decoded with the platform default charset, here and in the log
        // line above.
        String messageString = new String(msg.getPayload());
        String pushMsgBody = null;
        // If the payload is not JSON or has no push_body, the exception is only printed and
        // pushMsgBody stays null. That null value still goes to isOldPush below.
        try {
            JSONObject pushMsgObject = new JSONObject(messageString);
            pushMsgBody = pushMsgObject.getString("push_body");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The old format is deserialized from the whole payload, the new one only from the
        // push_body string. In both cases a null result from JsonSerializer drops the message
        // without handling it.
        if (PushHandler.getInstance().isOldPush(pushMsgBody)) {
            OldMediaPushBean oldMediaPushBean = JsonSerializer.fromJson(messageString, OldMediaPushBean.class);
            if (oldMediaPushBean == null) {
                return;
            }
            // The first argument tells handlePushMessage which format it received; the media info
            // goes in the matching slot and the other slot is left null.
            PushHandler.getInstance().handlePushMessage(true, oldMediaPushBean.getMedia_info(), null, false);
        } else {
            MediaPushBean mediaPushBean=JsonSerializer.fromJson(pushMsgBody,MediaPushBean.class);
            if(mediaPushBean==null){
                return ;
            }
            PushHandler.getInstance().handlePushMessage(false,null,mediaPushBean.getMedia_info(),false);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        ZJLog.i(TAG,"onReceiveOnlineState -> online = " + b);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        ZJLog.i(TAG,"onReceiveCommandResult -> cmdMessage = " + gtCmdMessage.getAction());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        ZJLog.i(TAG,"onNotificationMessageArrived -> msg = " + "[messageId: " + msg.getMessageId() + ",taskId: " + msg.getTaskId() + ",title: " + msg
                .getTitle() + ",content: " + msg.getContent() + "]");
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        ZJLog.i(TAG,"onNotificationMessageClicked -> messageId: " + msg.getMessageId());
    }
}
