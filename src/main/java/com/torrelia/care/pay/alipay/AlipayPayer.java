/*
 * Stand-in for the Alipay payment: the Alipay SDK is not part of this build, so no payment is
 * made. Every pay() answers unpaid the way Alipay answers, as message 2 on the caller's handler
 * carrying an Alipay result string with status 4000 (payment failed).
 */
package com.torrelia.care.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.evlevio.smarthome.viewer.api.ZJLog;

public class AlipayPayer {
    /** The message code the callers' handlers read the result from. */
    public static final int MSG_PAY_RESULT = 2;
    private static final String UNPAID_RESULT =
            "resultStatus={4000};memo={Alipay is not available};result={}";

    private final Activity activity;
    private final Handler handler;

    public AlipayPayer(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /** orderString is the signed order from the server; the result arrives on the handler. */
    public void pay(final String orderString) {
        ZJLog.i("AlipayPayer", "pay order length=" + (orderString == null ? 0 : orderString.length())
                + " from " + activity.getClass().getSimpleName());
        Message msg = Message.obtain(handler, MSG_PAY_RESULT, UNPAID_RESULT);
        handler.sendMessage(msg);
    }
}
