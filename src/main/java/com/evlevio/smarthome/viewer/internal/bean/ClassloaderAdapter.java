/*
 * Returns the class loader that loaded this class; @Keep preserves it.
 */
package com.evlevio.smarthome.viewer.internal.bean;

import androidx.annotation.Keep;

@Keep
public class ClassloaderAdapter {
    public static ClassLoader getClassLoader(){
        return ClassloaderAdapter.class.getClassLoader();
    }
}
