/*
 * Pairs one outgoing Bluetooth message with the listener for its outcome. msg, listener and the
 * protocol flag are fixed at construction, and only writeSuccess changes afterwards.
 */
package com.evlevio.smarthome.viewer.bean;

import com.evlevio.smarthome.viewer.api.addDevice.bluetooth.OnBleWriteListener;

/**
 * 待写入蓝牙设备的一条数据、其结果监听与协议版本，以及写入是否已得到应答。
 */
public class BleWriteDate {
    /**
     * The array is kept by reference, not copied, so changing it after construction changes what
     * getMsg returns.
     */
    private final byte[] msg;
    private final OnBleWriteListener listener;
    private final boolean towardsTheNewProtocol;
    /**
     * Volatile, so a flag set on the thread that sees the reply is visible to a thread checking
     * for a timeout.
     */
    private volatile boolean writeSuccess;

    public BleWriteDate(byte[] msg, OnBleWriteListener listener, boolean towardsTheNewProtocol) {
        this.msg = msg;
        this.listener = listener;
        this.towardsTheNewProtocol = towardsTheNewProtocol;
    }

    public byte[] getMsg() {
        return msg;
    }

    public OnBleWriteListener getListener() {
        return listener;
    }

    public boolean isTowardsTheNewProtocol() {
        return towardsTheNewProtocol;
    }

    public boolean isWriteSuccess() {
        return writeSuccess;
    }

    public void setWriteSuccess(boolean writeSuccess) {
        this.writeSuccess = writeSuccess;
    }
}
