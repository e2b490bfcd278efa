/*
 * Defines the fill-light mode codes AUTO 1, OPEN 2 and CLOSE 4, and converts a code into a
 * zero-based position: AUTO 0, OPEN 1, CLOSE 2.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;

import kotlin.annotation.AnnotationRetention;

import kotlin.jvm.JvmStatic;

public final class FillLightModeEnum {
    /**
     * UNKNOWN has the same value, -1, that getOptionType returns for an unrecognised code.
     */
    public static final int UNKNOWN = -1;
    public static final int AUTO = 1;
    public static final int OPEN = 2;
    public static final int CLOSE = 4;

    @NonNull
    public static final FillLightModeEnum INSTANCE = new FillLightModeEnum();
    private FillLightModeEnum(){

    }

    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface OptionType{}

    @JvmStatic
    public static final int getOptionType(@OptionType int type){
        switch (type){
            case AUTO:
                return 0;
            case OPEN:
                return 1;
            case CLOSE:
                return 2;
            // Codes such as 3 or 0 are not modes and return -1.
            default: return -1;
        }
    }

}
