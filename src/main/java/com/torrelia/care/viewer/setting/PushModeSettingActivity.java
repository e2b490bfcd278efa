/*
 * Lets the user choose text or GIF push notifications for the device given in the "deviceId"
 * extra, starting from the "pushType" extra. GIF needs a cloud service. cloudFlag comes from
 * ChargeManager, and without it the GIF row opens a confirm dialog that can launch
 * CloudBuyActivity with request code 8010. When the purchase succeeds, onActivityResult recomputes
 * cloudFlag and pushType but keeps the screen open. Devices reporting 4G support have the GIF row
 * and its divider hidden. Every exit goes through backPressed, which returns RESULT_OK with the
 * current "pushType".
 */
package com.torrelia.care.viewer.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cloud.CloudBuyActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.setting.dialog.DialogHelper;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.manager.ChargeManager;

public class PushModeSettingActivity extends BaseActivity {
    private ToggleButton txt_toggle, gif_toggle;
    private RelativeLayout push_txt_layout, push_gif_layout;
    private String deviceId;
    /**
     * Text is the default when the intent has no "pushType" extra.
     */
    private int pushType = PushTypeEnum.PUSH_TXT.intValue();
    /**
     * Set in onCreate and recomputed after a successful purchase.
     */
    private boolean cloudFlag;//是否拥有云服(GIF功能),默认false

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.push_mode_setting_layout);
        setTitleContent(R.string.notification_push_mode_tips);
        deviceId = getIntent().getStringExtra("deviceId");
        pushType = getIntent().getIntExtra("pushType",PushTypeEnum.PUSH_TXT.intValue());
        // Either a cloud storage package or a valid paid cloud service is enough to allow GIF.
        cloudFlag = ChargeManager.getInstance().hasCloudStoragePackage(deviceId) || ChargeManager.getInstance().isPaidCloudValid(this, deviceId);
        initView();
    }

    private void initView() {
        txt_toggle = (ToggleButton) findViewById(R.id.txt_toggle);
        gif_toggle = (ToggleButton) findViewById(R.id.gif_toggle);
        push_txt_layout = (RelativeLayout) findViewById(R.id.push_txt_layout);
        push_gif_layout = (RelativeLayout) findViewById(R.id.push_gif_layout);
        push_txt_layout.setOnClickListener(this);
        push_gif_layout.setOnClickListener(this);
        boolean isSupport4G= ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().isSupport4G();
        //支持4G,隐藏Gif推送文件功能
        if (isSupport4G){
            push_gif_layout.setVisibility(View.GONE);
            findViewById(R.id.line9).setVisibility(View.GONE);
        }else{
            push_gif_layout.setVisibility(View.VISIBLE);
            findViewById(R.id.line9).setVisibility(View.VISIBLE);
        }
        // Both conditions are needed: a GIF pushType without cloud service is shown with text
        // checked.
        if (pushType == PushTypeEnum.PUSH_GIF.intValue() && cloudFlag) {
            txt_toggle.setChecked(false);
            gif_toggle.setChecked(true);
        } else {
            txt_toggle.setChecked(true);
            gif_toggle.setChecked(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8010 matches the request code used in onConfirm. A cancelled purchase leaves cloudFlag
        // and pushType unchanged. The new pushType is returned the next time backPressed runs.
        if (requestCode == 8010 && resultCode == RESULT_OK) {
            cloudFlag = ChargeManager.getInstance().hasCloudStoragePackage(deviceId) || ChargeManager.getInstance().isPaidCloudValid(this, deviceId);
            ZJLog.i(TAG, "buy success cloudFlag:" + cloudFlag);
            // Example: if the purchase is confirmed but neither check passes yet, pushType becomes
            // text.
            if (cloudFlag) {
                pushType = PushTypeEnum.PUSH_GIF.intValue();
            } else {
                pushType = PushTypeEnum.PUSH_TXT.intValue();
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case com.torrelia.pay.R.id.back_layout:
                backPressed();
                break;
            case R.id.push_txt_layout:
                txt_toggle.setChecked(true);
                gif_toggle.setChecked(false);
                pushType = PushTypeEnum.PUSH_TXT.intValue();
                backPressed();
                break;
            case R.id.push_gif_layout:
                // Without cloud service this tap neither changes the selection nor closes the
                // screen; it only offers the purchase.
                if (!cloudFlag) {
                    //弹出开通云服务的提示
                    DialogHelper.obtain().showConfirmDialog(PushModeSettingActivity.this,R.string.client_gif_push_buy_cloud_service_dialog_tips, R.string.cloudlist_cloud_service_get_btn, new DialogUtilCallBack() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent().setClass(PushModeSettingActivity.this, CloudBuyActivity.class);
                            intent.putExtra("deviceId",deviceId);
                            intent.putExtra("purchase_page_type","purchase_page_type_cloud");
                            // The result returns through onActivityResult with code 8010.
                            startActivityForResult(intent, 8010);
                        }

                        @Override
                        public void onCancel() {
                            // 取消不需要做任何操作
                        }
                    });
                } else {
                    gif_toggle.setChecked(true);
                    txt_toggle.setChecked(false);
                    pushType = PushTypeEnum.PUSH_GIF.intValue();
                    backPressed();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The single exit point: whatever pushType holds at this moment is returned with RESULT_OK.
     */
    private void backPressed() {
        Intent intent = new Intent();
        intent.putExtra("pushType", pushType);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }
}
