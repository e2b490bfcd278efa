/*
 * Builds the rows of the screen that picks which doorbell and outlet (JACK) peripherals belong to
 * one protection mode's hub list. The constructor runs loadItems once. loadItems puts a title row
 * first, then one row per DOORBELL or JACK peripheral from the cached device config. A row's
 * status is true when the mode's hub list in protectionParam holds an entry with the same type
 * value and id. Any other peripheral type is left out.
 */
package com.torrelia.scene_mode.viewModel;

import app.devicecache.DeviceConfigCache;

import android.app.Activity;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModel;

import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.torrelia.scene_mode.R;
import com.torrelia.scene_mode.model.EditHubIotModel;

import java.util.ArrayList;
import java.util.List;

public class EditHubIoTViewModel extends ViewModel {

    private final Activity activity;
    private final String deviceId;
    private ProtectionModeEnum protectionMode;
    private ProtectionModeParam protectionParam;
    /**
     * Public observable list for data binding; it is filled once and never rebuilt.
     */
    public ObservableArrayList<EditHubIotModel> items = new ObservableArrayList<>();

    public EditHubIoTViewModel(Activity activity, String deviceId, ProtectionModeEnum protectionMode, ProtectionModeParam param) {
        this.activity = activity;
        this.deviceId = deviceId;
        this.protectionMode = protectionMode;
        this.protectionParam = param;
        loadItems();
    }

    private void loadItems() {
        EditHubIotModel hubIotModel = new EditHubIotModel();
        hubIotModel.setTitle(true);
        items.add(hubIotModel);
        // The peripheral rows come from the cached device config, while protectionParam only
        // decides which of them start checked.
        List<HubIoTBean> hubIoTBeanList = DeviceConfigCache.getInstance().getDeviceConfig(deviceId).getHubIoTList();
        List<ProtectionModeParam.HubBean> selected = new ArrayList<>();
        // With a null param, selected stays empty and every row starts unchecked. Any mode other
        // than HOME, including REMOVAL, reads the away list.
        if (protectionParam != null) {
            selected = this.protectionMode == ProtectionModeEnum.HOME
                    ? protectionParam.getHome().getHubList() : protectionParam.getAway().getHubList();
        }

        // An index loop is used so each row's id is its position in the full cached list. For
        // example, a list of [PIR, DOORBELL] gives the doorbell row id 1, because skipped types
        // still count.
        for (int i = 0; i < hubIoTBeanList.size(); i++) {
            HubIoTBean hubIoTBean = hubIoTBeanList.get(i);
            if (hubIoTBean.getIoTType() == AIIoTTypeEnum.DOORBELL
                    || hubIoTBean.getIoTType() == AIIoTTypeEnum.JACK) {
                EditHubIotModel model = new EditHubIotModel();
                if (hubIoTBean.getIoTType() == AIIoTTypeEnum.DOORBELL) {
                    model.setName(activity.getString(R.string.doorbell_label));
                    model.setId(i);
                }

                if (hubIoTBean.getIoTType() == AIIoTTypeEnum.JACK) {
                    model.setName(activity.getString(R.string.outlet_base_type_label));
                    model.setId(i);
                }

                model.setIoTName(hubIoTBean.getIoTName());
                model.setIoTType(hubIoTBean.getIoTType());
                model.setIoTId(hubIoTBean.getIoTId());


                boolean isBind = false;

                // A peripheral counts as bound when its type's int value and its id match a hub
                // entry; the first match ends the search.
                if (selected != null && selected.size() != 0) {
                    for (ProtectionModeParam.HubBean hubBean : selected) {
                        if (hubIoTBean.getIoTType().intValue() == hubBean.getType()
                                && hubIoTBean.getIoTId() == hubBean.getId()) {
                            isBind = true;
                            break;
                        }
                    }
                }

                model.setStatus(isBind);
                items.add(model);
            }
        }
    }

}
