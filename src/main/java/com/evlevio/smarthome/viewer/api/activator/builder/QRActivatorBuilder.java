/*
 * Holds the settings for a QR-code gateway setup, namely Wi-Fi name and password, group id and
 * token, the QR listener, and flags for Wi-Fi-only setup, a 4G camera and a 4G-capable gateway
 * scan, set through chainable setters. Its string getters never return null: an unset ssid,
 * password, groupId or groupToken comes back as an empty string. An unset context is filled in
 * from the SDK singleton on first read, so callers may skip setContext.
 */
package com.evlevio.smarthome.viewer.api.activator.builder;

import app.viewer.ViewerSdkImpl;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.activator.callback.IQRActivatorListener;

public class QRActivatorBuilder {

    private Context mContext;

    private IQRActivatorListener mListener;

    private String ssid;

    private String password;

    /**
     * wifi / 4G 二合
     */
    private boolean onlySetWiFi;


    private String groupId;

    private String groupToken;

    /**
     * 当前添加的设备是4G设备
     */
    private boolean is4GCamera;

    /**
     * 当前扫描4G网关
     * 用于创建特定的二维码内容
     */
    private boolean isScanSupport4G;

    public QRActivatorBuilder setContext(Context context) {
        this.mContext = context;
        return this;
    }

    public QRActivatorBuilder setListener(IQRActivatorListener listener) {
        this.mListener = listener;
        return this;
    }

    public QRActivatorBuilder setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public QRActivatorBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public QRActivatorBuilder setOnlySetWiFi(boolean onlySetWiFi) {
        this.onlySetWiFi = onlySetWiFi;
        return this;
    }

    public QRActivatorBuilder setScanSupport4G(boolean scanSupport4G) {
        isScanSupport4G = scanSupport4G;
        return this;
    }

    public QRActivatorBuilder setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public QRActivatorBuilder setGroupToken(String groupToken) {
        this.groupToken = groupToken;
        return this;
    }

    /**
     * The argument named cellularFlag is stored as is4GCamera and read back by is4GCamera().
     */
    public QRActivatorBuilder set4GCamera(boolean cellularFlag) {
        this.is4GCamera = cellularFlag;
        return this;
    }

    public boolean isOnlySetWiFi() {
        return onlySetWiFi;
    }

    public boolean isScanSupport4G() {
        return isScanSupport4G;
    }

    /**
     * Falls back to ViewerSdkImpl's context only when none was set, and caches it in mContext, so
     * every later call returns that same object.
     */
    public Context getContext() {
        if (mContext == null) {
            mContext = ViewerSdkImpl.getInstance().getContext();
        }
        return mContext;
    }

    public IQRActivatorListener getListener() {
        return mListener;
    }

    public String getSsid() {
        return ssid == null ? "" : ssid;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public String getGroupId() {
        return groupId == null ? "" : groupId;
    }

    public String getGroupToken() {
        return groupToken == null ? "" : groupToken;
    }

    public boolean is4GCamera() {
        return is4GCamera;
    }
}
