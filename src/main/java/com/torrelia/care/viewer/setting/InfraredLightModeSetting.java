/*
 * Lets the user choose between the auto infrared mode and the "IRLed10" timed mode for one device,
 * then returns the choice as the "ir_mode" result. On open, mHandler goes to
 * DeviceManager.checkTimePolicyState, and IrModeHandler reacts to message 303 by storing irAuto
 * and marking one option selected. Choosing auto sets the mode through the SDK and removes two
 * default timer policies. Choosing IRLed10 starts a day/night timer through a manager that depends
 * on whether the device is old. Each successful path waits 2000 ms on mHandler before closing, and
 * back returns whichever mode irAuto points to.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.LedTimerManager;
import com.torrelia.care.viewer.alibc.DacTimerManager;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.callback.OpenLightCallBack;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.HintSetter;

import java.lang.ref.WeakReference;

/**
 * 红外灯
 */
@BindEventBus
public class InfraredLightModeSetting extends BaseActivity {

    private ImageView ir_auto_iv;
    private ImageView ir_close_10_iv;
    /**
     * Created in onCreate before initView because initView hands it to checkTimePolicyState; it
     * also runs the delayed closes after a successful change.
     */
    private Handler mHandler;
    /**
     * Held per instance. It is set only by message 303 and is false until
     * the first one arrives.
     */
    private boolean irAuto;
    private String mDeviceId;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(false, R.layout.infrared_light_mode_setting);
        mHandler = new IrModeHandler(this);
        setTitleContent(R.string.infrared_light_switch_label);
        mDeviceId = getIntent().getStringExtra("deviceId");
        initView();
    }

    private void initView() {
        ir_close_10_iv = (ImageView) findViewById(R.id.ir_close_10_iv);
        findViewById(R.id.ir_close_10).setOnClickListener(view -> closeIRLed10());
        findViewById(R.id.ir_auto).setOnClickListener(view -> autoIRLed());
        ir_auto_iv = (ImageView) findViewById(R.id.ir_auto_iv);
        TextView tv_auto = (TextView) findViewById(R.id.textView16);
        TextView tv_mode = (TextView) findViewById(R.id.textView17);
        HintSetter.fitTextSize(tv_auto, tv_auto.getTextSize());
        HintSetter.fitTextSize(tv_mode, tv_mode.getTextSize());
        // mHandler only acts on message 303, which sets irAuto and the two check icons.
        DeviceManager.getInstance().checkTimePolicyState(mDeviceId, mHandler);
    }

    public void autoIRLed() {
        progressDialogs();
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCamIRMode(IRModeEnum.AUTO, new IResultCallback() {
            @Override
            public void onSuccess() {
                // The SDK's cached camera info is updated only after the device accepts the mode.
                ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().setCurIRWorkMode(IRModeEnum.AUTO.intValue());
                // Both policy deletions pass a null callback, so their outcome is not waited for;
                // the delayed close runs whatever they return.
                DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_1.intValue(), null);
                DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_2.intValue(), null);
                // The progress dialog stays up for 2000 ms, then the screen returns "autoIR".
                mHandler.postDelayed(() -> finishWithAutoIR(), 2000);
            }

            @Override
            public void onError(int i) {
                // On failure only the dialog closes and a toast shows; the screen stays so the
                // user can try again.
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            private void finishWithAutoIR() {
                dismissDialog();
                backPressed("autoIR");
            }
        });

    }

    public void closeIRLed10() {
        progressDialogs();
        OpenLightCallBack callback = new OpenLightCallBack() {

            @Override
            public void onSuccess() {
                // On success the cached mode becomes FULLCOLOR, and 2000 ms later the screen
                // returns "IRLed10".
                ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().setCurIRWorkMode(IRModeEnum.FULLCOLOR.intValue());
                mHandler.postDelayed(() -> finishWithIrLed10(), 2000);

            }

            @Override
            public void onError() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);

            }

            private void finishWithIrLed10() {
                dismissDialog();
                backPressed("IRLed10");
            }
        };
        // Old devices use DacTimerManager and all others use LedTimerManager; both receive the
        // same callback.
        if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId)) {
            new DacTimerManager(mDeviceId).startDnsetTimer(callback);
        } else {
            new LedTimerManager(mDeviceId).startDnsetTimer(callback);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == com.torrelia.pay.R.id.back_layout) {
            // irAuto true returns "IRLed10" and false returns "autoIR", so leaving before message
            // 303 arrives reports "autoIR".
            backPressed(irAuto ? "IRLed10" : "autoIR");
        }
    }

    /**
     * Every path through here sets RESULT_OK with the mode under "ir_mode" before finishing.
     */
    private void backPressed(String s) {
        Intent localIntent = new Intent();
        localIntent.putExtra("ir_mode", s);
        setResult(RESULT_OK, localIntent);
        finish();
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same result path as the back layout, so it always
        // reports a mode rather than a cancel.
        backPressed(irAuto ? "IRLed10" : "autoIR");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles only what == 303, whose obj must be a Boolean; true marks the IRLed10 option
     * selected and auto unselected, and false does the reverse.
     */
    private static class IrModeHandler extends Handler {

        private InfraredLightModeSetting activity;

        public IrModeHandler(InfraredLightModeSetting activity) {
            this.activity = (InfraredLightModeSetting) new WeakReference(activity).get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 303:
                    activity.irAuto = (boolean) msg.obj;
                    if (activity.irAuto) {
                        activity.ir_close_10_iv.setImageResource(R.mipmap.select);
                        activity.ir_auto_iv.setImageResource(R.drawable.unselect);
                    } else {
                        activity.ir_close_10_iv.setImageResource(R.drawable.unselect);
                        activity.ir_auto_iv.setImageResource(R.mipmap.select);
                    }
                    break;
            }
        }
    }
}
