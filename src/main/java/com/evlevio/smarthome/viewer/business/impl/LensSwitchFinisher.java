/*
 * Completes a lens switch on the GL thread. It sets needSubScale for lens id 1 and carries the
 * shader scale across the change of lens, or resets it to 1 after a tap. It then unfreezes the
 * picture, so draws use live frames again.
 */
package com.evlevio.smarthome.viewer.business.impl;

class LensSwitchFinisher implements Runnable {
    final LensSwitchRunnable lensSwitch;

    LensSwitchFinisher(LensSwitchRunnable lensSwitch) {
        this.lensSwitch = lensSwitch;
    }

    @Override
    public void run() {
        if (this.lensSwitch.lensId == 1) {
            this.lensSwitch.renderer.needSubScale = true;
            if (this.lensSwitch.click) {
                this.lensSwitch.renderer.uniformScale = 1.0d;
            } else {
                GLRenderer renderer = this.lensSwitch.renderer;
                // Removes the part of the zoom the new lens covers. For example, ratio 2 turns 2.5
                // into 1.5, and the other branch turns 1.5 back into 2.5.
                renderer.uniformScale = (renderer.uniformScale + 1.0d) - ((double) this.lensSwitch.renderer.focalRatio);
            }
        } else {
            this.lensSwitch.renderer.needSubScale = false;
            if (this.lensSwitch.click) {
                this.lensSwitch.renderer.uniformScale = 1.0d;
            } else {
                GLRenderer renderer = this.lensSwitch.renderer;
                renderer.uniformScale = (renderer.uniformScale - 1.0d) + ((double) this.lensSwitch.renderer.focalRatio);
            }
        }
        if (this.lensSwitch.renderer.uniformScale < 1.0d) {
            this.lensSwitch.renderer.uniformScale = 1.0d;
        }
        // clear() only resets each buffer's position and limit; the frozen bytes remain until the
        // next copyFrameBuffers replaces the buffers.
        this.lensSwitch.renderer.sharedBuffersReady = false;
        this.lensSwitch.renderer.yPlaneCopy.clear();
        this.lensSwitch.renderer.uPlaneCopy.clear();
        this.lensSwitch.renderer.vPlaneCopy.clear();
        this.lensSwitch.renderer.uvPlaneCopy.clear();
    }

}
