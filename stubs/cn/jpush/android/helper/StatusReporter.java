/* Stand-in for the JPush SDK: no push connection here; services and receivers only get what the host delivers, and nothing is reported anywhere. */
package cn.jpush.android.helper;

import android.content.Context;

/** Would tell the push server how a message fared; here it only logs. */
public final class StatusReporter {
    private StatusReporter() {
    }

    public static void report(String messageId, int status, Context context) {
        Logger.d("StatusReporter", "status " + status + " for message " + messageId + " (not sent)");
    }
}
