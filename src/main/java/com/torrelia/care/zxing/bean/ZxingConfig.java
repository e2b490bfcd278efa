package com.torrelia.care.zxing.bean;

import java.io.Serializable;

/**
 * Options of the code scanner, passed in the "zxingConfig" extra: beep and vibrate when a code
 * is read (both on by default).
 */
public class ZxingConfig implements Serializable {

    private boolean isPlayBeep = true;
    private boolean isShake = true;

    public boolean isPlayBeep() {
        return isPlayBeep;
    }

    public void setPlayBeep(boolean playBeep) {
        isPlayBeep = playBeep;
    }

    public boolean isShake() {
        return isShake;
    }

    public void setShake(boolean shake) {
        isShake = shake;
    }
}
