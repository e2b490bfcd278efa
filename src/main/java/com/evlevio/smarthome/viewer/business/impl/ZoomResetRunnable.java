/*
 * Runs on the GL thread after a lens animation ends, setting uniformScale back to 1 and writing it
 * to the scale uniform.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.opengl.GLES20;

class ZoomResetRunnable implements Runnable {
    final ZoomAnimationListener listener;

    ZoomResetRunnable(ZoomAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.renderer.uniformScale = 1.0d;
        GLES20.glUniform1f(this.listener.renderer.i420ScaleLoc, (float) this.listener.renderer.uniformScale);
    }
}
