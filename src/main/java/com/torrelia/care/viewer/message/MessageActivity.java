/*
 * Hosts MessageFragment to show device event messages. onCreate reads the device id, AP mode flag,
 * device type and a preselected id from the intent. It builds the device list and hands it to the
 * fragment, either in AP mode or together with the main device id. While alive, the activity is
 * registered on EventBus and forwards calendar, event-list and image-list notifications to the
 * fragment. The fragment is created before getDeviceList runs, because that method may call
 * setSelectDevice on it.
 */
package com.torrelia.care.viewer.message;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.eightbitlab.rxbus.Bus;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.base.BasicActivity;
import com.torrelia.framwork.bean.Device;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.StatusBarHelper;

import bean.EventListRefreshEvent;
import holder.TypedValue2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BasicActivity {

    private MessageFragment messageFragment;
    private String mDeviceId;
    private boolean apMode = false;
    /**
     * Stays -1 when the intent has no device_type, which never matches NVR.
     */
    private int deviceType = -1;
    /**
     * Overwritten in onCreate by an extra that may be null; a null or unmatched id leaves no
     * channel preselected.
     */
    private String selectDeviceId = "";

    /**
     * The main device comes first only when includeMainDevice is true, and it carries only its id.
     * NVR channels follow after it; any other device stands alone in the list, chosen.
     */
    public List<Device> getDeviceList(boolean includeMainDevice) {
        List<Device> deviceList = new ArrayList<>();
        if (includeMainDevice) {
            Device device = new Device();
            device.setDeviceId(mDeviceId);
            deviceList.add(device);
        }
        // NVR channels become separate entries, so events can be filtered per channel.
        if (deviceType == DeviceTypeEnum.NVR.intValue()) {
            List<NvrSubDevInfoBean> subDevInfoBeanList = ZJViewerSdk.getInstance().newNVRDeviceInstance(mDeviceId).getSubDeviceInfos();
            // Sorts channels in ascending channel ID order, so channels 3, 1, 2 are listed as 1,
            // 2, 3.
            Collections.sort(subDevInfoBeanList, new Comparator<NvrSubDevInfoBean>() {
                @Override
                public int compare(NvrSubDevInfoBean bean1, NvrSubDevInfoBean bean2) {
                    if (bean1.getChannelID() > bean2.getChannelID()) {
                        return 1;
                    } else if (bean1.getChannelID() < bean2.getChannelID()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
            for (NvrSubDevInfoBean infoBean : subDevInfoBeanList) {
                Device device = new Device();
                // A channel's id is the NVR id, an underscore and the channel number; channel 2 of
                // device "abc" becomes "abc_2", which is the form selectDeviceId must have to
                // match.
                String deviceId = mDeviceId + "_" + infoBean.getChannelID();
                String subDeviceName;
                // An unnamed channel gets the localized default device name plus "_" and its
                // channel number.
                if (TextUtils.isEmpty(infoBean.getSubDevName())) {
                    subDeviceName = getString(R.string.title_device_name_smart) + "_" + infoBean.getChannelID();
                } else subDeviceName = infoBean.getSubDevName();
                device.setDeviceName(subDeviceName);
                device.setDeviceId(deviceId);
                if (deviceId.equals(selectDeviceId)) {
                    messageFragment.setSelectDevice(device);
                }
                deviceList.add(device);
            }
        } else if (!includeMainDevice) {
            // a camera or doorbell, opened from its card: its own events, chosen in the device menu
            Device device = new Device();
            device.setDeviceId(mDeviceId);
            device.setDeviceName(DeviceManager.getInstance().getDeviceName2(mDeviceId));
            messageFragment.setSelectDevice(device);
            deviceList.add(device);
        }
        return deviceList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(true, R.layout.ap_messagelist_main);
        StatusBarHelper.create(this).setDarkMode(true).apply();
        EventBus.getDefault().register(this);
        mDeviceId = getIntent().getStringExtra("deviceId");
        apMode = getIntent().getBooleanExtra("ap_mode", false);
        deviceType = getIntent().getIntExtra("device_type", -1);
        selectDeviceId = getIntent().getStringExtra("intent_selected");
        messageFragment = new MessageFragment();
        // In AP mode the list starts with an id-only entry for the main device, followed by any
        // NVR channels.
        List<Device> deviceList = getDeviceList(apMode);
        // Skips the fragment transaction if the activity is already finishing.
        if (!isFinishing()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (apMode) {
                messageFragment.setApMode(deviceList);
            } else messageFragment.setDeviceList(mDeviceId, deviceList);
            fragmentTransaction.add(R.id.content, messageFragment);
            fragmentTransaction.show(messageFragment);
            fragmentTransaction.commit();
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showStoreEvent(TypedValue2 typedValue) {
        // Events arrive on the main thread because the fragment is updated directly. Types 1014
        // and 1042 reload the calendar, and the sticky copy is removed so it is not delivered
        // again on a later registration.
        if (typedValue.getType() == 1014
                || typedValue.getType() == 1042) {
            if (messageFragment != null) {
                EventBus.getDefault().removeStickyEvent(typedValue);
                messageFragment.onGetEventCalendar(typedValue.getType());
            }

        } else if (typedValue.getType() == 1015
                || typedValue.getType() == 1049
                || typedValue.getType() == 1041
                || typedValue.getType() == 1047
                || typedValue.getType() == 1046) {
            if (messageFragment != null) {
                EventBus.getDefault().removeStickyEvent(typedValue);
                messageFragment.onGetEventList(typedValue.getType());
                // Only event-list updates are also announced as EventListRefreshEvent. Calendar
                // and image updates are not.
                Bus.INSTANCE.send(new EventListRefreshEvent());
            }
        } else if (typedValue.getType() == 1072) {
            if (messageFragment != null) {
                messageFragment.onGetImageList(typedValue.getType());
            }
        }

    }
}
