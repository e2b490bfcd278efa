/*
 * Turns native results into calls of torrelia.success or torrelia.failure and runs them in a
 * WebView, so the page callback named by functionId gets its answer. Payloads come in three forms:
 * JSON text escaped by escapeJsString and wrapped in a single-quoted string literal, an object
 * literal written into the script, or no payload at all in sendSuccess. Every send method builds
 * the script the same way and then chooses evaluateJavascript or loadUrl by API level. The class
 * holds no shared state apart from its lazily created single instance.
 */
package com.torrelia.care.viewer.JsBridge;

import android.os.Build;
import android.webkit.WebView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.torrelia.care.network.bean.UserLoginInfo;
import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.care.viewer.JsBridge.bean.BuyCloudSuccessRsp;
import com.torrelia.care.viewer.JsBridge.bean.ErrorRsp;
import com.torrelia.care.viewer.JsBridge.bean.GetDeviceInfoRsp;
import com.torrelia.carepro.resourcesmodule.PhoneUtils;
import com.torrelia.framwork.network.JsonSerializer;
import com.torrelia.pay.modle.GooglePlayInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends results back to the page by running torrelia.success or torrelia.failure in the WebView.
 * functionId is pasted in unquoted, so it must already be a valid JS expression: "7" arrives as
 * the number 7.
 */
public class JsCallbackSender {
    private final String tag = JsCallbackSender.class.getSimpleName();

    /**
     * Created on first use by getInstance. The class keeps no per-call state, so one instance
     * serves every WebView.
     */
    private static JsCallbackSender instance;

    /**
     * Synchronized so that two threads calling this at the same time on first use cannot create
     * two instances.
     */
    public static synchronized JsCallbackSender getInstance() {
        if (instance == null) {
            instance = new JsCallbackSender();
        }
        return instance;
    }

    public void sendFailure(WebView webView, String functionId, int code, String msg) {
        ErrorRsp errorRsp = new ErrorRsp(code, msg);
        // The JSON is escaped before being put in single quotes, so the page receives a string it
        // must parse itself. For example, {"code":1} is written as {\"code\":1}, which the JS
        // literal reads back as {"code":1}.
        String rsp = escapeJsString(JsonSerializer.toJson(errorRsp));
        // Only API levels above KitKat use evaluateJavascript; KitKat and older load the same
        // script as a javascript: URL. Every send method below repeats this split.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Inside evaluateJavascript the javascript: prefix is parsed as a statement label, so
            // the call after it still runs.
            webView.evaluateJavascript("javascript:torrelia.failure(" + functionId + ", '" + rsp + "');", null);
        } else {
            webView.loadUrl("javascript:torrelia.failure(" + functionId + ", '" + rsp + "');");
        }
    }

    public void sendDeviceInfo(WebView webView, String functionId, String did, String deviceName, String model, String lan) {
        String rsp = escapeJsString(JsonSerializer.toJson(new GetDeviceInfoRsp(did, deviceName, model, lan)));
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:torrelia.success(" + functionId + ", '" + rsp + "');", null);
        } else {
            webView.loadUrl("javascript:torrelia.success(" + functionId + ", '" + rsp + "');");
        }
    }

    public void sendNumber(WebView webView, int number, String functionId) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // This passes an object literal rather than a JSON string, and the number is a string
            // value inside it. For example, number 5 with functionId 7 runs torrelia.success(7,
            // {"number":"5"}).
            webView.evaluateJavascript("javascript:torrelia.success(" + functionId + ", {\"number\":\"" + number + "\"});", null);
        } else {
            webView.loadUrl("javascript:torrelia.success(" + functionId + ", {\"number\":\"" + number + "\"});");
        }
    }

    public void sendBuyCloudSuccess(WebView webView, int code, String functionId) {
        BuyCloudSuccessRsp rsp = new BuyCloudSuccessRsp();
        BuyCloudSuccessRsp.DataBean data = new BuyCloudSuccessRsp.DataBean();
        rsp.setCode(code);
        data.setClient_app_id(Integer.parseInt("YOUR_CLIENT_APP_ID"));
        data.setLanguage(ZJUtil.getCurLanguage());
        rsp.setData(data);
        String json = escapeJsString(JsonSerializer.toJson(rsp));
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:torrelia.success(" + functionId + ", '" + json + "');", null);
        } else {
            webView.loadUrl("javascript:torrelia.success(" + functionId + ", '" + json + "');");
        }
    }

    public void sendBuyCloudOrderSuccess(WebView webView, String orderNo, String functionId) {
        // This script uses the raw orderNo and is only logged; the script that actually runs uses
        // the escaped value.
        String url = "javascript:torrelia.success(" + functionId + ",  {\"orderNo\":\"" + orderNo + "\"});";
        ZJLog.e(tag, "buyCloudServiceCallback: " + url);
        String escapedOrderNo = escapeJsString(orderNo);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // orderNo sits inside a double-quoted value of an object literal, so escaping stops a
            // quote in it from ending that string. A null orderNo becomes the text "null".
            webView.evaluateJavascript("javascript:torrelia.success(" + functionId + ", {\"orderNo\":\"" + escapedOrderNo + "\"});", null);
        } else {
            webView.loadUrl("javascript:torrelia.success(" + functionId + ", {\"orderNo\":\"" + escapedOrderNo + "\"});");
        }
    }

    public void sendBuyCloudByCloudCard(WebView webView, String ret, String functionId) {
        // The ret text is passed to the page as a single-quoted string, not as an object.
        String url = "javascript:torrelia.success(" + functionId + ", '" + escapeJsString(ret) + "');";
        ZJLog.e(tag, "buyCloudServiceByCloudCard: " + url);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(url, null);
        } else {
            webView.loadUrl(url);
        }
    }

    public void sendPayError(WebView webView, String functionId, String orderNo) {
        // Failure here carries an object literal with the order number, unlike sendFailure, which
        // sends an escaped ErrorRsp JSON string.
        String url = "javascript:torrelia.failure(" + functionId + ", {\"orderNo\":\"" + escapeJsString(orderNo) + "\"});";
        ZJLog.i(tag, "errorPayCallback ===" + url);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(url, null);
        } else {
            webView.loadUrl(url);
        }
    }

    public void sendFirstPurchase(WebView webView, String functionId, boolean isFirstPurchase) {
        // The payload is built only from fixed text, so it needs no escaping. The page receives
        // the string {"status":"yes_success"} or {"status":"no"}.
        String payload = "{\"status\":\"" + (isFirstPurchase ? "yes_success" : "no") + "\"}";
        String url = "javascript:torrelia.success(" + functionId + ", '" + payload + "');";
        ZJLog.e(tag, "firstPurchaseCallback: " + url);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(url, null);
        } else {
            webView.loadUrl(url);
        }
    }

    public void send4GDeviceListInfo(WebView webView, String functionId, String jsonStr) {
        String url = "javascript:torrelia.success(" + functionId + ", '" + escapeJsString(jsonStr) + "');";
        ZJLog.i("get4GDeviceListInfo", "url:" + url);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(url, null);
        } else {
            webView.loadUrl(url);
        }
    }

    public void sendChannelInfo(WebView webView, String functionId) {
        // Stays empty when neither check matches. If both would match, the first check wins.
        String channelName = "";
        if (PhoneUtils.getInstance().isOppo()) {
            channelName = "oppo";
        } else if (PhoneUtils.getInstance().isVivo()) {
            channelName = "vivo";
        }

        // channelName can only be one of the fixed values above, so it is inserted without
        // escaping.
        String url = "javascript:torrelia.success(" + functionId + ", {\"appVersion\":\"2.8.7\",\"info\":\"" + channelName + "\"});";
        ZJLog.i("getChannelInfo", "url:" + url);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(url, null);
        } else {
            webView.loadUrl(url);
        }
    }

    public void sendCurrentDeviceInfo(WebView webView, String functionId, String jsonStr) {
        String url = "javascript:torrelia.success(" + functionId + ", '" + escapeJsString(jsonStr) + "');";
        // Logs the raw jsonStr, not the script that is run.
        ZJLog.i("getCurrentDeviceInfo", "functionId = " + functionId + "jsonInfo = " + jsonStr);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(url, null);
        } else {
            webView.loadUrl(url);
        }
    }

    public void sendDeviceList(WebView webView, String functionId, String jsonStr) {
        String url = "javascript:torrelia.success(" + functionId + ", '" + escapeJsString(jsonStr) + "');";
        ZJLog.i("getDeviceList", "url:" + url);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(url, null);
        } else {
            webView.loadUrl(url);
        }
    }

    public void sendUserLoginInfo(WebView webView, String functionId, UserLoginInfo loginInfo) {
        String jsonStr = escapeJsString(JsonSerializer.toJson(loginInfo));
        final String url = "javascript:torrelia.success(" + functionId + ", '" + jsonStr + "');";
        ZJLog.i("getUserLoginInfoCallback", "url:" + url);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(url, null);
        } else {
            webView.loadUrl(url);
        }
    }

    public void sendGooglePlayProducts(WebView webView, List<GooglePlayInfo> productList, String functionId) {
        // Drops duplicates by equals, keeping the first occurrence and the input order; for
        // example, [A, B, A] becomes [A, B]. The contains check makes this quadratic in list size,
        // and a null list throws NullPointerException.
        ArrayList<GooglePlayInfo> mList = new ArrayList<>();
        for (GooglePlayInfo googlePlayInfo : productList) {
            if (!mList.contains(googlePlayInfo)) {
                mList.add(googlePlayInfo);
            }
        }
        String setProductInfo = JsonSerializer.toJson(mList);
        // Logged before escaping, so the log shows the plain JSON.
        ZJLog.i(tag, "google result setPoductInfo===" + setProductInfo);
        setProductInfo = escapeJsString(setProductInfo);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:torrelia.success(" + functionId + ", '" + setProductInfo + "');", null);
        } else {
            webView.loadUrl("javascript:torrelia.success(" + functionId + ", '" + setProductInfo + "');");
        }
    }

    public void sendPayPalResult(WebView webView, String functionId, SuborderRespData respData) {
        String jsonStrReq = escapeJsString(JsonSerializer.toJson(respData));
        final String url = "javascript:torrelia.success(" + functionId + ", '" + jsonStrReq + "');";
        ZJLog.i("payPalCallback", "url:" + url);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(url, null);
        } else {
            webView.loadUrl(url);
        }
    }

    public void sendSuccess(WebView webView, String functionId) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Only the id is passed, so the page's success handler gets no data argument.
            webView.evaluateJavascript("javascript:torrelia.success(" + functionId + ");", null);
        } else {
            webView.loadUrl("javascript:torrelia.success(" + functionId + ");");
        }
    }

    /**
     * Escapes text so it can sit inside a JS string literal of either quote style. It escapes
     * backslash, both quote marks, CR, LF, and U+2028/U+2029, which older JS engines treat as line
     * ends inside literals. All other characters, tabs included, pass through unchanged. A null
     * input returns null, which string concatenation then turns into the text null.
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // The 16 extra characters leave room for a few escapes; longer output simply grows the
        // builder.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                // A backslash must be doubled, or it would join the next character into an escape
                // sequence, so that a\n typed literally would arrive as a real line break.
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public void sendRewardVideo(WebView webView, String functionId) {
        // The payload is a fixed object literal whose rewardPlay value is the string "1", not a
        // number.
        final String url = "javascript:torrelia.success(" + functionId + ", {\"rewardPlay\":\"1\"});";
        ZJLog.i("rewardVideoAdvert", "url:" + url);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(url, null);
        } else {
            webView.loadUrl(url);
        }
    }
}
