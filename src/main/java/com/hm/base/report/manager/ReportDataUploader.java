package com.hm.base.report.manager;

import com.hm.base.HmBaseApplication;

/**
 * Holds the report data manager the application sets up at start, and refreshes the report
 * server address when the login state changes.
 */
public class ReportDataUploader {

    /** Set by the application when it initialises reporting. */
    public static GlobalDataManager instance;

    private static final ReportDataUploader UPLOADER = new ReportDataUploader();

    private ReportDataUploader() {
    }

    public static ReportDataUploader getInstance() {
        return UPLOADER;
    }

    /** The manager set by the application, or a new one for it when none was set yet. */
    public static synchronized GlobalDataManager getGlobalDataManager() {
        if (instance == null) {
            instance = GlobalDataManager.Companion.getInstance(HmBaseApplication.getInstance());
        }
        return instance;
    }

    /** Fetches the report server address for the login state. */
    public void refresh(boolean isLogin) {
        getGlobalDataManager().getReportAddress(isLogin);
    }
}
