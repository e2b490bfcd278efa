/*
 * Defines the message filter codes 0, 1 and 2 and normalises an incoming code to one of them.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;

import kotlin.annotation.AnnotationRetention;

import kotlin.jvm.JvmStatic;

public final class MessageOptionType {
    public static final int FOR_EVENT = 0;  //所有类型消息  0
    public static final int FOR_ALL = 1;    //所有消息  1
    public static final int FOR_DAY = 2;    //天级包消息  2

    @NonNull
    public static final MessageOptionType INSTANCE = new MessageOptionType();
    private MessageOptionType(){
    }

    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface OptionType{}

    /**
     * Returns 1 and 2 as given, and anything else, including a negative or out-of-range value such
     * as 5, collapses to 0, the FOR_EVENT code, so the result is always in 0..2.
     */
    @JvmStatic
    public static final int getOptionType(@OptionType int type){
        switch (type){
            case FOR_ALL:
                return 1;
            case FOR_DAY: return 2;
            default: return 0;
        }
    }
}
