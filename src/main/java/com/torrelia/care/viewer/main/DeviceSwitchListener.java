/*
 * Reacts when the user turns on the device switch in GroupLiveVideoActivity1. When
 * IoTSwitchManager reports that the device supports the switch but it is not enabled, a
 * confirmation dialog is shown first. Confirming posts a TypedValue2 event with 1028 and then
 * applies the stored openFlag through changeDeviceOpenFlag. Cancelling unchecks the switch again.
 * Without that condition, the flag is applied at once, and turning the switch off is ignored here.
 */
package com.torrelia.care.viewer.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.manager.IoTSwitchManager;

import holder.TypedValue2;

import org.greenrobot.eventbus.EventBus;

class DeviceSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    final GroupLiveVideoActivity1 activity;
    /**
     * Fixed when the listener is built and passed through unchanged to changeDeviceOpenFlag.
     */
    final int openFlag;

    DeviceSwitchListener(GroupLiveVideoActivity1 activity, int openFlag)
    {
        this.activity = activity;
        this.openFlag = openFlag;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        int id = buttonView.getId();
        boolean isPressedByUser = buttonView.isPressed();
        // isPressed separates real taps from setChecked calls made in code. The cancel button's
        // setChecked(false) fires this listener again, and this check makes it return without
        // acting.
        if (!isPressedByUser)
        {
            return;
        }
        switch (id)
        {
            case R.id.device_switch:
                if(isChecked) {
                    if(IoTSwitchManager.getInstance().isSwitchSupported(activity.mDeviceId) && !IoTSwitchManager.getInstance().isSwitchEnabled(activity.mDeviceId)){
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.alert_title);
                        builder.setMessage(R.string.cancel_scene_when_operator_tips);
                        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                // The event is posted before the open flag is changed, so
                                // subscribers see it before the switch takes effect.
                                EventBus.getDefault().post(new TypedValue2<Integer>(1028));
                                activity.changeDeviceOpenFlag(openFlag);
                            }
                        });
                        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                builder.create().dismiss();
                                // Puts the switch back to off because nothing was applied. The
                                // listener ignores this change since the view is not pressed.
                                activity.device_switch.setChecked(false);
                            }
                        });
                        builder.show();
                    }else{
                        activity.changeDeviceOpenFlag(openFlag);
                    }
                }
                break;
            default:
        }
    }
}
