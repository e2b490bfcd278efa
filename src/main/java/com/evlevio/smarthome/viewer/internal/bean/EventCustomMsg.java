/*
 * Holds two flags stored as "1" or "0" strings. Both start false, and the getters read true only
 * for exactly "1".
 */
package com.evlevio.smarthome.viewer.internal.bean;

import androidx.annotation.Keep;

@Keep
public class EventCustomMsg {
    private String del = "0";
    private String ans = "0";
    public void setAns(boolean answer){
        this.ans = answer?"1":"0";
    }
    public void setDel(boolean delete){
        this.del = delete?"1":"0";
    }
    public boolean getAns(){
        return "1".equals(ans);
    }
    public boolean getDel(){
        return "1".equals(del);
    }
}
