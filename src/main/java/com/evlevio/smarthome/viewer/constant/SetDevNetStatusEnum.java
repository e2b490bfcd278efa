/*
 * Lists the states a device reports while getting online, each with an int code, and converts
 * codes to constants and back.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 设备联网状态
 */

public enum SetDevNetStatusEnum {
    /**
     * Codes from 10 up to 100 rise through the connection states, codes above 100 report failures,
     * and -1 is the fallback for anything unrecognised.
     */
    UNKNOWN(-1),                //未知
    GET_ADDR(10),                //解析服务器地址中
    CONNECT_SERVER(20),          //连接服务器中
    RECONNECT_SERVER(21),        //重新连接服务器
    REGISTER(40),               //注册中
    AUTH(60),                   //认证中
    EXIST_GROUP(70),            //分组已存在
    JOIN_GROUP(80),             //添加到分组中
    OK(100),                    //正常
    ERR_REGSTER(101),           //注册失败(服务器问题,请稍后重试)
    ERR_AUTH(110);              //认证失败（SN错误/凭据错误,请稍后重试)

    private int value;

    private SetDevNetStatusEnum(int value) {
        this.value = value;
    }

    /**
     * Returns the code stored at construction, for example 60 for AUTH.
     */
    public int intValue() {
        return value;
    }

    /**
     * The cases are listed out of numeric order but cover every constant except UNKNOWN. Any other
     * code, such as -1, 0 or 90, maps to UNKNOWN, which then gives back -1 through intValue.
     */
    public static SetDevNetStatusEnum valueOfInt(int value) {
        SetDevNetStatusEnum videoEncType;
        switch (value) {
            case 10:
                videoEncType = GET_ADDR;
                break;
            case 40:
                videoEncType = REGISTER;
                break;
            case 60:
                videoEncType = AUTH;
                break;
            case 70:
                videoEncType = EXIST_GROUP;
                break;
            case 80:
                videoEncType = JOIN_GROUP;
                break;
            case 110:
                videoEncType = ERR_AUTH;
                break;
            case 20:
                videoEncType = CONNECT_SERVER;
                break;
            case 21:
                videoEncType = RECONNECT_SERVER;
                break;
            case 100:
                videoEncType = OK;
                break;
            case 101:
                videoEncType = ERR_REGSTER;
                break;
            default:
                videoEncType = UNKNOWN;
                break;
        }

        return videoEncType;
    }

}
