/*
 * Starts the push SDK with the application context, binds an alias when a non-empty one is given,
 * and sends the SDK's debug messages to the Android error log. A null context makes init do
 * nothing.
 */
package push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.PushManager;

public class GeTuiHelper {

    private static final String TAG = "GeTuiManager";

    public static void init(Context context, String alias){
        if(context == null){
            return;
        }
        PushManager.getInstance().initialize(context.getApplicationContext());

        //绑定别名
        if(!TextUtils.isEmpty(alias)) {
            PushManager.getInstance().bindAlias(context.getApplicationContext(), alias);
        }

        //打开getui的日志
        PushManager.getInstance().setDebugLogger(context.getApplicationContext(), msg -> logPushMessage(msg));
    }

    private static void logPushMessage(String msg){
        Log.e(TAG, msg);
    }
}
