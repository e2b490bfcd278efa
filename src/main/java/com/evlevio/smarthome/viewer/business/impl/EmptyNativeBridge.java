/*
 * A final class with no fields or methods, so it holds no state.
 */
package com.evlevio.smarthome.viewer.business.impl;

public final class EmptyNativeBridge {

}
