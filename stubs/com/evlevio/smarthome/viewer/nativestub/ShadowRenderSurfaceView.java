/*
 * Test-host stand-in for the phone's GL surface: the Robolectric shadow of GLSurfaceView. On the
 * host no surface or EGL context ever comes, so the platform's GLThread would wait for ever; here
 * setRenderer starts a render thread of the view's own that calls the renderer as GLThread does
 * on a phone: onSurfaceCreated once, onSurfaceChanged when the view's size changes, queued events
 * in order, and onDrawFrame on each requestRender (or over and over in RENDERMODE_CONTINUOUSLY).
 * GL calls are no-ops on the host, so nothing is drawn; the renderer's own decoding runs as on a
 * device.
 */
package com.evlevio.smarthome.viewer.nativestub;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;

import java.util.ArrayDeque;

@Implements(GLSurfaceView.class)
public class ShadowRenderSurfaceView extends ShadowGLSurfaceView {

    @RealObject
    private GLSurfaceView view;
    private final Object lock = new Object();
    private final ArrayDeque<Runnable> events = new ArrayDeque<>();
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private boolean dirty;
    private GLSurfaceView.Renderer renderer;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        if (this.renderer != null) {
            throw new IllegalStateException("setRenderer has already been called for this instance.");
        }
        this.renderer = renderer;
        Thread thread = new Thread(this::render, "GLThread stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
        synchronized (lock) {
            this.renderMode = renderMode;
            lock.notifyAll();
        }
    }

    @Implementation
    protected int getRenderMode() {
        synchronized (lock) {
            return renderMode;
        }
    }

    @Implementation
    protected void requestRender() {
        synchronized (lock) {
            dirty = true;
            lock.notifyAll();
        }
    }

    @Implementation
    protected void queueEvent(Runnable event) {
        synchronized (lock) {
            events.add(event);
            lock.notifyAll();
        }
    }

    private void render() {
        renderer.onSurfaceCreated(null, null);
        int width = -1;
        int height = -1;
        while (true) {
            Runnable event;
            synchronized (lock) {
                try {
                    while (events.isEmpty() && !dirty) {
                        // continuously: a frame a display refresh (about 16 ms)
                        boolean continuously = renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY;
                        lock.wait(continuously ? 16 : 0);
                        if (continuously) {
                            break;
                        }
                    }
                } catch (InterruptedException e) {
                    return;
                }
                event = events.poll();
                if (event == null) {
                    dirty = false;
                }
            }
            if (event != null) {
                event.run();
                continue;
            }
            if (view.getWidth() != width || view.getHeight() != height) {
                width = view.getWidth();
                height = view.getHeight();
                renderer.onSurfaceChanged(null, width, height);
            }
            renderer.onDrawFrame(null);
        }
    }
}
