// Stand-in for Xiaomi MiPush's PushMessageReceiver: the callbacks a MiPush broadcast reaches. No
// MiPush service runs here; a broadcast that carries a message under EXTRA_MESSAGE (a
// MiPushMessage) or EXTRA_COMMAND (a MiPushCommandMessage) is handed to them.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_MESSAGE = "key_message";
    public static final String EXTRA_COMMAND = "key_command";
    public static final String EXTRA_CLICKED = "key_clicked";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        Object command = intent.getSerializableExtra(EXTRA_COMMAND);
        if (message instanceof MiPushMessage) {
            if (intent.getBooleanExtra(EXTRA_CLICKED, false)) {
                onNotificationMessageClicked(context, (MiPushMessage) message);
            } else {
                onNotificationMessageArrived(context, (MiPushMessage) message);
            }
        } else if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage cmd = (MiPushCommandMessage) command;
            if (MiPushClient.COMMAND_REGISTER.equals(cmd.getCommand())) {
                onReceiveRegisterResult(context, cmd);
            }
            onCommandResult(context, cmd);
        }
    }

    /**
     * onReceive here never calls this, so a pass-through message reaches no callback; the MiPush
     * SDK delivers pass-through messages to this method.
     */
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
