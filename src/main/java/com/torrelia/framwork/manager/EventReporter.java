package com.torrelia.framwork.manager;

import com.google.gson.Gson;
import com.hm.base.report.manager.ReportDataUploader;

import java.util.Map;

/** Stores an event's parameters as a report record; the report manager uploads it. */
public class EventReporter {

    public static void reportEvent(Map<String, String> params) {
        if (params == null) {
            return;
        }
        ReportDataUploader.getGlobalDataManager().saveReportData(0, new Gson().toJson(params));
    }
}
