/*
 * When a lens-scale animation ends, queues a reset of the shader scale to 1 on the GL thread; the
 * other animator events do nothing.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.animation.Animator;

class ZoomAnimationListener implements Animator.AnimatorListener {
    final GLRenderer renderer;

    ZoomAnimationListener(GLRenderer glRenderer) {
        renderer = glRenderer;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.renderer.glView.queueEvent(new ZoomResetRunnable(this));
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
