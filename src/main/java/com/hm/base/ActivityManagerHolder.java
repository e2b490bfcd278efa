package com.hm.base;

/** The activity manager under the holder name some screens use. */
public class ActivityManagerHolder {

    public static ActivityManager getInstance() {
        return ActivityManager.getInstance();
    }
}
