/*
 * Extends HumanNBean with a trace flag that starts as "0"; getTrace tests for "1", while
 * getHumanTrace returns the raw text.
 */
package com.evlevio.smarthome.viewer.bean.prop;

public class HumanTraceBean extends HumanNBean {
    private String Trace;

    public HumanTraceBean() {
        this.Trace = "0";
    }

    public String getHumanTrace() {
        return this.Trace;
    }

    public boolean getTrace() {
        return this.Trace.equals("1");
    }

    public void setTrace(String Trace) {
        this.Trace = Trace;
    }
}
