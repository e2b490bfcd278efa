/*
 * Wraps a single control-type string, set through the constructor or setter and returned
 * unchanged.
 */
package com.torrelia.framwork.bean.output;

public class CommonOutputParam {
    private String CtrlType;

    public CommonOutputParam(String ctrlType) {
        CtrlType = ctrlType;
    }

    public String getCtrlType() {
        return CtrlType;
    }

    public void setCtrlType(String ctrlType) {
        CtrlType = ctrlType;
    }
}
