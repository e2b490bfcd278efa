package com.hm.base.network;

/**
 * Reply of the PaaS module requests: respData is the Base64 JSON of the module data.
 */
public class ModuleResponse {
    private String code;
    private String msg;
    private String respData;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getRespData() {
        return respData;
    }

    /** Code "0" means the request succeeded. */
    public boolean isSuccess() {
        return "0".equals(code);
    }

    @Override
    public String toString() {
        return "ModuleResponse{code=" + code + ", msg=" + msg + ", respData=" + respData + "}";
    }
}
