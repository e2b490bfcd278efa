/*
 * Final class that declares no fields, constructors or methods.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

public final class TimeLineUtils {
}
