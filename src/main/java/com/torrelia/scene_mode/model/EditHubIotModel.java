/*
 * Serializable data row for the hub peripheral edit list. EditHubIoTViewModel fills one title row
 * plus one row per doorbell or outlet peripheral. ProtectionViewModel.applyEditedHubs reads each
 * row's type, id, name and status back to add or drop protection entries.
 */
package com.torrelia.scene_mode.model;

import androidx.annotation.Keep;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

import java.io.Serializable;

@Keep
public class EditHubIotModel implements Serializable {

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
     * 名称
     */
    private String name;

    private boolean enableFlag;

    /**
     * 是否已在防护列表中
     */
    private boolean status;
    /**
     * EditHubIoTViewModel sets this to the row's index in the cached hub peripheral list, not to
     * the peripheral id.
     */
    private int id;

    /**
     * 是否是标题项
     */
    private boolean isTitle;


    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public long getIoTId() {
        return IoTId;
    }

    public void setIoTId(long IoTId) {
        this.IoTId = IoTId;
    }

    public String getIoTName() {
        return IoTName;
    }

    public void setIoTName(String IoTName) {
        this.IoTName = IoTName;
    }

    public AIIoTTypeEnum getIoTType() {
        return IoTType;
    }

    public void setIoTType(AIIoTTypeEnum IoTType) {
        this.IoTType = IoTType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * True when the mode's hub list already has an entry with the same type value and id;
     * applyEditedHubs treats false as a request to remove that entry.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * A title row carries no peripheral data, so its type stays null and its ids stay 0.
     */
    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }
}
