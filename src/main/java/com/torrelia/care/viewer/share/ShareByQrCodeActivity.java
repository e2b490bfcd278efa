/*
 * Builds an invitation link for the group named in the launching intent, draws it as a QR code and
 * lets the user share the saved image. onCreate requests a link right away; refreshQRCode posts a
 * link request carrying the group id and group token, takes the "self" entry from the response,
 * forces https where needed, adds a flag parameter, then draws the bitmap and saves it as
 * share.png. The title-bar share action reuses that file when the last save succeeded, and
 * otherwise regenerates first and shares from the callback. An EventBus subscriber records an
 * analytics event for type-1013 events and logs the group's member count against the count taken
 * in onResume.
 */
package com.torrelia.care.viewer.share;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import api.endpoints.WebUrls;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.torrelia.care.network.bean.GenerateUrlReq;
import com.torrelia.care.network.bean.GenerateUrlResp;
import com.torrelia.care.network.manager.RetrofitManager;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.StringUtils;

import holder.TypedValue2;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@BindEventBus
public class ShareByQrCodeActivity extends BaseActivity {
    private ImageView qrcode_iv;
    private Button refresh_qrcode_btn;
    private String deviceId;
    private String groupId;
    private RetrofitManager retrofitManager;
    private String shareUrl;
    private TextView share_tips_tv;
    /**
     * Set after each bitmap that was drawn; false means showShare must regenerate before sharing,
     * and a failed bitmap leaves the previous value.
     */
    private boolean mIsSaveImageSuccess;
    /**
     * Member count taken at the last onResume, logged next to the current count when a type-1013
     * event arrives.
     */
    private int mOdlSize;

    /**
     * Returns the number of users in the group, or 0 when the SDK has no group bean for this id.
     */
    private int getGroupList() {
        GroupBean groupBean = ZJViewerSdk.getInstance().newGroupInstance(groupId).getGroupBean();
        if (groupBean == null) {
            return 0;
        }
        return groupBean.getUserList().size();
    }

    private void initView() {
        qrcode_iv = findViewById(R.id.qrcode_iv);
        refresh_qrcode_btn = findViewById(R.id.refresh_qrcode_btn);
        refresh_qrcode_btn.setOnClickListener(this);
        share_tips_tv = findViewById(R.id.share_tips_tv);
        share_tips_tv.setText(String.format(getString(R.string.share_by_qrcode_desc_tips_pro), getString(R.string.app_name_pro)));
    }

    /**
     * The listener is null when called from onCreate or the refresh button, and non-null only from
     * showShare, where it is called after a good save to start sharing; both onFailure and
     * onResponse dismiss the progress dialog.
     */
    private void refreshQRCode(final View.OnClickListener listener) {
        progressDialogs();
        GenerateUrlReq generateUrlRequest = new GenerateUrlReq();

        // BringBean is an inner class, so it is created through the request instance.
        GenerateUrlReq.BringBean bringBean = generateUrlRequest.new BringBean();
        bringBean.setGid(groupId);
        bringBean.setGtoken(DeviceManager.getInstance().getGroupToken(groupId));
        generateUrlRequest.setBring(bringBean);
        generateUrlRequest.setCompany_id("YOUR_COMPANY_ID");
        generateUrlRequest.setType("bring");
        generateUrlRequest.setMode("term");
        Call<GenerateUrlResp> userInstanceCall = retrofitManager.getService().generateUrl(WebUrls.getTempLinksUrl(), generateUrlRequest);
        userInstanceCall.enqueue(new Callback<GenerateUrlResp>() {
            @Override
            public void onFailure(Call<GenerateUrlResp> call, Throwable throwable) {
                UmengManager.recordEvent(ShareByQrCodeActivity.this, "失败", "二维码生成失败", "二维码");
                showToast(R.string.qrcode_failure);
                dismissDialog();
            }

            @Override
            public void onResponse(Call<GenerateUrlResp> call, Response<GenerateUrlResp> response) {
                dismissDialog();
                if (response.isSuccessful()) {
                    GenerateUrlResp generateUrlResp = response.body();
                    // Only a body whose code is 1000 counts as success; any other body toasts its
                    // description and code, and a null body or an HTTP error shows the generic
                    // failure toast.
                    if (generateUrlResp != null && generateUrlResp.getCode() == 1000) { //  请求OK
                        GenerateUrlResp.DataBean dataBean = generateUrlResp.getData();
                        List<GenerateUrlResp.DataBean.BringBean> lst = dataBean.getBring();
                        // Each entry whose rel is "self" is handled in turn, so with several
                        // matches the last one decides shareUrl and the shown bitmap.
                        for (GenerateUrlResp.DataBean.BringBean bean : lst) {
                            if (bean.getRel().equals("self")) {
                                // Prefers the https field and falls back to href when it is empty.
                                if (TextUtils.isEmpty(bean.getHttps())) {
                                    shareUrl = bean.getHref();
                                } else {
                                    shareUrl = bean.getHttps();
                                }

                                Uri uri = Uri.parse(shareUrl);
                                if (uri != null) {
                                    String scheme = uri.getScheme();
                                    // Only http links are rewritten: the scheme becomes https and
                                    // the host becomes the international or domestic share host by
                                    // build type, while buildUpon keeps the path and query; https
                                    // links pass unchanged.
                                    if (TextUtils.equals(scheme, "http")) {
                                        Uri.Builder builder = uri.buildUpon();
                                        builder.scheme("https");
                                        if (BaseApplication.isGooglePlayVersion()) {
                                            builder.authority("intl.share-web.example");
                                        } else {
                                            builder.authority("share-web.example");
                                        }
                                        builder.path(uri.getPath());
                                        shareUrl = builder.build().toString();
                                    }
                                }

                                // Adds flag=20 as a new query or as an extra parameter, so "/join"
                                // becomes "/join?flag=20" and "/join?a=1" becomes
                                // "/join?a=1&flag=20".
                                if (shareUrl.contains("?")) {
                                    shareUrl += "&flag=20";
                                } else {
                                    shareUrl += "?flag=20";
                                }

                                ZJLog.i(TAG, "onResponse: shareUrl:" + shareUrl);
                                Bitmap qrCodeBitmap = StringUtils.createQrCodeBitmap(shareUrl);
                                if (qrCodeBitmap != null) {
                                    qrcode_iv.setImageBitmap(qrCodeBitmap);
                                    // Always saved under the fixed name share.png, which
                                    // startShare later reads back through getImageFilePath.
                                    mIsSaveImageSuccess = StringUtils.saveBitmapToFile(ShareByQrCodeActivity.this, "share.png", qrCodeBitmap);
                                    // Save toasts appear only on the share path (listener set); a
                                    // plain refresh updates the image without them.
                                    if (mIsSaveImageSuccess && listener != null) {
                                        listener.onClick(null);
                                        Toast.makeText(ShareByQrCodeActivity.this, getString(R.string.warnning_save_successfully), Toast.LENGTH_SHORT).show();
                                    } else if (listener != null) {
                                        Toast.makeText(ShareByQrCodeActivity.this, getString(R.string.save_faild), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    } else if (generateUrlResp != null) {
                        showToast(generateUrlResp.getDesc() + "ErrCode:" + generateUrlResp.getCode());
                    } else {
                        showToast(R.string.qrcode_failure);
                    }

                } else {
                    showToast(R.string.qrcode_failure);
                }
            }
        });
    }

    @Override
    public void rightClick(@NotNull View v) {
        showShare();
    }

    /**
     * Reuses the saved image if the last save worked; otherwise regenerates it and shares from the
     * callback once the new file is saved.
     */
    private void showShare() {
        if (!mIsSaveImageSuccess) {
            refreshQRCode(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startShare();
                }
            });
        } else {
            startShare();
        }
    }

    /**
     * Shares only when share.png exists and is non-empty; in any other case nothing happens and
     * nothing is shown.
     */
    private void startShare() {
        String imageFilePath = StringUtils.getImageFilePath("share.png");
        File file = new File(imageFilePath);
        if (file.exists() && file.length() > 0) {
            DensityUtils.shareImageFile(this, imageFilePath);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.refresh_qrcode_btn:
                refreshQRCode(null);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.share_qrcode_layout);
        setTitleContent(R.string.share_by_qrcode_tips);
        setRightImg(R.mipmap.ic_share);
        groupId = getIntent().getStringExtra("groupId");
        deviceId = getIntent().getStringExtra("deviceId");
        retrofitManager = RetrofitManager.getInstance();
        initView();
        // The first code is built on create with no listener, so it is shown and saved but not
        // shared.
        refreshQRCode(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengManager.onPageEnd("通过二维码邀请");
        UmengManager.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengManager.onPageStart("通过二维码邀请");
        UmengManager.onResume(this);
        // Taken on each resume so the count logged by onShareSuccess is measured from the time the
        // page was last shown.
        mOdlSize = getGroupList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSuccess(TypedValue2 typedValue2) {
        Log.e("ShareByQrCode1123", "type  " + typedValue2.getType() + ",getData == " + typedValue2.getData());
        // Only type 1013 is handled; it records the QR-code success event, and the member counts
        // go only to the log.
        if (typedValue2.getType() == 1013) {
            int groupList = getGroupList();
            Log.e("ShareByQrCode11", "二维码分享成功 oldList = " + mOdlSize + "  newList = " + groupList);
            UmengManager.recordEvent(this, "成功", "", "二维码");
        }
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

}
