/*
 * Queries and downloads video records for one device. Calendar and list queries each run one
 * NativeMedia call with channel 0 through a BaseTask. A download is different: the native request
 * is started first, and its returned request id keys a stream-type BaseTask registered with
 * NativeInternal. The shared downloadActive flag is then set. The wrapper around the caller's
 * callback forwards progress and errors and ends the download through endDownload. Overloads
 * without a channel use channel 0, and downloadRecordEx forwards to the cloud download.
 */
package app.viewer;

import task.NativeCall;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;

public class RecordImpl implements IZJViewerRecord {
    /**
     * Set once by the package-private constructor and passed to every native call here.
     */
    private String deviceId;

    RecordImpl(String id) {
        this.deviceId = id;
    }

    @Override
    public ITask downloadCloudRecord(String startTime, String endTime, int channel, String savePath, IDownloadProgressCallback callback) {
        // The native download starts before the task exists. Its request id is then the single key
        // used for registration, removal and closing the stream.
        int requestId = NativeMedia.getInstance().downloadCloudRecord(deviceId, channel, startTime, endTime, savePath);
        // The caller's callback is invoked directly from the wrapper, so it must be non-null.
        BaseTask task = new BaseTask(requestId, BaseTask.TYPE_STREAM, new IDownloadProgressCallback() {
            @Override
            public void onDownloadProgress(int currentProgress, int total) {
                callback.onDownloadProgress(currentProgress, total);

                // Completion is when progress reaches total; with total 0 the first report already
                // counts, e.g. 100 of 100 or 0 of 0.
                if (currentProgress >= total) {
                    endDownload(requestId);
                }
            }

            // Errors are forwarded and then end the download the same way as completion.
            @Override
            public void onError(int errorCode) {
                callback.onError(errorCode);
                endDownload(requestId);
            }
        });
        // Registered under requestId, the same key endDownload removes.
        NativeInternal.getInstance().putRequest(requestId, task);
        // Set only after registration. This is a single static value shared by all downloads, not
        // a count per request.
        NativeInternal.downloadActive = true;
        return task;
    }

    @Override
    public ITask downloadLocalRecord(String startTime, String endTime, int channel, String savePath, IDownloadProgressCallback callback) {
        // Same pattern as the cloud download, except that this wrapper does not check for
        // completion.
        int requestId = NativeMedia.getInstance().downloadLocalRecord(deviceId, channel, startTime, endTime, savePath);
        // The caller's callback is wrapped so a failed download is cleaned up as NativeInternal's
        // onDownloadProgress cleans up a finished one.
        BaseTask task = new BaseTask(requestId, BaseTask.TYPE_STREAM, new IDownloadProgressCallback() {
            @Override
            public void onDownloadProgress(int currentProgress, int total) {
                callback.onDownloadProgress(currentProgress, total);
            }

            @Override
            public void onError(int errorCode) {
                callback.onError(errorCode);
                endDownload(requestId);
            }
        });
        NativeInternal.getInstance().putRequest(requestId, task);
        NativeInternal.downloadActive = true;
        return task;
    }

    // Ends a download: clears the shared download flag, drops the request and closes the stream,
    // in that order.
    private static void endDownload(int requestId) {
        NativeInternal.downloadActive = false;
        NativeInternal.getInstance().removeRequest(requestId);
        ZJViewerSdk.getInstance().getStreamInstance().closeStream(requestId);
    }

    @Override
    public ITask getCloudRecordCalendar(String date, IRecordCalendarCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // Channel 0 is passed to the native call.
                return NativeMedia.getInstance().getCloudRecordCalendar(deviceId, 0, date);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getCloudRecordList(String date, IRecordListCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeMedia.getInstance().getCloudRecordList(deviceId, 0, date);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getLocalRecordCalendar(String date, IRecordCalendarCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeMedia.getInstance().getLocalRecordCalendar(deviceId, 0, date);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getLocalRecordList(String date, int index, IRecordListCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // index goes to the native call unchanged, after the date.
                return NativeMedia.getInstance().getLocalRecordList(deviceId, 0, date, index);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask downloadCloudRecord(String startTime, String endTime, String savePath, IDownloadProgressCallback callback) {
        // Uses channel 0.
        return downloadCloudRecord(startTime, endTime, 0, savePath, callback);
    }

    @Override
    public ITask downloadLocalRecord(String startTime, String endTime, String savePath, IDownloadProgressCallback callback) {
        // Uses channel 0.
        return downloadLocalRecord(startTime, endTime, 0, savePath, callback);
    }

    /**
     * Event videos are cloud records, so this is the cloud download of the window.
     */
    @Override
    public ITask downloadRecordEx(String startTime, String endTime, int channel, String savePath, IDownloadProgressCallback callback) {
        return downloadCloudRecord(startTime, endTime, channel, savePath, callback);
    }
}
