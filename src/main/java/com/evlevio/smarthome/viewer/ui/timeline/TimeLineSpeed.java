/*
 * Playback speed codes: fixed multipliers, plus SMART and SMARTING values.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

public interface TimeLineSpeed {
    int SMART = 100;
    int _16x = 16;
    int _8x = 8;
    int _4x = 4;
    int _3x = 3;
    int _2x = 2;
    int COMMON = 1;
    int SMARTING =  101;
}
