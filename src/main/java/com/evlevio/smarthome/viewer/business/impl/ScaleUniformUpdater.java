/*
 * Sets the shader scale uniform from uniformScale on the GL thread. The draw loop also rewrites it
 * every frame.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.opengl.GLES20;

class ScaleUniformUpdater implements Runnable {
    final GLRenderer renderer;

    ScaleUniformUpdater(GLRenderer glRenderer) {
        renderer = glRenderer;
    }

    @Override
    public void run() {
        GLES20.glUniform1f(this.renderer.i420ScaleLoc, (float) this.renderer.uniformScale);
    }
}
