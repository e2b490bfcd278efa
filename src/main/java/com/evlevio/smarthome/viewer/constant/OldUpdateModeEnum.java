/*
 * Converts between an update mode code, 0 to 2, and its constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
* description ：老的升级模式
*/

public enum OldUpdateModeEnum {
    UNKNOWN(-1),
    NO_UPDATE(0),
    NEED_UPDATE(1),
    MUST_UPDATE(2);


    private int value;

    private OldUpdateModeEnum(int value){
        this.value=value;
    }

    /**
     * Unlisted codes, including -1, give UNKNOWN, so UNKNOWN round-trips through its own code.
     */
    public static OldUpdateModeEnum valueOfInt(int intValue) {
        switch (intValue) {
            case 0:
                return NO_UPDATE;
            case 1:
                return NEED_UPDATE;
            case 2:
                return MUST_UPDATE;
            default:
                return UNKNOWN;
        }
    }

    public int intValue() {
        return value;
    }
}
