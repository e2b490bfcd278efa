/*
 * Extends MotionNBean with a trace flag that starts as "0"; getTrace tests for "1", while
 * getMotionTrace returns the raw text.
 */
package com.evlevio.smarthome.viewer.bean.prop;

public class MotionTraceBean extends MotionNBean {
    private String Trace;

    public MotionTraceBean() {
        this.Trace = "0";
    }

    public String getMotionTrace() {
        return this.Trace;
    }

    public boolean getTrace() {
        return this.Trace.equals("1");
    }

    public void setTrace(String Trace) {
        this.Trace = Trace;
    }
}
