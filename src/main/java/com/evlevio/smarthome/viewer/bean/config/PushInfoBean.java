/*
 * Gathers the details a push registration carries: the push platform, the token, the push SDK
 * version name and code, the Android API level and the app version. The constructor takes every
 * value except the OS version, which it reads from the running device. Setters can later replace
 * any field, including the OS version. toString prints every field, the token included, for
 * logging or debugging.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Build;

import com.evlevio.smarthome.viewer.constant.PushPlatformEnum;

public class PushInfoBean {
    private PushPlatformEnum platform;
    private String pushToken;
    private String pushSDKVersionName;
    private String pushSDKVersionCode;
    private String osVersion;
    private String appVersion;

    /**
     * Each string argument is stored as given, with no null check.
     */
    public PushInfoBean(PushPlatformEnum platform, String pushToken, String pushSDKVersionName, String pushSDKVersionCode, String appVersion) {
        this.platform = platform;
        this.pushToken = pushToken;
        this.pushSDKVersionName = pushSDKVersionName;
        this.pushSDKVersionCode = pushSDKVersionCode;
        // Stores the device API level as a decimal string at construction time, so the value
        // reflects the device that created the object.
        this.osVersion = String.valueOf(Build.VERSION.SDK_INT);
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public PushPlatformEnum getPlatform() {
        return platform;
    }

    public String getPushSDKVersionCode() {
        return pushSDKVersionCode;
    }

    public String getPushSDKVersionName() {
        return pushSDKVersionName;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPlatform(PushPlatformEnum platform) {
        this.platform = platform;
    }

    public void setPushSDKVersionCode(String pushSDKVersionCode) {
        this.pushSDKVersionCode = pushSDKVersionCode;
    }

    public void setPushSDKVersionName(String pushSDKVersionName) {
        this.pushSDKVersionName = pushSDKVersionName;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    @Override
    public String toString() {
        // Wraps each string field in single quotes, so a null field prints as 'null'.
        return "PushInfoBean{" +
                "platform=" + platform +
                ", pushToken='" + pushToken + '\'' +
                ", pushSDKVersionName='" + pushSDKVersionName + '\'' +
                ", pushSDKVersionCode='" + pushSDKVersionCode + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                '}';
    }
}
