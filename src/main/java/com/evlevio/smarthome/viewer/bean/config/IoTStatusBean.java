/*
 * Holds the status of one IoT item as three raw values: a type code, an id and a status code.
 * Unlike the other beans, getIoTType returns the int itself rather than an enum.
 */
package com.evlevio.smarthome.viewer.bean.config;

public class IoTStatusBean implements Cloneable {
    private int IoTType;
    private long IoTId;
    private int status;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public long getIoTId() {
        return IoTId;
    }

    public int getIoTType() {
        return IoTType;
    }

    public int getStatus() {
        return status;
    }

    public void setIoTId(long IoTId) {
        this.IoTId = IoTId;
    }

    public void setIoTType(int IoTType) {
        this.IoTType = IoTType;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
