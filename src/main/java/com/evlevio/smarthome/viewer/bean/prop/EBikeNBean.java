/*
 * Keeps an e-bike detection setting as two strings: a sensitivity that is parsed to an int on
 * read, and an on/off status where only "1" counts as on.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class EBikeNBean {
    private String Sensitive;
    private String Status;

    public EBikeNBean() {
        this.Sensitive = String.valueOf(Sensitivity.LOW.intValue());
        this.Status = "0";
    }

    /**
     * Falls back to Sensitivity.LOW when the stored text is null or not a number, after printing
     * the stack trace.
     */
    public int getSensitive() {
        int v = Sensitivity.LOW.intValue();

        try {
            v = Integer.parseInt(this.Sensitive);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }

    public boolean getStatus() {
        return this.Status.equals("1");
    }

    public void setSensitive(int Sensitive) {
        this.Sensitive = String.valueOf(Sensitive);
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
