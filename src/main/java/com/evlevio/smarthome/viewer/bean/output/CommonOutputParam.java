/*
 * Wraps a single control-type string, set at construction or later, with no parsing and no
 * default.
 */
package com.evlevio.smarthome.viewer.bean.output;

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
