/*
 * Holds one event key string constant; the private constructor leaves INSTANCE as the only
 * instance.
 */
package com.evlevio.smarthome.viewer.api.analysis;

public final class AnalysisConst {
    private AnalysisConst() { }
    public static final AnalysisConst INSTANCE = new AnalysisConst();
    public static final String EVENT_KEY = "event_name";

}
