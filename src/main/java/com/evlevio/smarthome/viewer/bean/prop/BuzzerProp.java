/*
 * Stores a volume as text and returns it as an int, falling back to 0 when it is missing or not a
 * number.
 */
package com.evlevio.smarthome.viewer.bean.prop;

public class BuzzerProp {
    private String Volume;

    public int getVolume() {
        int v = 0;

        try {
            v = Integer.parseInt(Volume);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }

    public void setVolume(int Volume) {
        this.Volume = String.valueOf(Volume);
    }
}
