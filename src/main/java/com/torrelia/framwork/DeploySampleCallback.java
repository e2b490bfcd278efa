/*
 * Handles the result of deploying the single face sample built by FaceSubmitCallback, the last
 * step of the face-adding chain. It reads all its state from the FaceAddHandler reached through
 * submitCallback, and both outcomes dismiss the loading dialog.
 */
package com.torrelia.framwork;

import android.app.Activity;

import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.callback.IDeployFaceSampleCallback;
import com.torrelia.framwork.utiles.KdToast;

import java.util.List;

class DeploySampleCallback implements IDeployFaceSampleCallback {
    final List samples;
    final FaceSubmitCallback submitCallback;

    @Override
    public void onSuccess(List<FaceSampleBean> list) {
        this.submitCallback.handler.loadingHelper.dismiss();
        // In add-sample mode the screen closes with RESULT_OK; otherwise the optional rename
        // callback gets the uploaded file id and the label id.
        if (this.submitCallback.handler.mode == 1) {
            this.submitCallback.handler.activity.setResult(Activity.RESULT_OK);
            this.submitCallback.handler.activity.finish();
        } else if (this.submitCallback.handler.renameCallback != null) {
            this.submitCallback.handler.renameCallback.onFaceAdded(this.submitCallback.fileId, this.submitCallback.labelId);
        }
    }

    @Override
    public void onError(int i) {
        new StringBuilder().append("errorCode = ").append(i);
        this.submitCallback.handler.loadingHelper.dismiss();
        KdToast.showFaildToast(R.string.warnning_request_failed);
        // Rolls back what was created: the samples that failed to deploy are deleted, and in
        // new-label mode the label made for them too; an existing label in mode 1 is kept.
        this.submitCallback.deleteFaceSamples(this.samples);
        if (this.submitCallback.handler.mode == 0) {
            this.submitCallback.deleteFaceLabel(this.submitCallback.labelId);
        }
    }

    DeploySampleCallback(FaceSubmitCallback faceSubmitCallback, List list) {
        this.submitCallback = faceSubmitCallback;
        this.samples = list;
    }
}
