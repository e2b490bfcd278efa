/*
 * Displays a QR code that lets another user take over ownership of one device, and shares that
 * image. onCreate reads the group and device ids from the intent, registers the group-status
 * listener and calls refreshQRCode, which requests the owner link, appends a flag parameter,
 * renders it as a bitmap and saves it as cover.png. The share button in the title bar either
 * shares the saved file or, if the last save failed, refreshes first and shares from the callback.
 * When a group-status change shows the device is gone from this user's list, the activity removes
 * it locally, posts an event and returns to the main screen.
 */
package com.torrelia.care.viewer.setting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import api.endpoints.WebUrls;

import holder.TypedValue2;

import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.torrelia.care.network.manager.RetrofitManager;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.DevicesListAdapter;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.bean.Device;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.network.bean.HumanOwnerReq;
import com.torrelia.framwork.network.bean.HumanOwnerResp;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.StringUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@BindEventBus
public class DeviceOwnerActivity extends BaseActivity {

    /**
     * Sent as gid in the owner request; null if the intent lacked a groupId extra.
     */
    private String groupId;

    private ImageView qrcode_iv;

    /**
     * Sent as did in the request, and also the id the listener and changeSuccess search for in
     * device lists.
     */
    private String deviceId;

    private Button refresh_qrcode_btn;

    /**
     * The https link of the response entry whose rel is self, with the flag query parameter added.
     */
    private String shareUrl;
    // 保存二维码是否成功
    private boolean mIsSaveImageSuccess;

    private RetrofitManager retrofitManager;
    private DeviceManager deviceManager;
    /**
     * Registered in onCreate through getInstanceWithListener and unregistered in onDestroy, so it
     * fires only while this activity exists.
     */
    private IGroupStatusListener listner = new IGroupStatusListener() {

        @Override
        public void onGroupStatusChange() {
            UmengManager.onEvent(DeviceOwnerActivity.this, "二维码展示");
            // Passes false to refreshDeviceList and copies the resulting list to an array before
            // scanning it by id.
            Object[] arr = deviceManager.refreshDeviceList(false).toArray();
            boolean isDeviceExist = false;
            // A non-empty list that still holds the device means ownership has not moved yet, so
            // the method returns without leaving the screen.
            if (arr != null && arr.length != 0) {
                for (Object o : arr) {
                    Device device = (Device) o;
                    if (deviceId.equals(device.getDeviceId())) {
                        isDeviceExist = true;
                        break;
                    }
                }
                // 设备已不在自己的列表中
                if (!isDeviceExist) {
                    changeSuccess();
                }
                return;
            }
            // An empty device list also counts as a completed transfer, since the device cannot be
            // in it.
            changeSuccess();
        }
    };

    /**
     * Removes the transferred device from the adapter's shared device list, notifies subscribers
     * and leaves the screen.
     */
    private void changeSuccess() {
        if (!DevicesListAdapter.getDeviceList().isEmpty()) {
            // Removal goes through the iterator so the list can be changed during the walk; only
            // the first entry with a matching id is removed.
            for (Iterator<Device> it = DevicesListAdapter.getDeviceList().iterator(); it.hasNext(); ) {
                Device device = it.next();
                if (device.getDeviceId().equals(deviceId)) {
                    it.remove();
                    break;
                }
            }
        }
        // Posts a TypedValue2 tagged 1040 carrying the device id before finishing, so subscribers
        // get the event while this screen is still alive.
        EventBus.getDefault().post(new TypedValue2<>(1040, deviceId));
        backToMainActivity();
        finish();
    }

    private TextView owner_change_tips;

    private void initView() {
        qrcode_iv = findViewById(R.id.qrcode_iv);
        refresh_qrcode_btn = findViewById(R.id.refresh_qrcode_btn);
        refresh_qrcode_btn.setOnClickListener(this);
        owner_change_tips = findViewById(R.id.owner_change_tips);
        // Fills the placeholder in the tip text with the app's name.
        owner_change_tips.setText(String.format(getString(R.string.device_owner_qrcode_desc_tips),
                getString(R.string.app_name_pro)));
    }

    /**
     * Shows a progress dialog and requests the owner link asynchronously. clickListener is null
     * for the first load and for the refresh button. showShare passes a listener that is run only
     * after the new image has been saved.
     */
    private void refreshQRCode(View.OnClickListener clickListener) {
        progressDialogs();
        HumanOwnerReq req = new HumanOwnerReq();
        req.setGid(groupId);
        req.setDid(deviceId);
        req.setUtoken(deviceManager.getUserToken());
        retrofitManager.getApiService().requestHumanOwner(WebUrls.getTempGroupUrl(), req).enqueue(new Callback<HumanOwnerResp>() {
            @Override
            public void onResponse(Call<HumanOwnerResp> call, Response<HumanOwnerResp> response) {
                dismissDialog();
                if (response.isSuccessful()) {
                    HumanOwnerResp resp = response.body();
                    // Only a body whose code equals "1000" is read; any other code is shown as the
                    // description followed by ErrCode.
                    if (resp != null && resp.getCode().equals("1000")) {
                        List<HumanOwnerResp.DataBean> dataBeanList = resp.getData();
                        for (HumanOwnerResp.DataBean dataBean : dataBeanList) {
                            // Every entry with rel self rebuilds the URL and image, so if several
                            // match, the last one is what stays on screen and on disk.
                            if (dataBean.getRel().equals("self")) {
                                shareUrl = dataBean.getHttps();
                                if (shareUrl.contains("?")) {
                                    shareUrl = shareUrl + "&flag=30";
                                } else {
                                    shareUrl = shareUrl + "?flag=30";
                                }
                                // 创建二维码
                                Bitmap bitmap = StringUtils.createQrBitmap(shareUrl);
                                if (bitmap != null) {
                                    qrcode_iv.setImageBitmap(bitmap);
                                    // The saved file is what startShare later reads; the result is
                                    // kept so showShare can tell whether a fresh save is needed.
                                    mIsSaveImageSuccess = StringUtils.saveBitmap(DeviceOwnerActivity.this, "cover.png", bitmap);
                                    // Passes a null view because the listener from showShare
                                    // ignores its argument.
                                    if (mIsSaveImageSuccess && clickListener != null) {
                                        clickListener.onClick(null);
                                        Toast.makeText(DeviceOwnerActivity.this,
                                                getString(R.string.warnning_save_successfully), Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The save-failed toast appears only for a share request;
                                        // a background refresh that fails to save stays silent.
                                        if (clickListener != null) {
                                            Toast.makeText(DeviceOwnerActivity.this, getString(R.string.save_faild),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (resp == null) {
                            showToast(R.string.qrcode_failure);
                        } else {
                            showToast(resp.getDesc() + "ErrCode:" + resp.getCode());
                        }
                    }
                } else {
                    showToast(R.string.qrcode_failure);
                }
            }

            @Override
            public void onFailure(Call<HumanOwnerResp> call, Throwable t) {
                // A network failure clears the dialog just as a response does, so the progress
                // dialog never stays open.
                showToast(R.string.qrcode_failure);
                dismissDialog();
            }
        });
    }

    /**
     * If the last save failed or never happened, the image is fetched and saved again before
     * sharing; otherwise the file already on disk is shared directly.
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

    private void startShare() {
        String path = StringUtils.getCachePath("cover.png");
        File imageFile = new File(path);
        // Skips sharing if the file named cover.png is missing or empty.
        if (imageFile.exists() && imageFile.length() > 0) {
            DensityUtils.shareImage(DeviceOwnerActivity.this, path);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.refresh_qrcode_btn) {
            refreshQRCode(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.activity_device_owner);
        setTitleContent(R.string.device_owner_qrcode_tips);
        setRightImg(R.mipmap.ic_share);
        groupId = getIntent().getStringExtra("groupId");
        deviceId = getIntent().getStringExtra("deviceId");
        retrofitManager = RetrofitManager.getInstance();
        // Obtains the manager with the listener attached, so a group status change can close this
        // screen.
        deviceManager = DeviceManager.getInstanceWithListener(listner);
        initView();
        // Loads the QR code right away, so the image is ready before the user taps share.
        refreshQRCode(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener so that later group changes do not reach this finished activity.
        deviceManager.unregisterGroupListener(listner);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page-end label matches the page-start label in onResume, so the two form a pair.
        UmengManager.onPageEnd("通过二维码邀请");
        UmengManager.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengManager.onPageStart("通过二维码邀请");
        UmengManager.onResume(this);
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void rightClick(@NotNull View v) {
        // The right-hand image in the title bar (the share icon set in onCreate) starts the share
        // flow.
        showShare();
    }
}
