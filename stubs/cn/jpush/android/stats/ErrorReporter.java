/* Stand-in for the JPush SDK: no push connection here; services and receivers only get what the host delivers, and nothing is reported anywhere. */
package cn.jpush.android.stats;

import android.content.Context;

import cn.jpush.android.helper.Logger;

/** Would report an SDK error to the push server; here it only logs. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void reportError(Context context, String where, String messageId) {
        Logger.w("ErrorReporter", "error in " + where + " for message " + messageId + " (not sent)");
    }
}
