/*
 * Lists the zoom capability codes 1 to 4 and a static check that passes a known code through
 * unchanged.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;

import kotlin.annotation.AnnotationRetention;

import kotlin.jvm.JvmStatic;

/**
 * **************************************************************************************************
 * 变倍能力类型
 * 4：APP电子变倍
 * *****************************************************************************************************
 */
public final class ZoomAbilityMode {
    /**
     * 全向上
     */
    public static final int ALL_WAY_UP = 1;
    /**
     * 指定倍数
     */
    public static final int SPECIFIED_MULTIPLE = 2;
    /**
     * ALL_SUPPORT
     */
    public static final int ALL_SUPPORT = 3;
    /**
     * APP 电子变倍
     */
    public static final int APP_ELECTRONIC_ZOOM = 4;

    @NonNull
    public static final ZoomAbilityMode INSTANCE = new ZoomAbilityMode();

    private ZoomAbilityMode() {}

    @JvmStatic
    public static final int getZoomAbilityMode(int type) {
        // Each known code returns itself, so the switch acts as a validity test rather than a
        // translation; for example, 3 returns 3.
        switch (type) {
            case ALL_WAY_UP:
                return ALL_WAY_UP;
            case SPECIFIED_MULTIPLE:
                return SPECIFIED_MULTIPLE;
            case ALL_SUPPORT:
                return ALL_SUPPORT;
            case APP_ELECTRONIC_ZOOM:
                return APP_ELECTRONIC_ZOOM;
            default:
                // Zero is not a defined mode here, so 0 falls to this branch just like 5 or -2 and
                // returns -1. Callers must treat -1 as unknown.
                return -1;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface ZoomAbilityModeDef {}
}
