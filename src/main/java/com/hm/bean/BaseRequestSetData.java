/*
 * Holds no data, and toString always returns the same fixed label.
 */
package com.hm.bean;

public class BaseRequestSetData {

    @Override
    public String toString() {
        return "BaseRequestSetCommandData:" + "{" +
                "keyCode:" +","+
                "keyValue" + "}";
    }
}
