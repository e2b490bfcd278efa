/*
 * Describes the network state of a device: connection type, signal type and strength, and address
 * details such as IP, MAC, subnet mask, gateway, Wi-Fi SSID and SIM card. The connection type is
 * kept as a raw int and only turned into a NetWorkTypeEnum when read, while toString prints the
 * raw int. Copies come from clone, which needs no extra work for these fields.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;

public class NetworkBean implements Cloneable {

    /**
     * Raw type code as given to setNetType; getNetType converts it on every call instead of
     * storing the enum.
     */
    private int    netType;
    private int    signalType;
    private int    signalStrength;

    private String ipAddress;
    private String macAddress;
    private String wifiSSID;
    private String simCard;
    private String netMask;       // 子网掩码
    private String gateWay;

    /**
     * The field-by-field copy from Object.clone is enough here because every field is an int or an
     * immutable String, so the copy and the original share nothing that can change. Being
     * protected, it can be called only from this package or a subclass.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        NetworkBean network = (NetworkBean) super.clone();
        return network;
    }

    public String getGateWay() {
        return gateWay;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getNetMask() {
        return netMask;
    }

    /**
     * Returns the enum that NetWorkTypeEnum.valueOfInt maps the stored code to, not the int
     * itself.
     */
    public NetWorkTypeEnum getNetType() {
        return NetWorkTypeEnum.valueOfInt(netType);
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public int getSignalType() {
        return signalType;
    }

    public String getSimCard() {
        return simCard;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setGateWay(String gateWay) {
        this.gateWay = gateWay;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setSignalType(int signalType) {
        this.signalType = signalType;
    }

    public void setSimCard(String simCard) {
        this.simCard = simCard;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NetworkBean{");
        builder.append("netType=").append(netType);
        builder.append(", signalType=").append(signalType);
        builder.append(", signalStrength=").append(signalStrength);
        builder.append(", ipAddress='").append(ipAddress).append('\'');
        builder.append(", macAddress='").append(macAddress).append('\'');
        builder.append(", wifiSSID='").append(wifiSSID).append('\'');
        builder.append(", simCard='").append(simCard).append('\'');
        builder.append(", netMask='").append(netMask).append('\'');
        builder.append(", gateWay='").append(gateWay).append('\'');
        builder.append('}');
        return builder.toString();
    }
}
