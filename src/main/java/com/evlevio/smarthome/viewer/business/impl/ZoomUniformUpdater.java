/*
 * GL-thread step of an animation frame that writes the current uniformScale into the scale
 * uniform.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.opengl.GLES20;

class ZoomUniformUpdater implements Runnable {
    final GLRenderer renderer;

    ZoomUniformUpdater(GLRenderer glRenderer) {
        renderer = glRenderer;
    }

    @Override
    public void run() {
        GLES20.glUniform1f(this.renderer.i420ScaleLoc, (float) this.renderer.uniformScale);
    }
}
