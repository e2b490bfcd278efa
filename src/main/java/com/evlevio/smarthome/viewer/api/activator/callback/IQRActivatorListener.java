/*
 * Adds a callback that delivers the generated QR code content.
 */
package com.evlevio.smarthome.viewer.api.activator.callback;

public interface IQRActivatorListener extends IActivatorListener {

    /**
     * Not Support In Camera
     */
    void onQRCodeSuccess(String qrCodeContent);
}
