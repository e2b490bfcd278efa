/*
 * Holds the supported fence event codes, 1 for motion and 2 for humanoid detection, and a static
 * check that returns either code unchanged.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;

import kotlin.annotation.AnnotationRetention;

import kotlin.jvm.JvmStatic;

public final class EventSupporFenceType {
    @NonNull
    public static final EventSupporFenceType INSTANCE = new EventSupporFenceType();
    private EventSupporFenceType(){
    }
    /**
     * A member-less, source-retained marker for int parameters meant to carry one of these codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface SupporFenceType{}
    public static final int MOTION_DETECTION = 1;
    public static final int HUMANOID_DETECTION = 2;
    @JvmStatic
    public static final int getSupporFenceEventType(@SupporFenceType int type){
        switch (type){
            case MOTION_DETECTION:
                return MOTION_DETECTION;
            case HUMANOID_DETECTION:
                return HUMANOID_DETECTION;
            // Every other value, such as 0 or 3, yields -1.
            default: return -1;
        }
    }
}
