package com.evlevio.smarthome.viewer.bean.config;

import androidx.annotation.NonNull;

/**
 * Wi-Fi state values, stored as given with no range check.
 */
public class WiFiBean implements Cloneable {

    private int connectFlag;
    private int signalStrength;
    private int security;
    private String wifiSSID;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // A shallow copy is complete, because the fields are ints and one String.
        WiFiBean cloneObj = (WiFiBean) super.clone();
        return cloneObj;
    }

    /**
     * Gets connect flag.
     *
     * @return the connect flag
     */
    public int getConnectFlag() {
        return connectFlag;
    }

    /**
     * Gets security.
     *
     * @return the security
     */
    public int getSecurity() {
        return security;
    }

    /**
     * Gets signal strength.
     *
     * @return the signal strength
     */
    public int getSignalStrength() {
        return signalStrength;
    }

    /**
     * Gets wifi ssid.
     *
     * @return the wifi ssid
     */
    public String getWifiSSID() {
        return wifiSSID;
    }

    /**
     * Sets connect flag.
     *
     * @param connectFlag the connect flag
     */
    public void setConnectFlag(int connectFlag) {
        this.connectFlag = connectFlag;
    }

    /**
     * Sets security.
     *
     * @param security the security
     */
    public void setSecurity(int security) {
        this.security = security;
    }

    /**
     * Sets signal strength.
     *
     * @param signalStrength the signal strength
     */
    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    /**
     * Sets wifi ssid.
     *
     * @param wifiSSID the wifi ssid
     */
    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints in the form "connectFlag:1,signalStrength:80,security:3,wifiSSID:x", and shows
        // wifiSSID as null when it is unset.
        return "connectFlag:" + connectFlag +
                ",signalStrength:" + signalStrength +
                ",security:" + security +
                ",wifiSSID:" + wifiSSID;
    }
}
