package com.torrelia.care.viewer.JsBridge.bean;

/**
 * Failure answered to the page: an error code and its message.
 */
public class ErrorRsp {

    private int code;
    private String msg;

    public ErrorRsp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
