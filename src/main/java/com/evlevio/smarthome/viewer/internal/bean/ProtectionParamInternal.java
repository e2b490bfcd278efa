/*
 * Plain holder for an integer mode and a string parameter, which @Keep preserves from shrinking.
 */
package com.evlevio.smarthome.viewer.internal.bean;

import androidx.annotation.Keep;

@Keep
public class ProtectionParamInternal {
    private int curMode;
    private String param;

    public void setCurMode(int curMode){
        this.curMode = curMode;
    }

    public void setParam(String param){
        this.param = param;
    }

    public int getCurMode(){
        return curMode;
    }

    public String getParam(){
        return param;
    }
}
