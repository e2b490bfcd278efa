/*
 * Binds the SDK's face-recognition API to one device. Each request method wraps a single native
 * call in a lambda and passes it to run, which hands it with the callback to a new BaseTask and
 * returns that task to the caller. getAIInfo is the only read that returns at once, taking its
 * value from the native device layer. groupInfo wraps group names into the JSON object that the
 * native group calls take.
 */
package app.viewer;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IAddFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;
import com.evlevio.smarthome.viewer.callback.ICreateAIGroupCallback;
import com.evlevio.smarthome.viewer.callback.ICreateFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IDeployFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IFaceImageCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelInfoCallback;
import com.evlevio.smarthome.viewer.callback.IFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IGetAIGroupListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import task.NativeCall;

/**
 * AI (face recognition) functions of one device over the native layers: AI groups, face labels,
 * face samples and their images. Every request is answered through the request registry.
 */
class AiImpl implements IZJViewerAI {

    /**
     * Fixed at construction. Every native call made by this instance carries it, so one instance
     * serves one device.
     */
    private final String deviceId;

    AiImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Shared by every request method. Each call gets a fresh task, so a returned task stands for
     * its own request only.
     */
    private static ITask run(NativeCall call, IBaseCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(call, callback);
        return task;
    }

    /**
     * The group attributes travel as {"Name": name}.
     */
    private static String groupInfo(String name) {
        // Null becomes an empty name: null gives {"Name":""} and "Kitchen" gives
        // {"Name":"Kitchen"}. If building the object throws, the empty object {} is sent instead.
        try {
            return new JSONObject().put("Name", name == null ? "" : name).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    @Override
    public AIInfoBean getAIInfo() {
        // Returns synchronously, with no task or callback, reading what the native device layer
        // holds for this device.
        return NativeDevice.getInstance().getAIInfo(deviceId);
    }

    @Override
    public ITask createAIGroup(String name, ICreateAIGroupCallback callback) {
        return run(() -> NativeUser.getInstance().createAIGroup(deviceId, groupInfo(name)), callback);
    }

    @Override
    public ITask deleteAIGroup(String groupId, IResultCallback callback) {
        return run(() -> NativeUser.getInstance().deleteAIGroup(deviceId, groupId), callback);
    }

    @Override
    public ITask setAIGroupInfo(String groupId, String name, IResultCallback callback) {
        // Renaming sends the same {"Name": ...} shape as creation, built by groupInfo.
        return run(() -> NativeUser.getInstance().setAIGroupInfo(deviceId, groupId, groupInfo(name)), callback);
    }

    @Override
    public ITask getAIGroupList(IGetAIGroupListCallback callback) {
        return run(() -> NativeUser.getInstance().getAIGroupList(deviceId), callback);
    }

    /**
     * Clears every AI record on the device; the code confirms the request on the caller side and is
     * not sent.
     */
    @Override
    public ITask delPeerAllAIData(String code, IResultCallback callback) {
        return run(() -> NativeUser.getInstance().delPeerAllAIData(deviceId), callback);
    }

    @Override
    public ITask createFaceLabel(String groupId, String name, int familyId, String relationName,
                                 String admitTime, ICreateFaceLabelCallback callback) {
        // The native call takes the name before the group id, the reverse of this method's
        // parameters; the other arguments pass through in order.
        return run(() -> NativeUser.getInstance().createFaceLabel(deviceId, name, groupId, familyId,
                relationName, admitTime), callback);
    }

    @Override
    public ITask deleteFaceLabels(List<FaceLabelBean> labelList, IResultCallback callback) {
        return run(() -> NativeUser.getInstance().deleteFaceLabels(deviceId, labelList), callback);
    }

    @Override
    public ITask mergeFaceLabel(List<String> idList, String targetLabelId, IResultCallback callback) {
        return run(() -> NativeUser.getInstance().mergeFaceLabel(deviceId, idList, targetLabelId), callback);
    }

    @Override
    public ITask setFaceLabel(FaceLabelBean label, IResultCallback callback) {
        return run(() -> NativeUser.getInstance().setFaceLabel(deviceId, label), callback);
    }

    @Override
    public ITask deployFaceSamples(List<FaceSampleBean> imageList, IDeployFaceSampleCallback callback) {
        return run(() -> NativeUser.getInstance().deployFaceSamples(deviceId, imageList), callback);
    }

    @Override
    public ITask deleteFaceSamples(List<FaceSampleBean> faceList, IResultCallback callback) {
        return run(() -> NativeUser.getInstance().deleteFaceSamples(deviceId, faceList), callback);
    }

    @Override
    public ITask setFaceSamplesLabel(List<FaceSampleBean> faceList, String labelId, IResultCallback callback) {
        return run(() -> NativeUser.getInstance().setFaceSamplesLabel(deviceId, faceList, labelId), callback);
    }

    /**
     * Pages through the labels: offset and length select the page, searchName filters by name.
     */
    @Override
    public ITask getFaceLabelList(int offset, int length, String searchName, IFaceLabelCallback callback) {
        // A null search name goes out as an empty string, so the native call never receives null
        // here.
        return run(() -> NativeUser.getInstance().getFaceLabelList(deviceId, offset, length,
                searchName == null ? "" : searchName), callback);
    }

    @Override
    public ITask getFaceLabelInfo(String labelId, IFaceLabelInfoCallback callback) {
        return run(() -> NativeUser.getInstance().getFaceLabelInfo(deviceId, labelId), callback);
    }

    @Override
    public ITask getFaceSampleList(String groupId, String labelId, IFaceSampleCallback callback) {
        // The native call takes the label id before the group id, the reverse of this method's
        // parameter order.
        return run(() -> NativeUser.getInstance().getFaceSampleListByLabel(deviceId, labelId, groupId), callback);
    }

    /**
     * The image is downloaded to a local file whose path reaches the callback.
     */
    @Override
    public ITask getFaceImage(String imageId, IFaceImageCallback callback) {
        return run(() -> NativeUser.getInstance().downloadFaceImage(deviceId, imageId, ""), callback);
    }

    @Override
    public ITask addFaceSampleToLabel(String imageId, String labelId, String groupId, IAddFaceSampleCallback callback) {
        // The native order is device, label, image, group, while the caller passes image, label,
        // group. Keep this mapping when changing either side.
        return run(() -> NativeUser.getInstance().addFaceSampleToLabel(deviceId, labelId, imageId, groupId), callback);
    }

    @Override
    public ITask setAutoInputFaceFlag(boolean autoInputFace, IResultCallback callback) {
        // Unlike the other requests here, this one goes through NativeCommand instead of
        // NativeUser.
        return run(() -> NativeCommand.getInstance().setAutoInputFaceFlag(deviceId, autoInputFace), callback);
    }
}
