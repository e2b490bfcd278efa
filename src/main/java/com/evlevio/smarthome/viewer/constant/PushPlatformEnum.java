/*
 * Maps each push platform to a fixed string code, "1" through "9", which getTypeName reads back.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 推送平台枚举
 */
public enum PushPlatformEnum {

    GETUI("1"),
    IOS("2"),
    XG("3"),
    XIAOMI("4"),
    HUAWEI("5"),
    OPPO("6"),
    FCM("7"),
    VIVO("8"),
    ALIYUN("9");


    /**
     * Set once in the constructor and never reassigned; each constant carries a distinct code.
     */
    private String typeName;

    private PushPlatformEnum(String typeName){
        this.typeName = typeName;
    }

    /**
     * 获取平台名称
     * @return 平台字符串标识符
     */
    public String getTypeName() {
        return typeName;
    }
}
