package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.IGetAlbumVideoListCallback;
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback;

/**
 * The device's AI album: the videos the cloud sorted into albums, page by page, and the days that
 * hold any.
 */
public interface IZJViewerAlbum {

    /**
     * One page of album videos from fromDate on.
     *
     * @param albumType album kind (the albumType of the device's album ability)
     * @param mediaType kind of entries to list, passed to the service as given
     * @param order     list order, passed to the service as given
     * @param pageNo    page number, from 1
     * @param pageSize  entries per page
     */
    ITask getAlbumList(String deviceId, String fromDate, int albumType, int mediaType, int order,
                       int pageNo, int pageSize, IGetAlbumVideoListCallback callback);

    /**
     * The days between startTime and endTime that hold album videos.
     */
    ITask getAlbumCalender(String deviceId, String startTime, String endTime, int albumType,
                           IRecordCalendarCallback callback);
}
