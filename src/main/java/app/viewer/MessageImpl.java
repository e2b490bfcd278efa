/*
 * Wraps the native media layer's event calls for one device. Each asynchronous method builds a
 * NativeCall around one NativeMedia request and hands it with the callback to a new BaseTask,
 * whose handle is returned. The single-event setter reduces to the list form by cutting the day
 * out of the event's createTime. setCloudEventsHandledFlag is the one call that bypasses BaseTask.
 */
package app.viewer;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import task.NativeCall;

/**
 * Event messages of one device over the native media layer. Each call starts one native request;
 * the result reaches the callback through the request registry. The String argument of the
 * calendar and list queries is the day ("yyyy-MM-dd") or the start time to page from.
 */
class MessageImpl implements IZJViewerMessage {

    /**
     * Used by the custom-message, calendar and list calls. deleteCloudEvent and
     * setCloudEventsHandledFlag take their own deviceId parameter, which shadows this field.
     */
    private final String deviceId;

    MessageImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Writes the custom message (read flag and the like) of the given events of one day.
     */
    @Override
    public ITask setCloudEventInfo(String date, List<EventBean> events, IResultCallback callback) {
        // A null events list becomes an empty list so the native call always gets a list. A
        // non-null list is passed on without copying.
        final List<EventBean> list = events == null ? new ArrayList<>() : events;
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeMedia.getInstance().setCloudEventCustomMsg(deviceId, date, list);
            }
        }, callback);
        return task;
    }

    /**
     * Single-event form; the day is taken from the event's createTime.
     */
    @Override
    public ITask setCloudEventInfo(EventBean event, IResultCallback callback) {
        String time = event.getCreateTime();
        // For a createTime of the form "yyyy-MM-dd HH:mm:ss", the substring keeps the first 10
        // characters, the day. A value shorter than 10 characters, such as an 8-character one,
        // passes unchanged, and null stays null.
        String day = time != null && time.length() >= 10 ? time.substring(0, 10) : time;
        // The event goes in a fixed one-element list, so it reuses the list method's null handling
        // and task setup.
        return setCloudEventInfo(day, Collections.singletonList(event), callback);
    }

    @Override
    public ITask getLocalEventCalender(String date, IEventCalendarCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeMedia.getInstance().getLocalEventCalender(deviceId, date);
            }
        }, callback);
        return task;
    }

    /**
     * Same shape as the calendar query, but the native list request is keyed by the timestamp
     * instead of a day. The local and cloud variants differ only in which NativeMedia method runs.
     */
    @Override
    public ITask getLocalEventList(String timestamp, IEventListCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeMedia.getInstance().getLocalEventList(deviceId, timestamp);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getCloudEventCalender(String date, IEventCalendarCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeMedia.getInstance().getCloudEventCalender(deviceId, date);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getCloudEventList(String timestamp, IEventListCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeMedia.getInstance().getCloudEventList(deviceId, timestamp);
            }
        }, callback);
        return task;
    }

    /**
     * Because the deviceId parameter shadows the field, this can delete events of a device other
     * than the one this object was built for. The channel is passed through unchanged.
     */
    @Override
    public ITask deleteCloudEvent(final String deviceId, final int channel, final String date, List<EventBean> events,
                                  IResultCallback callback) {
        final List<EventBean> list = events == null ? new ArrayList<>() : events;
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeMedia.getInstance().deleteCloudEvent(deviceId, channel, date, list);
            }
        }, callback);
        return task;
    }

    /**
     * Runs the native call directly on the calling thread and returns its int, with no task or
     * callback. A null date becomes "" and null events become an empty list.
     */
    @Override
    public int setCloudEventsHandledFlag(String deviceId, int allFlag, String date, List<EventBean> events) {
        return NativeMedia.getInstance().setCloudEventsHandledFlag(deviceId, allFlag, date == null ? "" : date,
                events == null ? new ArrayList<>() : events);
    }
}
