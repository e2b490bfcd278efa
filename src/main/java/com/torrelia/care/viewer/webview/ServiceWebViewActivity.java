/*
 * Hosts an XMWebView for a service page. The URL comes from the "web_url" extra or, when that is
 * missing or empty, from AppWebUrls built with the first listed device's id. The title bar text
 * follows the page title through a callback, and the back button finishes the activity. Results
 * for request codes 65534, 65532 and 65530 go to the upload callback held by xmWebView, which is
 * then cleared so each pending request is answered once.
 */
package com.torrelia.care.viewer.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torrelia.framwork.bean.Device;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.main.model.MainViewModel;
import com.torrelia.care.viewer.webview.servierutil.view.XMWebView;

import config.AppWebUrls;

import listener.WebViewTitleCallback;

import storage.StoragePaths;

import java.io.File;
import java.util.List;

public class ServiceWebViewActivity extends BaseActivity {
    private View ivBack;
    public XMWebView xmWebView;
    private ProgressDialog progressDialog;
    private TextView tvTitle;

    String url = "";

    /**
     * Called after loadUrl in onCreate, and needs tvTitle and ivBack to be found first, as
     * onCreate does.
     */
    private void initView() {
        xmWebView.setWebviewCallback(new WebViewTitleCallback (){
            @Override
            public void onTitleChanged(String title) {
                super.onTitleChanged(title);
                tvTitle.setText(title);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //将选取或拍摄的文件回传给WebView的文件选择回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A returned data URI is passed as a one-element array. When the intent or its data is
        // null, an empty array is passed instead, so the callback still gets an answer.
        if (requestCode == 65534 && resultCode == Activity.RESULT_OK) {
            if (null == xmWebView || null == xmWebView.getmUploadMessageForAndroid5())
                return;
            Uri result = intent == null ? null : intent.getData();
            if (result != null) {
                xmWebView.getmUploadMessageForAndroid5().onReceiveValue(new Uri[]{result});
            } else {
                xmWebView.getmUploadMessageForAndroid5().onReceiveValue(new Uri[]{});
            }
            // Cleared after delivery so a later result cannot reuse a callback that has already
            // been answered.
            xmWebView.setmUploadMessageForAndroid5(null);
        } else if (requestCode == 65534 && resultCode == Activity.RESULT_CANCELED) {
            if (null == xmWebView || null == xmWebView.getmUploadMessageForAndroid5())
                return;
            // A cancel answers the callback with null and then clears it, as the success path
            // does.
            xmWebView.getmUploadMessageForAndroid5().onReceiveValue(null);
            xmWebView.setmUploadMessageForAndroid5(null);
        } else if (requestCode == 65532 && resultCode == Activity.RESULT_OK) {
            try {
                if (null == xmWebView.getmUploadMessageForAndroid5())
                    return;
                // The result intent is not read here; the Uri points at the fixed path from
                // StoragePaths.getTempImagePath.
                Uri result = Uri.fromFile(new File(StoragePaths.getTempImagePath(this)));
                xmWebView.getmUploadMessageForAndroid5().onReceiveValue(new Uri[]{result});
                xmWebView.setmUploadMessageForAndroid5(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 65532 && resultCode == Activity.RESULT_CANCELED) {
            if (null == xmWebView || null == xmWebView.getmUploadMessageForAndroid5())
                return;
            xmWebView.getmUploadMessageForAndroid5().onReceiveValue(null);
            xmWebView.setmUploadMessageForAndroid5(null);
        } else if (requestCode == 65530 && resultCode == Activity.RESULT_OK) {
            try {
                if (null == xmWebView.getmUploadMessageForAndroid5())
                    return;
                String dir = StoragePaths.getVideoDir(this);
                // Likewise a fixed file: video.mp4 inside the directory returned by
                // StoragePaths.getVideoDir.
                String tempUri = dir + "/video.mp4";
                xmWebView.getmUploadMessageForAndroid5().onReceiveValue(new Uri[]{Uri.fromFile(new File(tempUri))});
                xmWebView.setmUploadMessageForAndroid5(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 65530 && resultCode == Activity.RESULT_CANCELED) {
            if (null == xmWebView || null == xmWebView.getmUploadMessageForAndroid5())
                return;
            xmWebView.getmUploadMessageForAndroid5().onReceiveValue(null);
            xmWebView.setmUploadMessageForAndroid5(null);
        }
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_web_view);

        xmWebView = findViewById(R.id.wbService);
        View titleView = findViewById(R.id.inTitle);
        ivBack = titleView.findViewById(R.id.back_btn);
        tvTitle = titleView.findViewById(R.id.title_content);

        url = getIntent().getStringExtra("web_url");
        // A null or empty extra falls back to the service URL; with a null or empty device list,
        // devId keeps its initial value.
        if( null == url || url.equals("")) {
            List<Device> devices = MainViewModel.Companion.getDeviceList();
            String devId = "";
            if(null != devices && devices.size() > 0 ) {
                devId = devices.get(0).getDeviceId();
            }
            url =  AppWebUrls.getServiceUrl(devId);
        }
        new StringBuilder().append("url:").append(url);
        // Loading starts before initView attaches the title callback.
        xmWebView.loadUrl(url);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (xmWebView != null) {
            // Releases the web view through its onDestory method and then drops the field
            // reference.
            xmWebView.onDestory();
            xmWebView = null;
        }
    }
}
