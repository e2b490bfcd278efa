/*
 * Shows a web store page in a WebView loaded from the "url" intent extra and acts as the page's
 * native side. Calls from the page arrive through distribute, which opens other pages, hands
 * products to the trade manager or reports which shopping apps are installed. Payment results come
 * back from the Alipay handler or a payment broadcast and are reported to the page through
 * JsCallbackSender. The finsh_flag field is shared by the WebView client, the progress callback
 * and the back button: an error clears it, and only a tap on the failure layout sets it again.
 */
package com.torrelia.care.viewer.user;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.torrelia.care.pay.alipay.AlipayPayer;
import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.care.pay.weixin.WeixinPay;
import com.torrelia.care.viewer.JsBridge.JsCallbackSender;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.AliBcTradeManager;
import com.torrelia.care.viewer.cloud.CloudBuyActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.webview.FileDownloadListener;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.base.JsBridgeChromeClient;
import com.torrelia.framwork.bean.ProductDetailsEntity;
import com.torrelia.framwork.callback.WebViewLoadingCallback;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.tools.AppInstallHelper;

import json.JsonUtils;
import alipay.AlipayResultParser;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class CareStoreActivity extends BaseActivity implements WebViewLoadingCallback {

    private WebView webView;
    ProgressBar webview_pb;
    private AlipayPayer alipay;
    private WeixinPay weixinPay;
    private String aliPayUUID;
    private String wxPayUUID;
    String loadUrl;
    SuborderRespData orderInfo;

    LinearLayout load_fail_layout;
    /**
     * While false, onPageFinished leaves the WebView hidden, full progress does not hide the
     * failure layout, and the back button closes the activity instead of going back in history.
     */
    boolean finsh_flag = true;//页面加载成功失败标志
    TextView titleText;
    private JsBridgeChromeClient mJsBridgeWebChromeClient;
    private AliBcTradeManager mAlibc;

    WebViewClient MyWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // onPageFinished also fires after a failed load, so without this check it would reveal
            // the WebView over the failure layout.
            if (finsh_flag) {
                webView.setVisibility(View.VISIBLE);
                load_fail_layout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            finsh_flag = false;
            load_fail_layout.setVisibility(View.VISIBLE);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load on any certificate error instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returns the default, so the WebView itself loads every URL it navigates to.
            return super.shouldOverrideUrlLoading(view, url);
        }
    };


    /**
     * Maps a payment result status to a message resource; for example, "6001" gives the
     * user-canceled message. Any other status, including null, yields 0.
     */
    private int getErrorMsg(String resultStatus){
        int msgId = 0;
        if (TextUtils.equals(resultStatus, "8000")) {
            msgId = R.string.alipay_code_in_progress;
        } else if (TextUtils.equals(resultStatus, "4000")) {
            msgId = R.string.alipay_code_fail;
        } else if (TextUtils.equals(resultStatus, "6001")) {
            msgId = R.string.alipay_code_user_canceled;
        } else if (TextUtils.equals(resultStatus, "6002")) {
            msgId = R.string.alipay_code_net_error;
        }
        return msgId;
    }

    /**
     * Receives results from the AlipayPayer built in onCreate; only message 2, which carries the
     * raw result string, is handled.
     */
    private Handler alipayHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    String result = (String) msg.obj;
                    AlipayResultParser alipayResultParser = new AlipayResultParser();
                    alipayResultParser.parse(result);
                    ZJLog.i(TAG, "store alipay result=" + alipayResultParser.toString());
                    // Only status 9000 reports success to the page; any other status shows a
                    // toast, and the page gets no callback.
                    if (TextUtils.equals(alipayResultParser.getResultStatus(), "9000")) {
                        JsCallbackSender.getInstance().sendBuyCloudSuccess(
                                webView, 1000, aliPayUUID);
                    } else {
                        showToast(getErrorMsg(alipayResultParser.getResultStatus()));
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Registered in onCreate and removed in onDestroy under the same condition, so it is
     * unregistered from the same manager it was registered with.
     */
    private final BroadcastReceiver broadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.torrelia.care.viewer.wxpay")) {
                // A missing extra defaults to 1 and counts as a failure; only 0 reports success,
                // and failures send nothing to the page.
                int resultCode = intent.getIntExtra("resultCode", 1);
                ZJLog.i(TAG, "weixin resultCode==" + resultCode);
                if (resultCode == 0) {
                    JsCallbackSender.getInstance().sendBuyCloudSuccess(
                            webView, 1000, wxPayUUID);
                }
            }
        }
    };

    /**
     * Handles bridge calls by name and ignores names outside the three cases; callbackID is used
     * only by thirdPart.
     */
    @Override
    public void distribute(@NotNull String apiName, @NotNull String callbackID, @NotNull String params) {
        switch (apiName) {
            case "skipToOhterPages":
                // A missing "url" key makes getString throw; the catch absorbs it, so a bad
                // message simply opens nothing.
                if (!TextUtils.isEmpty(params)) {
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        String url = jsonObject.getString("url");
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent(this, CloudBuyActivity.class);
                            // An empty device ID is passed, since this page is not tied to a
                            // device.
                            intent.putExtra("deviceId", "");
                            intent.putExtra("web_url", url);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        new StringBuilder().append("跳转失败 e = ").append(e.toString());
                    }
                }
                break;
            case "sendProduct":
                ProductDetailsEntity product = JsonUtils.fromJson(params, ProductDetailsEntity.class);
                // Created on first use and then reused, so later products go through the same
                // manager and chrome client.
                if (mAlibc == null) {
                    mAlibc = new AliBcTradeManager(this, webView, mJsBridgeWebChromeClient);
                }
                // Replaces the FileDownloadListener set in onCreate for the rest of the activity's
                // life. When the page starts a download, the URL opens in a browser only if the
                // given package is not installed; in either case the bridge chrome client is
                // restored and the WebView steps back one page.
                webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
                    if (!AppInstallHelper.isAppInstalled("com.taobao.taobao")) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        startActivity(intent);
                    }
                    webView.setWebChromeClient(mJsBridgeWebChromeClient);
                    webView.goBack();
                });

                mAlibc.openTaobaoFirst(this, product);
                break;
            case "thirdPart":
                String thridCode = "\"partcode\":\"";
                // Builds the reply {"partcode":"0"}, which changes to "1" when either package is
                // installed.
                String callBackStr = "{" + thridCode + "0\"}";
                if (AppInstallHelper.isAppInstalled("com.taobao.taobao") || AppInstallHelper.isAppInstalled("com.tmall.wireless")) {
                    callBackStr = "{" + thridCode + "1\"}";
                }
                // callbackID is inserted unquoted and the reply sits in single quotes, so the page
                // runs, for example, torrelia.success(12, '{"partcode":"1"}').
                webView.loadUrl("javascript:torrelia.success(" + callbackID + ", '" + callBackStr + "');");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs whenever any started activity returns, whatever the request or result, and passes
        // the current user ID to the page's login callback.
        webView.loadUrl("javascript:callbackForLogin('" + ZJViewerSdk.getInstance().getUserInstance().getUserId() + "')");

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == com.torrelia.pay.R.id.back_btn) {
            // History is used only after a successful load; after an error, back closes the
            // screen.
            if (webView.canGoBack() && finsh_flag) {
                webView.goBack();
            } else {
                finish();
            }
        } else if (viewId == com.torrelia.pay.R.id.load_fail_layout) {
            // The flag is reset before the reload so that the next onPageFinished shows the
            // WebView; both views stay hidden until then.
            finsh_flag = true;
            webView.loadUrl(loadUrl);
            load_fail_layout.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
        } else if (viewId == com.torrelia.care.viewer.R.id.option_layout) {
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.care_store_main);
        load_fail_layout = (LinearLayout) findViewById(com.torrelia.pay.R.id.load_fail_layout);
        load_fail_layout.setOnClickListener(this);
        // The title text depends on whether this is the Google Play build.
        if (BaseApplication.isGooglePlayVersion()) {
            setTitleContent(R.string.tabbar_store_tips);
        } else {
            setTitleContent(R.string.tabbar_find_tips);
        }
        webview_pb = (ProgressBar) findViewById(com.torrelia.pay.R.id.webview_pb);
        webView = (WebView) findViewById(com.torrelia.pay.R.id.webview);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);//支持本地存储
        webView.getSettings().setDatabaseEnabled(true);//支持数据库存储
        // Every load is fetched from the network instead of from cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content mode setting exists only from API 21, hence the version check.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setBlockNetworkImage(false);
        weixinPay = new WeixinPay(this);

        Intent intent = getIntent();
        loadUrl = intent.getStringExtra("url");
        ZJLog.i(TAG, "store url is " + loadUrl);

        webView.loadUrl(loadUrl);
        webView.setWebViewClient(MyWebViewClient);
        // Handles downloads by default; a sendProduct call replaces this listener later.
        webView.setDownloadListener(new FileDownloadListener(this));
        mJsBridgeWebChromeClient = new JsBridgeChromeClient(this);
        // This same client instance is also given to the trade manager and restored by the
        // sendProduct download listener.
        webView.setWebChromeClient(mJsBridgeWebChromeClient);
        alipay = new AlipayPayer(this, alipayHandler);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.torrelia.care.viewer.wxpay");
        // A high priority puts this receiver ahead of lower-priority ones when the broadcast is
        // delivered in order.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        // The local broadcast manager is used only on API 26 and above when the model string
        // contains all three names; every other device registers with the system.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.MODEL.contains("V1818A") && Build.MODEL.contains("A3000") && Build.MODEL.contains("A6000")) {
            LocalBroadcastManager.getInstance(this).registerReceiver(broadReceiver, filter);
        } else {
            registerReceiver(broadReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.MODEL.contains("V1818A") && Build.MODEL.contains("A3000") && Build.MODEL.contains("A6000")) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadReceiver);
        } else {
            unregisterReceiver(broadReceiver);
        }
    }

    @Override
    public void onLoadingProgress(int progress) {
        webview_pb.setProgress(progress);
        // Progress of 100 or more hides the bar; anything lower shows it again, so a new load
        // brings the bar back.
        if (progress >= 100) {
            webview_pb.setVisibility(View.GONE);
            if (finsh_flag) {
                load_fail_layout.setVisibility(View.GONE);
            }
        } else {
            webview_pb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the start call in onResume, so each visible period is recorded as a start
        // and an end.
        UmengManager.recordPageEnd(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengManager.recordPageStart(this);
    }

}
