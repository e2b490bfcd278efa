/*
 * Defines the two zoom type codes, APP_ZOOM as 0 and DEVICE_ZOOM as 1, with a static pass-through
 * validator.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;

import kotlin.annotation.AnnotationRetention;

import kotlin.jvm.JvmStatic;

/**
 * 变倍类型
 */
public final class ZoomType {

    /**
     * APP_ZOOM
     */
    public static final int APP_ZOOM = 0;
    /**
     * DEVICE_ZOOM
     */
    public static final int DEVICE_ZOOM = 1;

    @NonNull
    public static final ZoomType INSTANCE = new ZoomType();

    private ZoomType() {}

    @JvmStatic
    public static final int getZoomType(int type) {
        // Unlike in ZoomAbilityMode, 0 is valid here: 0 and 1 return themselves, and anything
        // else, such as 2, returns -1.
        switch (type) {
            case APP_ZOOM:
                return APP_ZOOM;
            case DEVICE_ZOOM:
                return DEVICE_ZOOM;
            default:
                return -1;
        }
    }

    /**
     * This marker has source retention and no members, so it is gone after compilation and
     * enforces nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface ZoomTypeDef {}
}
