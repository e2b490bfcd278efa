package com.torrelia.grouping.callBack;

/**
 * The group was named and saved.
 */
public interface SaveGroupingCallBack {
    void saveDataCallBack();
}
