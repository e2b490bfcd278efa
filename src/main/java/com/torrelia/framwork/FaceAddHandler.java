/*
 * Adds a face photo to a device's face recognition data through the viewer SDK, in a chain of
 * asynchronous calls. submit shows a loading dialog and creates an AI group named "default" when
 * no group id was given. uploadFaceImage then saves the bitmap to a temporary JPEG on a worker
 * thread and uploads it. The returned file id is either added as a sample to the existing label
 * faceId (mode 1) or used to create a new label first (mode 0), and FaceSubmitCallback finishes
 * deployment and rollback. setBitmap must be called before submit, since the upload reads the
 * bitmap field.
 */
package com.torrelia.framwork;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.ICreateAIGroupCallback;
import com.evlevio.smarthome.viewer.callback.ICreateFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback;
import com.torrelia.framwork.tools.AppInstallHelper;
import com.torrelia.framwork.utiles.FileDirUtil;
import com.torrelia.framwork.utiles.KdToast;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.StringUtils;

public class FaceAddHandler {
    /**
     * Elsewhere mode is compared with the literals 1 and 0, so these values must stay as they are;
     * any mode other than 1 takes the new-label path during upload.
     */
    public static final int MODE_ADD_SAMPLE = 1;
    public static final int MODE_NEW_LABEL = 0;
    /**
     * These package-private fields are read by FaceSubmitCallback and DeploySampleCallback, which
     * reach the handler directly to dismiss the dialog, finish the activity and call the SDK.
     */
    IZJViewerAI aiViewer;
    Activity activity;
    private Bitmap bitmap;
    private String deviceId;
    private String faceId;
    private GetBitmapDegreeCallback degreeCallback;
    /**
     * Empty or null means no group yet; submit then fills it from the created group before
     * uploading, so later submits reuse it.
     */
    private String groupId;
    LoadingDialog loadingHelper;
    int mode;
    RenameLabelCallback renameCallback;

    public interface GetBitmapDegreeCallback {
        int getDegree();
    }

    public interface RenameLabelCallback {
        void onFaceAdded(String fileId, String labelId);
    }

    public FaceAddHandler(Activity activity, String deviceId, String groupId, int mode, String faceId, RenameLabelCallback renameLabelCallback, GetBitmapDegreeCallback getBitmapDegreeCallback) {
        this.activity = activity;
        this.deviceId = deviceId;
        this.groupId = groupId;
        this.mode = mode;
        this.faceId = faceId;
        this.renameCallback = renameLabelCallback;
        this.degreeCallback = getBitmapDegreeCallback;
        this.aiViewer = ZJViewerSdk.getInstance().newAIInstance(deviceId);
        this.loadingHelper = LoadingDialog.getInstance();
    }

    // alreadyProcessed: when false, the bitmap is rotated and compressed before upload
    public void submit(boolean alreadyProcessed) {
        this.loadingHelper.show(this.activity);
        // Failure to create the group ends the flow with a toast; nothing has been uploaded yet,
        // so there is nothing to undo.
        if (TextUtils.isEmpty(this.groupId)) {
            this.aiViewer.createAIGroup("default", new ICreateAIGroupCallback() {


                @Override
                public void onError(int i) {
                    new StringBuilder().append("errorCode = ").append(i);
                    FaceAddHandler.this.loadingHelper.dismiss();
                    KdToast.showFaildToast(R.string.warnning_request_failed);
                }

                @Override
                public void onSuccess(String createdGroupId) {
                    FaceAddHandler.this.groupId = createdGroupId;
                    FaceAddHandler.this.uploadFaceImage(alreadyProcessed);
                }
            });
        } else {
            uploadFaceImage(alreadyProcessed);
        }
    }

    private void uploadFaceImage(boolean alreadyProcessed) {
        // The path is built on the calling thread and captured by both upload callbacks, so the
        // same temporary file is the one deleted afterwards.
        final String buildImagePath = buildImagePath();
        new Thread(new Runnable() {


            @Override
            public void run() {
                if (!alreadyProcessed) {
                    // Rotation uses the degree callback when present and 0 otherwise; the rotated,
                    // compressed bitmap replaces the field, so a second submit(false) would
                    // process the already processed image again.
                    FaceAddHandler.this.bitmap = StringUtils.rotateBitmap(FaceAddHandler.this.degreeCallback != null ? FaceAddHandler.this.degreeCallback.getDegree() : 0, FaceAddHandler.this.bitmap);
                    FaceAddHandler.this.bitmap = StringUtils.compressBitmap(FaceAddHandler.this.bitmap);
                }
                StringUtils.saveBitmap(FaceAddHandler.this.bitmap, buildImagePath);
                ZJViewerSdk.getInstance().getUserInstance().uploadFaceImageToCloud(FaceAddHandler.this.deviceId, buildImagePath, new IUploadFileCallback() {


                    @Override
                    public void onError(int i) {
                        new StringBuilder().append("errorCode = ").append(i);
                        FileDirUtil.INSTANCE.deleteFile(buildImagePath);
                        // Once the activity is destroyed the flow stops here, without dismissing
                        // the dialog or showing a toast.
                        if (FaceAddHandler.this.activity.isDestroyed()) {
                            return;
                        }
                        FaceAddHandler.this.loadingHelper.dismiss();
                        KdToast.showFaildToast(R.string.warnning_request_failed);
                    }

                    @Override
                    public void onSuccess(String fileId) {
                        // The temporary image is deleted once the upload finishes, whether it
                        // succeeds or fails.
                        FileDirUtil.INSTANCE.deleteFile(buildImagePath);
                        if (FaceAddHandler.this.activity.isDestroyed()) {
                            return;
                        }
                        // In mode 1 faceId is used as the label id, so the sample joins an
                        // existing label.
                        if (FaceAddHandler.this.mode == 1) {
                            FaceAddHandler.this.addSampleToLabel(FaceAddHandler.this.faceId, fileId);
                        } else {
                            FaceAddHandler.this.createLabelWithSample(fileId);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Joins the directory that FileDirUtil returns for "/Face" with a generated name and ".jpg": a
     * generated name N gives "<dir>/N.jpg".
     */
    private String buildImagePath() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppInstallHelper.generateFileName());
        sb.append(".jpg");
        String sb2 = sb.toString();
        StringBuilder sb3 = new StringBuilder();
        sb3.append(FileDirUtil.INSTANCE.getDirPath("/Face"));
        sb3.append("/");
        sb3.append(sb2);
        return sb3.toString();
    }

    private void createLabelWithSample(final String fileId) {
        // Creates the label through a fresh AI instance for the same device rather than aiViewer;
        // on success the new label id is passed on as the sample's label.
        ZJViewerSdk.getInstance().newAIInstance(this.deviceId).createFaceLabel(this.groupId, "", 20, "", fileId, new ICreateFaceLabelCallback() {


            @Override
            public void onError(int i) {
                new StringBuilder().append("errorCode = ").append(i);
                FaceAddHandler.this.loadingHelper.dismiss();
                KdToast.showFaildToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess(String labelId) {
                FaceAddHandler.this.addSampleToLabel(labelId, fileId);
            }
        });
    }

    public void setBitmap(Bitmap bitmap) {
        // A null argument is ignored, so the previously set bitmap stays in place.
        if (bitmap != null) {
            this.bitmap = bitmap;
        }
    }

    private void addSampleToLabel(String labelId, String fileId) {
        // FaceSubmitCallback receives both ids so it can build the sample bean and, in mode 0,
        // delete the label on failure.
        this.aiViewer.addFaceSampleToLabel(this.groupId, labelId, fileId, new FaceSubmitCallback(this, fileId, labelId));
    }
}
