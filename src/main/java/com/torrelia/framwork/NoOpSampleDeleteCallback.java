/*
 * Ignores both outcomes of deleting face samples after a failed deployment, so the rollback
 * neither retries nor reports a failure.
 */
package com.torrelia.framwork;

import com.evlevio.smarthome.viewer.callback.IResultCallback;

class NoOpSampleDeleteCallback implements IResultCallback {
    final FaceSubmitCallback submitCallback;

    @Override
    public void onError(int i) {
    }

    @Override
    public void onSuccess() {
    }

    NoOpSampleDeleteCallback(FaceSubmitCallback faceSubmitCallback) {
        this.submitCallback = faceSubmitCallback;
    }
}
