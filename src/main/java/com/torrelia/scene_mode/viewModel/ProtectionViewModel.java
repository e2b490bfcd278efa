/*
 * Builds the settings list for one protection mode (HOME, AWAY or REMOVAL) from a
 * ProtectionModeParam and the device caches, and writes user edits back into that same param
 * object. refreshItems first lets addHubItems append any cached peripheral missing from the mode's
 * hub list, which changes the param. addHubRows then turns that list into rows. Clicks go through
 * onItemViewClick, which can open EditHubIotActivity. Rows picked there are applied by
 * applyEditedHubs to both items and the param's hub list. setListeners must be called before the
 * init button is pressed, because that path calls refreshListener directly.
 */
package com.torrelia.scene_mode.viewModel;

import app.devicecache.DeviceConfigCache;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModel;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.torrelia.framwork.callback.ItemClickListener;
import com.torrelia.framwork.network.JsonSerializer;
import com.torrelia.scene_mode.EditHubIotActivity;
import com.torrelia.scene_mode.R;
import com.torrelia.scene_mode.callback.RefreshListener;
import com.torrelia.scene_mode.manager.ProtectionDialogs;
import com.torrelia.scene_mode.manager.ProtectionHandler;
import com.torrelia.scene_mode.model.EditHubIotModel;
import com.torrelia.scene_mode.model.ProtectionModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProtectionViewModel extends ViewModel {

    /**
     * These codes are stored in ProtectionModel.id to tell row roles apart. The detection alarm
     * row gets TYPE_DIVIDER, and rows that set no id keep 0.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_HUB_HEADER = 2;
    public static final int TYPE_PUSH = 3;
    public static final int TYPE_BUZZER = 4;
    public static final int TYPE_DIVIDER = 5;

    private Activity activity;
    private String deviceId;
    private ProtectionModeEnum protectionMode;
    private ProtectionModeParam protectionParam;
    public ObservableArrayList<ProtectionModel> items = new ObservableArrayList<>();
    private RefreshListener refreshListener;
    private ItemClickListener<ProtectionModel> itemClickListener;
    /**
     * Created on the first init-button click and reused afterwards.
     */
    private ProtectionHandler protectionHandler;

    /**
     * refreshItems reads protectionParam in the HOME, AWAY and REMOVAL branches, so param must be
     * non-null for those modes.
     */
    public ProtectionViewModel(Activity activity, String deviceId, ProtectionModeEnum protectionMode, ProtectionModeParam param) {
        this.activity = activity;
        this.deviceId = deviceId;
        this.protectionMode = protectionMode;
        this.protectionParam = param;
        refreshItems();
    }

    /**
     * The status flips whatever isSelected says, and the listener gets the item after the flip.
     */
    public void toggleItem(ProtectionModel item, boolean isSelected) {
        item.setStatus(!item.isStatus());
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    public void onItemViewClick(View v, ProtectionModel item) {
        int id = v.getId();
        // Hands the current param to the handler. Any mode other than HOME, REMOVAL included, goes
        // to setAwayMode. The rows are then rebuilt and the refresh listener is told.
        if (id == R.id.init_button) {
            if (protectionHandler == null) {
                protectionHandler = new ProtectionHandler(activity, deviceId);
            }
            if (protectionMode == ProtectionModeEnum.HOME) {
                protectionHandler.setHomeMode(protectionParam);
            } else {
                protectionHandler.setAwayMode(protectionParam);
            }
            refreshItems();
            refreshListener.onRefresh(true);
        } else if (id == R.id.protection_item) {
            // The dialog callback forwards the original row, not the object the dialog passes in.
            ProtectionDialogs.showIotOpenDialog(activity, item, new ItemClickListener<ProtectionModel>() {
                @Override
                public void onItemClick(ProtectionModel param) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                }
            });
        } else if (id == R.id.open_type) {
        } else if (id == R.id.added_hubiot) {
            // The extra keys are the contract with EditHubIotActivity; the mode travels as its int
            // value, and 1000 is the request code.
            Intent intent = new Intent(activity, EditHubIotActivity.class);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("intent_protection_mode", protectionMode.intValue());
            intent.putExtra("intent_protection_param", protectionParam);
            activity.startActivityForResult(intent, 1000);
        }
    }

    /**
     * HOME and AWAY build the same rows from their own sub-param. Order: detection alarm, then
     * peripheral header, hub rows and divider (only when a hub is supported and connected), then
     * notification header, push, buzzer. REMOVAL only fills its hub list in the param and adds no
     * rows here. Every mode ends with the alarm-info footer row.
     */
    private void refreshItems() {
        items.clear();
        if (protectionMode == ProtectionModeEnum.HOME) {
            ProtectionModel protectionModel = new ProtectionModel();
            protectionModel.setName(activity.getString(R.string.detection_alarm));
            protectionModel.setId(TYPE_DIVIDER);
            protectionModel.setOpenFlag(true);
            // The row is on when any detection is on. Human and face count only if the device
            // reports them. For example, motion 0 and human 1 on a device without human detection
            // gives false.
            boolean motion = protectionParam.getHome().getMotion().getStatus() == 1; // 运动检测
            boolean human = hasHumanDetection(deviceId) && protectionParam.getHome().getHuman().getStatus() == 1; // 人形检测
            boolean face = hasFaceDetection(deviceId) && protectionParam.getHome().getFace().getStatus() == 1; // 人脸检测
            protectionModel.setStatus(motion || human || face);
            protectionModel.setIoTType(AIIoTTypeEnum.MOTION);
            items.add(protectionModel);

            // addHubItems must run before addHubRows so newly found peripherals are in the list
            // when rows are built.
            List<ProtectionModeParam.HubBean> hubBeans = protectionParam.getHome().getHubList();
            addHubItems(ProtectionModeEnum.HOME, hubBeans);
            addHubRows(hubBeans);

            ProtectionModel notify = new ProtectionModel();
            notify.setName(activity.getString(R.string.home_away_notification));
            notify.setHeader(true);
            items.add(notify);

            ProtectionModel pushModel = new ProtectionModel();
            pushModel.setName(activity.getString(R.string.scene_alarm_push));
            pushModel.setStatus(protectionParam.getHome().getPushFlag() == 1);
            pushModel.setIoTType(AIIoTTypeEnum.MOTION);
            pushModel.setId(TYPE_PUSH);
            items.add(pushModel);
            ProtectionModel buzzerModel = new ProtectionModel();
            buzzerModel.setName(activity.getString(R.string.motion_detection_buzzer_label));//回家模式时
            buzzerModel.setStatus(protectionParam.getHome().getBuzzerFlag() == 1);
            buzzerModel.setIoTType(AIIoTTypeEnum.MOTION);
            buzzerModel.setId(TYPE_BUZZER);
            items.add(buzzerModel);
        } else {
            if (protectionMode == ProtectionModeEnum.AWAY) {
                ProtectionModel awayProtectionModel = new ProtectionModel();
                awayProtectionModel.setName(activity.getString(R.string.detection_alarm));
                awayProtectionModel.setId(TYPE_DIVIDER);
                awayProtectionModel.setOpenFlag(true);
                boolean motion = protectionParam.getAway().getMotion().getStatus() == 1; // 运动检测
                boolean human = hasHumanDetection(deviceId) && protectionParam.getAway().getHuman().getStatus() == 1; // 人形检测
                boolean face = hasFaceDetection(deviceId) && protectionParam.getAway().getFace().getStatus() == 1; // 人脸检测
                awayProtectionModel.setStatus(motion || human || face);
                awayProtectionModel.setIoTType(AIIoTTypeEnum.MOTION);
                items.add(awayProtectionModel);

                List<ProtectionModeParam.HubBean> hubBeans = protectionParam.getAway().getHubList();
                addHubItems(ProtectionModeEnum.AWAY, hubBeans);
                addHubRows(hubBeans);

                ProtectionModel awayNotify = new ProtectionModel();
                awayNotify.setName(activity.getString(R.string.home_away_notification));
                awayNotify.setHeader(true);
                items.add(awayNotify);

                ProtectionModel awayPushModel = new ProtectionModel();
                awayPushModel.setName(activity.getString(R.string.scene_alarm_push));
                awayPushModel.setStatus(protectionParam.getAway().getPushFlag() == 1);
                awayPushModel.setIoTType(AIIoTTypeEnum.MOTION);
                awayPushModel.setId(TYPE_PUSH);
                items.add(awayPushModel);
                ProtectionModel awayBuzzerModel = new ProtectionModel();
                awayBuzzerModel.setName(activity.getString(R.string.motion_detection_buzzer_label));
                awayBuzzerModel.setStatus(protectionParam.getAway().getBuzzerFlag() == 1);
                awayBuzzerModel.setIoTType(AIIoTTypeEnum.MOTION);
                awayBuzzerModel.setId(TYPE_BUZZER);
                items.add(awayBuzzerModel);
            } else if (protectionMode == ProtectionModeEnum.REMOVAL) {
                // The removal hub list is still filled with missing peripherals at status 0, even
                // though no hub rows are shown for this mode.
                List<ProtectionModeParam.HubBean> hubBeans = protectionParam.getRemoval().getHubList();
                addHubItems(ProtectionModeEnum.REMOVAL, hubBeans);
            }
        }
        // Added in every mode; setAlarmOn marks it as the footer row.
        ProtectionModel bottom_sensor_alarm_info = new ProtectionModel();
        bottom_sensor_alarm_info.setAlarmOn(true);
        items.add(bottom_sensor_alarm_info);
    }

    private void addHubRows(List<ProtectionModeParam.HubBean> hubList) {
        IoTHubInfo ioTHubInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getIoTHubInfo();
        // When the hub is unsupported or disconnected, no header, hub rows or divider are added.
        // applyEditedHubs then finds no divider to insert before.
        if (ioTHubInfo.isSupportHub() && ioTHubInfo.isHubConnect()) {
            ProtectionModel title = new ProtectionModel();
            title.setHeader(true);
            title.setName(activity.getString(R.string.scene_peripherals_alarm));
            items.add(title);

            if (hubList != null && hubList.size() > 0) {
                for (ProtectionModeParam.HubBean hubBean : hubList) {
                    ProtectionModel iotAlarm = new ProtectionModel();
                    // Only status 1 counts as on.
                    iotAlarm.setStatus(hubBean.getStatus() == 1);
                    setHubRowName(hubBean, iotAlarm);
                    iotAlarm.setIoTName(hubBean.getName());
                    iotAlarm.setIoTType(AIIoTTypeEnum.valueOfInt(hubBean.getType()));
                    iotAlarm.setIoTId(hubBean.getId());
                    iotAlarm.setEnableFlag(true);
                    items.add(iotAlarm);
                }
            }

            ProtectionModel dividerItem = new ProtectionModel();
            dividerItem.setDivider(true);
            items.add(dividerItem);
        }
    }

    /**
     * Types not listed keep the model's default empty name. The fixed indices need the gas array
     * to hold at least 5 entries, and the infrared and magnetism arrays at least 6.
     */
    private void setHubRowName(ProtectionModeParam.HubBean hubBean, ProtectionModel iotAlarm) {
        int type = hubBean.getType();
        if (type == AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue()) {//主机感烟
            iotAlarm.setName(activity.getString(R.string.setting_smoke_sensor_label));
        } else if (type == AIIoTTypeEnum.GAS_SENSOR.intValue()) {//燃气报警
            String[] gasNames = activity.getResources().getStringArray(R.array.gasName);
            if (gasNames != null) {
                iotAlarm.setName(gasNames[4]);
            }
        } else if (type == AIIoTTypeEnum.PIR.intValue()) {//人体红外
            String[] infraredNames = activity.getResources().getStringArray(R.array.infraredName);
            if (infraredNames != null) {
                iotAlarm.setName(infraredNames[5]);
            }
        } else if (type == AIIoTTypeEnum.DOOR_SWITCH.intValue()) { //门磁报警
            String[] magnetismNames = activity.getResources().getStringArray(R.array.magnetismName);
            if (magnetismNames != null) {
                iotAlarm.setName(magnetismNames[5]);
            }
        } else if (type == AIIoTTypeEnum.DOORBELL.intValue()) { //门铃
            iotAlarm.setName(activity.getString(R.string.doorbell_label));
        } else if (type == AIIoTTypeEnum.JACK.intValue()) { //智能开关类
            iotAlarm.setName(activity.getString(R.string.outlet_base_type_label));
        }
    }

    /**
     * On the first entry with the same type value and id, the entry's name is refreshed from the
     * cache and true is returned. A null or empty list returns false.
     */
    private boolean bindHubName(HubIoTBean bean, List<ProtectionModeParam.HubBean> hubList) {
        if (hubList == null || hubList.size() == 0) return false;
        for (ProtectionModeParam.HubBean _bean : hubList) {
            if (bean.getIoTType().intValue() == _bean.getType() && bean.getIoTId() == _bean.getId()) {
                _bean.setName(bean.getIoTName());
                return true;
            }
        }
        return false;
    }

    /**
     * Appends each cached peripheral, other than JACK and DOORBELL, that has no entry yet, with a
     * default status. HOME uses 1, except PIR which gets 0; AWAY uses 1; any other mode uses 0.
     * For example, cache [PIR#3, SMOKE#1] with a home list holding only SMOKE#1 appends PIR#3 at
     * status 0. hubList must be non-null whenever an unmatched peripheral exists.
     */
    private void addHubItems(ProtectionModeEnum mode, List<ProtectionModeParam.HubBean> hubList) {
        List<HubIoTBean> hubIoTBeanList = DeviceConfigCache.getInstance().getDeviceConfig(deviceId).getHubIoTList();
        // An empty cache returns early, so existing entries keep their names.
        if (hubIoTBeanList == null || hubIoTBeanList.size() == 0) return;
        for (HubIoTBean iotBean : hubIoTBeanList) {
            AIIoTTypeEnum type = iotBean.getIoTType();
            if (type != AIIoTTypeEnum.JACK && type != AIIoTTypeEnum.DOORBELL) {
                if (!bindHubName(iotBean, hubList)) {
                    if (mode == ProtectionModeEnum.HOME) {
                        ProtectionModeParam.HubBean _bean = toHubBean(iotBean);
                        int status = type == AIIoTTypeEnum.PIR ? 0 : 1;
                        _bean.setStatus(status);
                        hubList.add(_bean);
                    } else if (mode == ProtectionModeEnum.AWAY) {
                        ProtectionModeParam.HubBean _bean = toHubBean(iotBean);
                        _bean.setStatus(1);
                        hubList.add(_bean);
                    } else {
                        ProtectionModeParam.HubBean _bean = toHubBean(iotBean);
                        _bean.setStatus(0);
                        hubList.add(_bean);
                    }
                }
            }
        }
    }

    /**
     * Status is left for the caller to set by mode.
     */
    private ProtectionModeParam.HubBean toHubBean(HubIoTBean iotBean) {
        ProtectionModeParam.HubBean _bean = new ProtectionModeParam.HubBean();
        _bean.setId(iotBean.getIoTId());
        _bean.setName(iotBean.getIoTName());
        _bean.setType(iotBean.getIoTType().intValue());
        return _bean;
    }

    /**
     * Only the first MOTION entry is checked: its prop JSON is parsed, and the answer is whether a
     * face section is present. With no MOTION entry the result is false.
     */
    private boolean hasFaceDetection(String deviceId) {
        List<InnerIoTBean> list = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList();
        for (InnerIoTBean bean : list) {
            if (bean.getIoTType() == AIIoTTypeEnum.MOTION) {
                MotionProp motionProp = JsonSerializer.fromJson( bean.getProp(),MotionProp.class);
                return motionProp.getFace() != null;
            }
        }
        return false;
    }

    /**
     * Same lookup as hasFaceDetection, checking for a human section instead.
     */
    private boolean hasHumanDetection(String deviceId) {
        List<InnerIoTBean> list = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList();
        for (InnerIoTBean bean : list) {
            if (bean.getIoTType() == AIIoTTypeEnum.MOTION) {
                MotionProp motionProp = JsonSerializer.fromJson( bean.getProp(), MotionProp.class);
                return motionProp.getHuman() != null;
            }
        }
        return false;
    }

    /**
     * Returns the same object that addHubItems and applyEditedHubs change, so the caller sees all
     * edits.
     */
    public ProtectionModeParam getProtectionParam() {
        return protectionParam;
    }

    public void setListeners(RefreshListener refreshListener, ItemClickListener<ProtectionModel> itemClickListener) {
        this.refreshListener = refreshListener;
        this.itemClickListener = itemClickListener;
    }


    // 将编辑后的Hub项目应用到items列表及ProtectionModeParam对象
    public boolean applyEditedHubs(List<EditHubIotModel> edited) {
        // A null or empty edit list changes nothing and returns false.
        if (edited == null || edited.size() == 0) return false;

        // 暂存新增项
        ArrayList<ProtectionModel> pending = new ArrayList<>();

        // A row that already exists in items is removed when switched off and kept when on. A row
        // switched on with no match is queued to be inserted.
        for (EditHubIotModel model : edited) {
            boolean handled = removeMatchingItem(model);
            if (!handled && model.isStatus()) {
                ProtectionModel hm = new ProtectionModel();
                hm.setName(model.getName());
                hm.setIoTId(model.getIoTId());
                hm.setIoTType(model.getIoTType());
                hm.setIoTName(model.getIoTName());
                // New rows start off in REMOVAL mode and on otherwise, matching the status
                // applyHubChanges gives the new param entry.
                hm.setStatus(protectionMode != ProtectionModeEnum.REMOVAL);
                hm.setEnableFlag(true);
                pending.add(hm);
            }
        }

        // 将新增项插入到分割线前
        for (ProtectionModel moment : items) {
            // Each queued row is inserted at the same index, which reverses their order. Pending
            // [A, B] ends up as B, A, divider. With no divider row, queued rows never reach items,
            // but the param is still updated.
            if (moment.isDivider()) {
                int index = items.indexOf(moment);
                if (index == -1) continue;
                for (ProtectionModel hm : pending) {
                    items.add(index, hm);
                }
                // Leaving the for-each right after the inserts avoids a
                // ConcurrentModificationException from the changed list.
                break;
            }
        }

        // 更新protectionParam中的hubList
        ProtectionModeParam _param = protectionParam;
        List<ProtectionModeParam.HubBean> hubList = null;
        // Any mode other than HOME and AWAY uses the removal list.
        if (protectionMode == ProtectionModeEnum.HOME) {
            hubList = _param.getHome().getHubList();
        } else if (protectionMode == ProtectionModeEnum.AWAY) {
            hubList = _param.getAway().getHubList();
        } else {
            hubList = _param.getRemoval().getHubList();
        }
        // The result reports only param changes, not changes to items.
        return applyHubChanges(protectionMode, edited, hubList);
    }

    /**
     * Matches on the same enum constant and id, and stops at the first match. It returns true
     * whether or not the row was removed, so a row that is still on is not queued again.
     */
    private boolean removeMatchingItem(EditHubIotModel model) {
        // 查找items中的对应项，若该项已关闭则从列表中移除
        Iterator<ProtectionModel> itemIterator = items.iterator();
        while (itemIterator.hasNext()) {
            ProtectionModel pi = itemIterator.next();
            if (pi.getIoTType() == model.getIoTType() && pi.getIoTId() == model.getIoTId()) {
                if (!model.isStatus()) {
                    itemIterator.remove();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example in HOME mode: hubList [DOORBELL#2] with edits [DOORBELL#2 off, JACK#5 on]. The
     * doorbell entry is removed and JACK#5 is appended at status 1, so the result is true. A null
     * hubList returns false.
     */
    private boolean applyHubChanges(ProtectionModeEnum mode, List<EditHubIotModel> edited, List<ProtectionModeParam.HubBean> hubList) {
        if (edited == null || edited.size() == 0) return false;
        if (hubList == null) return false;
        boolean modified = false;
        for (EditHubIotModel model : edited) {
            boolean find = false;
            Iterator<ProtectionModeParam.HubBean> protectionIterator = hubList.iterator();
            while (protectionIterator.hasNext()) {
                ProtectionModeParam.HubBean hub = protectionIterator.next();
                // There is no break, so every duplicate entry for a switched-off peripheral is
                // removed.
                if (hub.getType() == model.getIoTType().intValue() && hub.getId() == model.getIoTId()) {
                    if (!model.isStatus()) {
                        protectionIterator.remove();
                        modified = true;
                    }
                    find = true;
                }
            }

            if (!find && model.isStatus()) {
                ProtectionModeParam.HubBean _bean = new ProtectionModeParam.HubBean();
                _bean.setStatus((mode == ProtectionModeEnum.REMOVAL) ? 0 : 1);
                _bean.setType(model.getIoTType().intValue());
                _bean.setId(model.getIoTId());
                _bean.setName(model.getIoTName());
                hubList.add(_bean);
                modified = true;
            }
        }
        return modified;
    }
}
