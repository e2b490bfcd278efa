/*
 * The delayed main-looper step of a lens switch; it passes the lens id and tap flag to
 * LensSwitchFinisher on the GL thread.
 */
package com.evlevio.smarthome.viewer.business.impl;

class LensSwitchRunnable implements Runnable {
    final GLRenderer renderer;
    final int lensId;
    final boolean click;

    LensSwitchRunnable(GLRenderer glRenderer, int lensId, boolean click) {
        this.renderer = glRenderer;
        this.lensId = lensId;
        this.click = click;
    }

    @Override
    public void run() {
        this.renderer.glView.queueEvent(new LensSwitchFinisher(this));
    }

}
