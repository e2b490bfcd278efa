/*
 * Serves album pages and album calendars for any device, taking the device id on each call, so one
 * shared instance is enough. Each method builds an anonymous NativeCall whose call runs the native
 * media request and returns its int result. It passes that call with the callback to a new
 * BaseTask and returns the task as the caller's handle.
 */
package app.viewer;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerAlbum;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.callback.IGetAlbumVideoListCallback;
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback;

import task.NativeCall;

/**
 * AI album requests over the native media layer. Each call starts one request whose answer
 * reaches the callback through the request registry (album pages through onGetAlbumVideoList,
 * calendars through onRecordCalendar).
 */
public class AlbumImpl implements IZJViewerAlbum {

    public static AlbumImpl getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily, and class initialization runs once even with concurrent callers.
     */
    private static class Holder {
        private static final AlbumImpl INSTANCE = new AlbumImpl();
    }

    private AlbumImpl() {
    }

    @Override
    public ITask getAlbumList(final String deviceId, final String fromDate, final int albumType, final int mediaType,
                              final int order, final int pageNo, final int pageSize, IGetAlbumVideoListCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // All paging and filter values pass through unchanged; pageNo and pageSize are not
                // checked here.
                return NativeMedia.getInstance().getAlbumList(deviceId, fromDate, albumType, mediaType, order, pageNo, pageSize);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getAlbumCalender(final String deviceId, final String startTime, final String endTime, final int albumType,
                                  IRecordCalendarCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeMedia.getInstance().getAlbumCalendar(deviceId, startTime, endTime, albumType);
            }
        }, callback);
        return task;
    }
}
