/*
 * A process-wide singleton that forwards calls to NativeOld for previous-generation devices.
 * Version checking, download and update calls are fire-and-forget, returning nothing. Update
 * listeners are stored in NativeInternal rather than in this object. Schedule, timeline and DAC
 * timer calls each wrap one NativeOld request in a new BaseTask paired with the caller's callback.
 */
package app.viewer;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeOld;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.old.bean.InnerDACOption;
import com.evlevio.smarthome.viewer.old.bean.ScheduleInfo;
import com.evlevio.smarthome.viewer.old.callback.IUpdateListener;

import java.util.List;

import task.NativeCall;

/**
 * Devices of the previous generation over the native old-device layer: detection, firmware
 * update to the current platform (progress through IUpdateListener), record schedule, timeline
 * icons and DAC timers.
 */
class OldViewerImpl implements IZJViewerOld {

    /**
     * The Holder class is initialised the first time this runs, which creates the single instance
     * lazily without explicit locking.
     */
    static OldViewerImpl getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final OldViewerImpl INSTANCE = new OldViewerImpl();
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private OldViewerImpl() {
    }

    @Override
    public void getCanUpdateToHmDevList() {
        // Returns nothing, so any list the native layer produces is not handed back through this
        // call.
        NativeOld.getInstance().getCanUpdateToHmDevList();
    }

    /**
     * The native side answers 1 for an old device.
     */
    @Override
    public boolean isOldDevice(String deviceID) {
        // A null id returns false without a native call. Any native answer other than 1 also
        // yields false.
        return deviceID != null && NativeOld.getInstance().isOldDevice(deviceID) == 1;
    }

    /**
     * This method and the next three pass the id through unchecked and return nothing. Their
     * outcome is not reported here.
     */
    @Override
    public void updateVersion(String deviceId) {
        NativeOld.getInstance().updateVersion(deviceId);
    }

    @Override
    public void checkVersion(String deviceId) {
        NativeOld.getInstance().checkVersion(deviceId);
    }

    @Override
    public void downVersion(String deviceId) {
        NativeOld.getInstance().downVersion(deviceId);
    }

    @Override
    public void cancelDownVersion(String deviceId) {
        NativeOld.getInstance().cancelDownVersion(deviceId);
    }

    @Override
    public void addUpdateListener(IUpdateListener listener) {
        // The registration lives in NativeInternal, so it outlasts this call. Pair each add with
        // removeUpdateListener.
        NativeInternal.getInstance().registerUpdateListener(listener);
    }

    @Override
    public void removeUpdateListener(IUpdateListener listener) {
        NativeInternal.getInstance().unregisterUpdateListener(listener);
    }

    @Override
    public ITask setTimeRecordInfo(String deviceId, List<ScheduleInfo> timerInfoList, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // Unlike MessageImpl, a null timerInfoList is not replaced and reaches the native
                // call as null.
                return NativeOld.getInstance().setTimeRecordInfo(deviceId, timerInfoList);
            }
        }, callback);
        return task;
    }

    /**
     * The native side fills dayList in place (camera channel 0) before it answers.
     */
    @Override
    public ITask getTimeLineIcons(String deviceId, String yearMonth, String[] dayList, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // The caller should read dayList only after the callback. The same array object is
                // handed to the native layer rather than a copy.
                return NativeOld.getInstance().getTimeLineIcons(deviceId, 0, yearMonth, dayList);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setInnerDacTimer(String devId, InnerDACOption info, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeOld.getInstance().setInnerDacTimer(devId, info);
            }
        }, callback);
        return task;
    }
}
