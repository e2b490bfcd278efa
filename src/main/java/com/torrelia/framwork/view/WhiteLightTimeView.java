package com.torrelia.framwork.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.torrelia.framwork.dialog.MultiLightTimeSelectDialog;

import java.util.List;
import java.util.Locale;

/**
 * The white lamp's timed lighting row of the device settings: a switch for the lamp timer and the
 * period it lights, read from the device's timer policy TIME_WHITE_LAMP_CTRL_1 (times are seconds
 * of the day). saveTime writes the switch into the timer policies; setTime (devices below SDK
 * version 50725120) writes the period's policy itself with the switch; closeLightPolicyTime turns
 * the timer off.
 */
public class WhiteLightTimeView extends LinearLayout {
    private final SwitchCompat lightSwitch;
    private final TextView periodText;
    private String deviceId;
    private TimePolicyBean policy;

    public WhiteLightTimeView(Context context) {
        this(context, null);
    }

    public WhiteLightTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        lightSwitch = new SwitchCompat(context);
        lightSwitch.setGravity(Gravity.CENTER_VERTICAL);
        periodText = new TextView(context);
        addView(lightSwitch, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(periodText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lightSwitch.setOnCheckedChangeListener((CompoundButton button, boolean checked) ->
                periodText.setVisibility(checked ? VISIBLE : GONE));
    }

    public void loadDataInitView(Activity activity, String deviceId) {
        this.deviceId = deviceId;
        policy = findPolicy(deviceId);
        boolean open = MultiLightTimeSelectDialog.isTimerPolicyStatus(deviceId);
        lightSwitch.setChecked(open);
        periodText.setText(policy == null ? "" : formatTime(policy.getStartTime()) + "-" + formatTime(policy.getEndTime()));
        periodText.setVisibility(open ? VISIBLE : GONE);
    }

    public boolean getLightSwitchIsChecked() {
        return lightSwitch.isChecked();
    }

    /** True while the row is shown for a device that has a lamp timer policy. */
    public boolean isShowLightControl() {
        return getVisibility() == VISIBLE && policy != null;
    }

    public void saveTime(IResultCallback callback) {
        MultiLightTimeSelectDialog.setTimerPolicyStatus(deviceId, lightSwitch.isChecked(), callback);
    }

    public void setTime(IResultCallback callback) {
        if (policy == null) {
            saveTime(callback);
            return;
        }
        policy.setOpenFlag(lightSwitch.isChecked());
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(policy, callback);
    }

    public void closeLightPolicyTime(IResultCallback callback) {
        MultiLightTimeSelectDialog.setTimerPolicyStatus(deviceId, false, callback);
    }

    private static TimePolicyBean findPolicy(String deviceId) {
        List<TimePolicyBean> list = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo();
        if (list != null) {
            for (TimePolicyBean bean : list) {
                if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                    return bean;
                }
            }
        }
        return null;
    }

    private static String formatTime(int secondOfDay) {
        return String.format(Locale.US, "%02d:%02d", secondOfDay / 3600 % 24, secondOfDay % 3600 / 60);
    }
}
