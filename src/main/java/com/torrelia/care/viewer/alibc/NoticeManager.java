package com.torrelia.care.viewer.alibc;

import com.torrelia.care.modelBean.AppVersionNotice;
import com.torrelia.care.modelBean.DeviceVersionNotice;

/**
 * Keeps the latest release notices in memory for the screens that show them: the firmware notice
 * for the upgrade screens (getNotice and getVersionNotice both return it) and the app notice for
 * the main screen. Either is null until one has been received.
 */
public class NoticeManager {
    private static volatile NoticeManager instance;

    private DeviceVersionNotice versionNotice;
    private AppVersionNotice appVersionNotice;

    private NoticeManager() {
    }

    public static NoticeManager getInstance() {
        if (instance == null) {
            synchronized (NoticeManager.class) {
                if (instance == null) {
                    instance = new NoticeManager();
                }
            }
        }
        return instance;
    }

    public synchronized DeviceVersionNotice getNotice() {
        return versionNotice;
    }

    public synchronized DeviceVersionNotice getVersionNotice() {
        return versionNotice;
    }

    public synchronized void setVersionNotice(DeviceVersionNotice notice) {
        this.versionNotice = notice;
    }

    public synchronized AppVersionNotice getAppVersionNotice() {
        return appVersionNotice;
    }

    public synchronized void setAppVersionNotice(AppVersionNotice notice) {
        this.appVersionNotice = notice;
    }
}
