/*
 * Wraps the native VR library and forwards display, texture, size, projection, cruise and joystick
 * calls to it unchanged. The constructor builds a TouchController with the default ScaleConfig and
 * a listener that sends pans, pinch scale and double taps to the same library. Callers must pass
 * MotionEvents to the controller returned by getTouchController, because the bridge never reads
 * touches itself.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;

import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;

final class NativeRenderBridge {


    private NativeVRLibrary library;

    private TouchController touchController;

    /**
     * Touch coordinates are divided by this value; at 1.0 they reach the native library unchanged.
     */
    private final float defaultScale = 1.0f;

    NativeRenderBridge(final Context context) {

        library = new NativeVRLibrary();

        this.initTouch(context);
    }

    public void setProjectionMode(int type) {
        library.setProjectionMode(type);
    }




    private void initTouch(final Context context) {
        touchController = new TouchController(context);

        // Scaling is enabled here so that two-finger moves produce onScale calls.
        touchController.setScaleEnabled( true);

        final ScaleConfig scaleConfig = new ScaleConfig();
        // The config is applied before the listener is set, so the initial scale of 1 is not
        // forwarded to the native library.
        touchController.applyConfig(scaleConfig);
        touchController.setListener(new TouchController.GestureListener() {
            @Override
            public void onTouch(float x, float y, Velocity velocity, int touchType) {
                // Velocity is passed as separate x and y components taken from the shared Velocity
                // object.
                library.handleTouch(x / defaultScale, y / defaultScale, velocity.getX(), velocity.getY(), touchType);
            }

            @Override
            public void onScale(float d) {
                library.handlePinScale(d);
            }

            @Override
            public void onDoubleTap2() {
                // The controller reports no tap position, so the native call always receives the
                // origin.
                library.handleDoubleClick(0f,0f);
            }
        });
    }

    public void render() {
        library.display();
    }

    public void initRenderManager(int renderManager) {
        library.VRRenderManager(renderManager);
    }

    public void updateTexture(int index, int index2, int frameWidth, float width, byte[] y, byte[] u, byte[] v, float imgData, float vLengthData, float yMaxData, float yMinIndheight, float imgMaxData, int uvLength, int yLength, int vMinData) {
        library.updateTexture(index, index2, frameWidth, width, y, u, v, imgData, vLengthData, yMaxData, yMinIndheight, imgMaxData, uvLength, yLength, vMinData);
    }

    public void setSize(float width, float height) {
        library.setSize(width, height);
    }

    public void setAutoCruise(boolean enabled) {
        library.enableAutoCruise(enabled);
    }

    public void setVirtualJoystick(VRVirtualJoysticDirection vrVirtualJoysticDirection) {
        // The direction enum reaches native code as its int value.
        library.handleSimulatorVirtualJoysticControl(vrVirtualJoysticDirection.intValue());
    }

    public void destroy() {
        library.destroy();
    }

    public TouchController getTouchController( ) {
        return touchController;
    }

    public void update() {
        library.update();
    }
}
