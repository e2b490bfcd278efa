/*
 * Holds the 3D gesture type codes and a static converter between two numberings of them, which is
 * reached without the singleton.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;

import kotlin.annotation.AnnotationRetention;

import kotlin.jvm.JvmStatic;

/**
 * 3D手势类型
 */
public final class ThreeDGestureType {
    public static final int NONSUPPORT = 0;
    public static final int THREE_D_CENTER = 1;
    public static final int THREE_D_POSITION = 2;

    @NonNull
    public static final ThreeDGestureType INSTANCE = new ThreeDGestureType();

    private ThreeDGestureType() {}

    // center and position are swapped between the two sides
    @JvmStatic
    public static final int getThreeDType(int type) {
        // For example, 1 returns 2 and 2 returns 1, while 0 is returned unchanged.
        switch (type) {
            case NONSUPPORT:
                return NONSUPPORT;
            case THREE_D_CENTER:
                return THREE_D_POSITION;
            case THREE_D_POSITION:
                return THREE_D_CENTER;
            default:
                // Any other input, such as 3 or a negative value, yields -1. That value matches no
                // constant, so callers must check for it.
                return -1;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface ThreeDType {}
}
