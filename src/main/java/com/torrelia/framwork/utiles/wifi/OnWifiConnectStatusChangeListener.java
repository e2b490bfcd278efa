package com.torrelia.framwork.utiles.wifi;

/**
 * Result of a WifiUtils connection attempt. status is one of WifiUtils.STATUS_CONNECTED (2),
 * STATUS_ENABLE_FAILED (-2) or STATUS_TIMEOUT (-11); connected is true only with STATUS_CONNECTED.
 * onConnect comes just before the successful status, with the router's addresses.
 */
public abstract class OnWifiConnectStatusChangeListener {

    public abstract void onConnectStatusChanged(boolean connected, int status);

    public abstract void onConnect(WifiInfo2 wifiInfo);
}
