package com.torrelia.care.viewer.webview.servierutil.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import listener.WebViewTitleCallback;

/**
 * WebView for the customer-service page. Page titles go to the WebViewTitleCallback. A file input
 * on the page opens the system file picker from the hosting activity with request code 65534; the
 * activity hands the picked file to the callback kept in mUploadMessageForAndroid5.
 */
public class XMWebView extends WebView {

    public static final int REQUEST_CODE_PICK_FILE = 65534;

    private WebViewTitleCallback webviewCallback;
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;

    public XMWebView(Context context) {
        this(context, null);
    }

    public XMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (webviewCallback != null) {
                    webviewCallback.onTitleChanged(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (!(getContext() instanceof Activity)) {
                    return false;
                }
                // A chooser still open is answered with nothing before the new one takes its place.
                if (mUploadMessageForAndroid5 != null) {
                    mUploadMessageForAndroid5.onReceiveValue(null);
                }
                mUploadMessageForAndroid5 = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                ((Activity) getContext()).startActivityForResult(
                        Intent.createChooser(intent, null), REQUEST_CODE_PICK_FILE);
                return true;
            }
        });
    }

    public void setWebviewCallback(WebViewTitleCallback callback) {
        this.webviewCallback = callback;
    }

    public ValueCallback<Uri[]> getmUploadMessageForAndroid5() {
        return mUploadMessageForAndroid5;
    }

    public void setmUploadMessageForAndroid5(ValueCallback<Uri[]> callback) {
        this.mUploadMessageForAndroid5 = callback;
    }

    /** Stops loading and releases the page; the view is not used afterwards. */
    public void onDestory() {
        webviewCallback = null;
        mUploadMessageForAndroid5 = null;
        stopLoading();
        setWebChromeClient(null);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }
}
