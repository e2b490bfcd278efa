/*
 * Declares native rendering calls for a VR view: setup, size, frame texture upload, touch and
 * gesture input, projection mode, auto cruise, display and teardown. It is package-private and has
 * no singleton accessor, so code in this package creates instances with new.
 */
package com.evlevio.smarthome.viewer.business.impl;

final class NativeVRLibrary {

    public native void VRRenderManager(int paramType);
    public native void update();
    public native void destroy();
    public native void setSize(float pos, float mode);
    /**
     * Takes the frame as three separate byte arrays for the y, u and v planes rather than as one
     * buffer.
     */
    public native void updateTexture(int width, int height, int image, float factor,
                                     byte[] y, byte[] u, byte[] v,
                                     float distance, float factor_1, float xOffset, float yOffset,
                                     float xAngle, int yAngle, int zAngle, int periodicity);
    public native void handleTouch(float x, float y, float angle, float factor, int type);
    public native void display();
    public native void handleSimulatorVirtualJoysticControl(int mode);
    public native void setProjectionMode(int mode);
    public native void handlePinScale(float factor);
    public native void handleDoubleClick(float x, float y);
    public native void enableAutoCruise(boolean status);
}
