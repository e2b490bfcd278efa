/*
 * Receives the result of adding one uploaded face file to a label and continues the chain. On
 * success it deploys a single FaceSampleBean and hands the outcome to DeploySampleCallback. On
 * failure it dismisses the dialog, shows a toast and, in new-label mode, deletes the label created
 * for the sample. Its two delete helpers are also used by DeploySampleCallback for rollback.
 */
package com.torrelia.framwork;

import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.callback.IAddFaceSampleCallback;
import com.torrelia.framwork.utiles.KdToast;

import java.util.ArrayList;
import java.util.List;

class FaceSubmitCallback implements IAddFaceSampleCallback {
    final FaceAddHandler handler;
    final String fileId;
    final String labelId;

    @Override
    public void onError(int i) {
        new StringBuilder().append("errorCode = ").append(i);
        this.handler.loadingHelper.dismiss();
        KdToast.showFaildToast(R.string.warnning_request_failed);
        if (this.handler.mode == 0) {
            deleteFaceLabel(this.labelId);
        }
    }

    @Override
    public void onSuccess(String faceId) {
        // The bean carries the sample id returned by the SDK, the uploaded file id and the label
        // id; DeploySampleCallback keeps the same list, so a failed deployment deletes exactly
        // these samples.
        List<FaceSampleBean> arrayList = new ArrayList<>();
        FaceSampleBean faceSampleBean = new FaceSampleBean();
        faceSampleBean.setFaceID(faceId);
        faceSampleBean.setFaceFileID(this.fileId);
        faceSampleBean.setFaceLabelID(this.labelId);
        arrayList.add(faceSampleBean);
        this.handler.aiViewer.deployFaceSamples(arrayList, new DeploySampleCallback(this, arrayList));
    }

    FaceSubmitCallback(FaceAddHandler faceAddHandler, String fileId, String labelId) {
        this.handler = faceAddHandler;
        this.fileId = fileId;
        this.labelId = labelId;
    }

    final void deleteFaceLabel(String labelId) {
        // Wraps the label id in a one-element list with empty description, file id and name, since
        // the SDK call takes label beans; NoOpLabelDeleteCallback ignores the result.
        ArrayList<FaceLabelBean> arrayList = new ArrayList<>();
        FaceLabelBean faceLabelBean = new FaceLabelBean();
        faceLabelBean.setFaceLabelID(labelId);
        faceLabelBean.setFaceLabelDesc("");
        faceLabelBean.setFaceLabelFileId("");
        faceLabelBean.setFaceLabelName("");
        arrayList.add(faceLabelBean);
        this.handler.aiViewer.deleteFaceLabels(arrayList, new NoOpLabelDeleteCallback(this));
    }

    final void deleteFaceSamples(List<FaceSampleBean> list) {
        this.handler.aiViewer.deleteFaceSamples(list, new NoOpSampleDeleteCallback(this));
    }
}
