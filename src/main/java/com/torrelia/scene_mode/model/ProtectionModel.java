/*
 * Bindable row for the protection settings list. ProtectionViewModel builds one per detection,
 * header, hub peripheral, divider, push, buzzer or footer row, and flags mark which kind it is.
 * Only the header, divider and alarmOn setters call notifyPropertyChanged, so a bound view hears
 * later changes to just those three. Changing name, status or the other fields raises no
 * property-change event. Defaults are an empty name and description, status true and selected
 * false.
 */
package com.torrelia.scene_mode.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.torrelia.scene_mode.BR;

public class ProtectionModel extends BaseObservable {

    /**
     * 名称
     */
    private String name="";

    /**
     * 描述
     */
    private String description="";

    /**
     * Set true on rows built from hub entries, both in addHubRows and in applyEditedHubs.
     */
    private boolean enableFlag;

    /**
     * 是否是标题
     */
    private boolean header;

    /**
     * 是否是分割线
     */
    private boolean divider;

    /**
     * 开关状态
     */
    private boolean status = true;

    /**
     * 是否选中
     */
    private boolean selected = false;

    /**
     * 是否是列表底部项
     */
    private boolean alarmOn;

    /**
     * Set true only on the detection alarm row of the HOME and AWAY lists.
     */
    private boolean openFlag;

    /**
     * IoTId
     */
    private long IoTId;

    /**
     * IoTName
     */
    private String IoTName;

    /**
     * IoTType
     */
    private AIIoTTypeEnum IoTType;

    /**
     * Holds a row-type code from ProtectionViewModel: TYPE_DIVIDER on the detection alarm row, and
     * TYPE_PUSH or TYPE_BUZZER on those rows. Rows that never set it keep 0, which equals
     * TYPE_HEADER.
     */
    private int id;

    public void setHeader(boolean header) {
        this.header = header;
        // BR.header exists because isHeader is @Bindable; the same pairing holds for divider and
        // alarmOn.
        notifyPropertyChanged(BR.header);
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
        notifyPropertyChanged(BR.divider);
    }

    public void setAlarmOn(boolean alarmOn) {
        this.alarmOn = alarmOn;
        notifyPropertyChanged(BR.alarmOn);
    }

    /**
     * No notification is raised here, so a bound view does not update on its own when selection
     * changes.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public String getIoTName() {
        return IoTName;
    }

    public long getIoTId() {
        return IoTId;
    }

    public String getName() {
        return name;
    }

    public AIIoTTypeEnum getIoTType() {
        return IoTType;
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    @Bindable
    public boolean isDivider() {
        return divider;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    @Bindable
    public boolean isAlarmOn() {
        return alarmOn;
    }

    public boolean isEnableFlag() {
        return enableFlag;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    @Bindable
    public boolean isHeader() {
        return header;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setEnableFlag(boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setIoTName(String IoTName) {
        this.IoTName = IoTName;
    }

    public void setIoTId(long IoTId) {
        this.IoTId = IoTId;
    }

    public void setIoTType(AIIoTTypeEnum IoTType) {
        this.IoTType = IoTType;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setStatus(boolean status) {
        this.status = status;
    }
}
