/*
 * Collects the settings for a hotspot-based gateway setup session, namely context, callback
 * listener, target Wi-Fi name and password, time limit and group id, through setters that each
 * return this for chaining, then hands them back through plain getters. No setter checks its
 * argument, so null or empty values reach the getters unchanged; only the time limit has a
 * default.
 */
package com.evlevio.smarthome.viewer.api.activator.builder;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.activator.callback.IActivatorListener;

public class APActivatorBuilder {

    private Context mContext;

    private IActivatorListener mListener;

    private String ssid;

    private String password;

    /**
     * 配网时间
     */
    private long timeOut = 90 * 1000;

    /**
     * 待添加的设备用于组
     */
    private String groupId;

    public APActivatorBuilder setContext(Context context) {
        this.mContext = context;
        return this;
    }

    public APActivatorBuilder setListener(IActivatorListener listener) {
        this.mListener = listener;
        return this;
    }

    public APActivatorBuilder setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public APActivatorBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    /**
     * Stored without checks, so zero or a negative value replaces the default of 90 * 1000, that
     * is 90000.
     */
    public APActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public APActivatorBuilder setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public IActivatorListener getListener() {
        return mListener;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public String getGroupId() {
        return groupId;
    }
}
