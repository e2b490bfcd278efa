/*
 * Holds the settings for a direct-connection gateway setup, namely context, the direct-mode
 * listener, time limit and group id, through chainable setters and plain getters. It carries no
 * Wi-Fi name or password; IZJAPDirectActivator takes those as startConfig arguments instead.
 */
package com.evlevio.smarthome.viewer.api.activator.builder;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.activator.callback.IAPDirectActivatorListener;

public class APDirectActivatorBuilder {

    private Context mContext;

    private IAPDirectActivatorListener mListener;


    /**
     * 配网时间
     */
    private long timeOut = 90 * 1000;

    /**
     * 待添加的设备用于组
     */
    private String groupId;

    public APDirectActivatorBuilder setContext(Context context) {
        this.mContext = context;
        return this;
    }

    /**
     * Only the direct-mode listener type is accepted here, which adds the Wi-Fi list and
     * direct-success callbacks to the general ones.
     */
    public APDirectActivatorBuilder setListener(IAPDirectActivatorListener listener) {
        this.mListener = listener;
        return this;
    }

    public APDirectActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public APDirectActivatorBuilder setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public IAPDirectActivatorListener getListener() {
        return mListener;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public String getGroupId() {
        return groupId;
    }
}
