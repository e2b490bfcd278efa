package com.torrelia.care.viewer.JsBridge;

import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Chrome client of the cloud service pages. A page calls the app through
 * prompt("https://jsbridge/<functionId>/<method>?<json>"); the call goes to CloudJsBridge and the
 * prompt is answered at once. Loading progress goes to the callback, and the page title to the
 * title view when one is set.
 */
public class JSBridgeWebChromeClient extends WebChromeClient {

    private static final String BRIDGE_PREFIX = "https://jsbridge/";

    public interface LoadingProgressCallback {
        void onLoadingProgress(int newProgress);
    }

    private final LoadingProgressCallback callback;
    private TextView titleView;

    public JSBridgeWebChromeClient(LoadingProgressCallback callback) {
        this.callback = callback;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (message != null && message.startsWith(BRIDGE_PREFIX)) {
            String call = message.substring(BRIDGE_PREFIX.length());
            String[] pathAndQuery = call.split("\\?", 2);
            String[] path = pathAndQuery[0].split("/");
            if (path.length >= 2) {
                String json = pathAndQuery.length > 1 ? pathAndQuery[1] : "";
                CloudJsBridge.getInstance().dispatch(path[1], path[0], json);
            }
            result.confirm("result");
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (callback != null) {
            callback.onLoadingProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (titleView != null && !TextUtils.isEmpty(title) && !title.startsWith("http")) {
            titleView.setText(title);
        }
    }
}
