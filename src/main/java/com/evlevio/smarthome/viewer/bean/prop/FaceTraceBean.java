/*
 * Adds a trace flag to FaceNBean; it starts empty, so getTrace stays false until the flag is set
 * to "1".
 */
package com.evlevio.smarthome.viewer.bean.prop;

public class FaceTraceBean extends FaceNBean {
    private String Trace = "";

    public FaceTraceBean() {
    }

    public boolean getTrace() {
        return this.Trace.equals("1");
    }

    public void setTrace(String Trace) {
        this.Trace = Trace;
    }
}
