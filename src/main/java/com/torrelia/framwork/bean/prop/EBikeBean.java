/*
 * Stores a sensitivity and an on/off status as strings, mapping them to a Sensitivity and a
 * boolean on read.
 */
package com.torrelia.framwork.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class EBikeBean {
    /**
     * Starts at LOW's int value, while getSensitive returns HIGH whenever the stored text cannot
     * be parsed or mapped.
     */
    private String Sensitive = String.valueOf(Sensitivity.LOW.intValue());
    private String Status = "0";


    public Sensitivity getSensitive() {
        Sensitivity sensitivity = Sensitivity.HIGH;
        try {
            sensitivity = Sensitivity.valueOfInt(Integer.parseInt(Sensitive));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sensitivity;
    }

    public void setStatus(boolean b) {
        Status = b ? "1" : "0";
    }

    public boolean getStatus() {
        // Status is never null here: it starts at "0" and setStatus only writes "1" or "0".
        return Status.equals("1");
    }

    public void setSensitive(String sensitive) {
        Sensitive = sensitive;
    }
}
