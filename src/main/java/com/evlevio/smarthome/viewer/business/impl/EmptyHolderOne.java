/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package com.evlevio.smarthome.viewer.business.impl;

public final class EmptyHolderOne {
}
