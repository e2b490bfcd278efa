/*
 * Tags the server environment with an int code, 0 for production and 1 for test; only the
 * enum-to-int direction is provided.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 *  服务器类型枚举
 */
public enum  ServerEnvEnum {

    /**
     * 正式环境
     */
    PRODUCTION(0),

    /**
     * 测试环境
     */
    TEST(1);

    private int value;

    private ServerEnvEnum(int value) {
        this.value = value;
    }

    /**
     * 获取枚举类型对应的int值
     * @return 枚举类型对应的int值
     */
    public int intValue() {
        return value;
    }
}
