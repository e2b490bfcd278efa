/*
 * Shows the online store page in a ProgressWebView that is built in code and loaded only once, on
 * the first showStoreFragment call. The WebViewClient callbacks and the retry click share
 * finsh_flag and load_fail_layout. An error clears the flag and shows the retry layout, and a
 * finished page reveals the WebView only while the flag is still set. The fragment itself is the
 * WebViewLoadingCallback handed to the JsBridgeChromeClient. Its distribute method answers the
 * installed-app query by injecting a javascript callback, opens product details through
 * AliBcTradeManager, or starts CloudBuyActivity. loadUrl is resolved in onCreate, but webView only
 * exists after onCreateView, so showStoreFragment, distribute and onLoadingProgress need the view
 * to have been created first.
 */
package com.torrelia.care.viewer.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import json.JsonUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.viewer.alibc.AliBcTradeManager;
import com.torrelia.care.viewer.cloud.CloudBuyActivity;
import com.torrelia.care.viewer.webview.ProgressWebView;
import com.torrelia.carepro.resourcesmodule.PhoneUtils;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.base.JsBridgeChromeClient;
import com.torrelia.framwork.bean.ProductDetailsEntity;
import com.torrelia.framwork.callback.WebViewLoadingCallback;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.tools.AppInstallHelper;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.pay.R;

import api.endpoints.WebUrls;

import org.json.JSONObject;

/**
 * 商城
 */
public class StoreFragment extends Fragment implements View.OnClickListener, WebViewLoadingCallback {

    private static final String TAG = "StoreFragment";
    TextView titleText;
    View view;
    Context context;

    LinearLayout load_fail_layout;
    private ProgressWebView webView;
    String loadUrl;
    /**
     * Set to true before each retry load and cleared by onReceivedError. onPageFinished reveals
     * the WebView only while it is still true, so a failed load keeps the retry layout on screen.
     */
    boolean finsh_flag = true;
    /**
     * Back button. It stays hidden until the download listener from toStoreTaobao has handed a URL
     * to an external activity.
     */
    private View mViewById;
    private LinearLayoutCompat webview_layout;
    private JsBridgeChromeClient mChromeClient;
    /**
     * Created on the first product open and reused for every later one.
     */
    private AliBcTradeManager mAlibc;
    /**
     * Guards showStoreFragment so the store URL is loaded at most once per fragment instance.
     */
    private boolean loaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before any view exists; DensityUtils and openAppOrMarket use it later.
        context = getActivity();
        getStoreUrl();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(com.torrelia.care.viewer.R.layout.store_main, container, false);
        RelativeLayout titleLayout = view.findViewById(com.torrelia.care.viewer.R.id.title_layout);
        // Top padding equal to the status bar height keeps the title row below the status bar.
        titleLayout.setPadding(0, DensityUtils.getStatusBarHeight(context), 0, 0);
        load_fail_layout = view.findViewById(R.id.load_fail_layout);
        load_fail_layout.setOnClickListener(this);
        mViewById = view.findViewById(R.id.back_layout);
        mViewById.setVisibility(View.INVISIBLE);
        // Reinstalls the chrome client and steps back in the WebView history, then hides the
        // button again.
        mViewById.setOnClickListener(v -> {
            webView.setWebChromeClient(mChromeClient);
            webView.goBack();
            mViewById.setVisibility(View.INVISIBLE);
        });
        view.findViewById(com.torrelia.care.viewer.R.id.option_tv).setVisibility(View.GONE);
        view.findViewById(com.torrelia.care.viewer.R.id.option_iv).setVisibility(View.INVISIBLE);
        titleText = view.findViewById(com.torrelia.care.viewer.R.id.title);
        if (BaseApplication.isGooglePlayVersion()) {
            titleText.setText(getString(com.torrelia.care.viewer.R.string.tabbar_store_tips));
        } else {
            titleText.setText(getString(com.torrelia.care.viewer.R.string.tabbar_find_tips));
        }
        webview_layout = view.findViewById(com.torrelia.care.viewer.R.id.webview_layout);
        LinearLayout.LayoutParams webLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Created in code rather than inflated, so onDestroy can detach it from webview_layout and
        // destroy it.
        webView = new ProgressWebView(getContext());
        webView.setLayoutParams(webLayoutParams);
        webview_layout.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBlockNetworkImage(false);
        // With LOAD_NO_CACHE, every load, including a retry, fetches the page from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(MyWebViewClient);
        // Kept in a field so the back button and the download listeners can reinstall this same
        // client.
        mChromeClient = new JsBridgeChromeClient(this);
        webView.setWebChromeClient(mChromeClient);
        // If the checked package is not installed, the download URL is opened by an external
        // browsable activity. In both cases the WebView goes back, leaving the page that triggered
        // the download. toStoreTaobao later replaces this listener.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (!AppInstallHelper.isAppInstalled("com.taobao.taobao")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            }
            webView.setWebChromeClient(mChromeClient);
            webView.goBack();
        });

        return view;
    }

    @Override
    public void onClick(View view) {
        // The WebView is hidden during the retry and shown again by onPageFinished if no error
        // clears finsh_flag first.
        if (view.getId() == R.id.load_fail_layout) {
            finsh_flag = true;
            webView.loadUrl(loadUrl);
            load_fail_layout.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void getStoreUrl() {
        WebUrls.getIoTSuitUrl3();
        AppInstallHelper.isAppInstalled("com.taobao.taobao");
        loadUrl = WebUrls.getOnlineStoreFullUrl();
    }

    /**
     * Defers URL overriding to the default behaviour, so links load inside this WebView.
     */
    WebViewClient MyWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Example: if onReceivedError fires and then onPageFinished fires, the flag is false,
            // so the retry layout stays visible.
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
            // Cancels the load on any certificate error, so the page is not shown.
            handler.cancel();
        }
    };

    @Override
    public void distribute(String methodName, String callbackId, String jsonInfo) {
        ZJLog.d("StoreFragment", "distribute " + methodName + "    jsonInfo = " + jsonInfo);
        switch (methodName) {
            case "thirdPart":
                String result;
                // The answer is "1" if either package is installed and "0" only when neither is.
                if (AppInstallHelper.isAppInstalled("com.taobao.taobao") || AppInstallHelper.isAppInstalled("com.tmall.wireless")) {
                    result = "1";
                } else {
                    result = "0";
                }
                String params = "{\"partcode\":\"" + result + "\"}";
                // Example: callbackId 7 with neither app installed gives
                // javascript:torrelia.success(7, '{"partcode":"0"}');. The callbackId is inserted
                // unquoted, so it must already be a valid script expression.
                String url = "javascript:" + "torrelia.success(" + callbackId + ", '" + params + "');";
                ZJLog.e("storedistribute", "url = " + url);
                webView.loadUrl(url);
                break;
            case "sendProduct": {
                commodityDataParsing(jsonInfo);
                break;
            }
            case "skipToOhterPages": {
                // A missing "url" key makes getString throw. That exception, like any other parse
                // failure, is caught and nothing is opened.
                if (!TextUtils.isEmpty(jsonInfo)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonInfo);
                        String loadurl = jsonObject.getString("url");
                        if (!TextUtils.isEmpty(loadurl)) {
                            Intent intent = new Intent(getContext(), CloudBuyActivity.class);
                            //传入空的
                            intent.putExtra("deviceId", "");
                            intent.putExtra("web_url", loadurl);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        // malformed jsonInfo is ignored
                    }
                }
                break;
            }
        }
    }

    /**
     * 商品信息解析
     */
    private void commodityDataParsing(String jsonInfo) {
        // When isHuaweiOrHonor is true and neither package is installed, the app is sent to the
        // given market package and jsonInfo is not parsed. Otherwise the JSON becomes a
        // ProductDetailsEntity for toStoreTaobao.
        if (PhoneUtils.getInstance().isHuaweiOrHonor() && (!AppInstallHelper.isAppInstalled("com.taobao.taobao") && !AppInstallHelper.isAppInstalled("com.tmall.wireless"))) {
            AppInstallHelper.openAppOrMarket(context, "com.taobao.taobao", "com.huawei.appmarket");
        } else {
            ProductDetailsEntity productdetails = JsonUtils.fromJson(jsonInfo, ProductDetailsEntity.class);
            toStoreTaobao(productdetails);
        }
    }

    @Override
    public void onLoadingProgress(int progress) {
        // Example: a progress of 57 shows the bar at 57, and 100 or more hides it.
        if (progress >= 100) {
            webView.progressbar.setVisibility(View.GONE);
        } else {
            webView.progressbar.setVisibility(View.VISIBLE);
        }
        webView.progressbar.setProgress(progress);
    }

    /**
     * 拉起第三方淘宝
     */
    private void toStoreTaobao(ProductDetailsEntity productdetails) {
        if (mAlibc == null) {
            mAlibc = new AliBcTradeManager(getActivity(), webView, mChromeClient);
        }
        // Replaces the listener set in onCreateView. The only difference is that this one also
        // shows the back button after the external activity has been started.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (!AppInstallHelper.isAppInstalled("com.taobao.taobao")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
                mViewById.setVisibility(View.VISIBLE);
            }
            webView.setWebChromeClient(mChromeClient);
            webView.goBack();
        });
        mAlibc.openProductDetail(getActivity(), productdetails);
    }

    @Override
    public void onStart() {
        super.onStart();
        ZJLog.i(TAG, "onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name, so the analytics page
        // spans each resumed period.
        UmengManager.onPageEnd("商城");
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengManager.onPageStart("商城");
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment whose onCreateView never ran. Detaching before destroy
        // removes the WebView from the layout first.
        if (webView != null) {
            webview_layout.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }

    public void showStoreFragment() {
        // Later calls return at once, so switching back to the store keeps the current page
        // instead of reloading it.
        if(loaded){
            return;
        }
        loaded = true;
        ZJLog.i(TAG,"store url is "+loadUrl);
        webView.loadUrl(loadUrl);
    }
}
