/*
 * Stands in for the native camera SDK library: the Robolectric shadow of NativeMedia. Streams
 * are opened and closed against the devices of NativeSdkStore and their state goes back through
 * NativeInternal.onMediaStreamState from the stand-in's native thread; no device sends media
 * here, so frame reads return no data, and the stored events, recordings and images of every
 * device are empty lists. Methods not written here keep Robolectric's default for an unshadowed
 * native (0 / null).
 */
package com.evlevio.smarthome.viewer.nativestub;

import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

@Implements(NativeMedia.class)
public class ShadowNativeMedia {

    /** The parameters of a local recording the store does not hold: an empty record. */
    @Implementation
    protected com.evlevio.smarthome.viewer.bean.config.LocalFileParam getLocalFileParam(String filePath) {
        return NativeSdkStore.emptyRecord(com.evlevio.smarthome.viewer.bean.config.LocalFileParam.class);
    }


    private static final int SUCCESS = ErrorEnum.SUCCESS.intValue();
    private static final AtomicLong nextDecoder = new AtomicLong(1);

    private static NativeSdkStore store() {
        return NativeSdkStore.get();
    }

    @Implementation
    protected int init() {
        return 0;
    }

    @Implementation
    protected int destroy() {
        return 0;
    }

    /**
     * Opens a stream to a channel of a device of the account. The id comes back at once; the
     * stream's CREATE (or its failure) follows on the native thread. A sleeping device is woken
     * first, as the real library does.
     */
    private static int open(String deviceId, int channel) {
        final NativeSdkStore store = store();
        if (store.currentAccount() == null) {
            return ErrorEnum.ERR_NOINIT.intValue();
        }
        final NativeSdkStore.Device device = store.device(deviceId);
        if (device == null) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        final int streamId = store.openStream(deviceId);
        final int error;
        if (device.status == DeviceStatusEnum.OFFLINE.intValue()) {
            error = ErrorEnum.ERR_NET.intValue();
        } else if (channel < 0 || channel >= Math.max(1, device.cams.size())) {
            error = ErrorEnum.MEDIA_CHANNEL_NOT_EXIST.intValue();
        } else {
            error = SUCCESS;
        }
        if (error != SUCCESS) {
            store.closeStream(streamId);
        }
        store.reply(streamId, new Runnable() {
            @Override
            public void run() {
                if (error == SUCCESS && device.status == DeviceStatusEnum.SLEEP.intValue()) {
                    store.changeStatus(device, DeviceStatusEnum.ONLINE.intValue());
                }
                NativeSdkStore.callback("onMediaStreamState", streamId,
                        error == SUCCESS ? VODTypeEnum.CREATE.intValue() : VODTypeEnum.CLOSE.intValue(), error);
            }
        });
        return streamId;
    }

    @Implementation
    protected int openLiveStream(String deviceId, int channel, int mode, int flag) {
        return open(deviceId, channel);
    }

    @Implementation
    protected int openLiveStreamEx(String deviceId, int channel, int mode, int flag) {
        return open(deviceId, channel);
    }

    @Implementation
    protected int openCloudStream(String deviceId, int channel, String timestamp) {
        return open(deviceId, channel);
    }

    @Implementation
    protected int openRecordStream(String deviceId, int channel, String fileName) {
        return open(deviceId, channel);
    }

    @Implementation
    protected int openLocalFileStream(String filePath) {
        if (filePath == null || !new File(filePath).isFile()) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        final NativeSdkStore store = store();
        final int streamId = store.openStream(filePath);
        store.reply(streamId, new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback("onMediaStreamState", streamId, VODTypeEnum.CREATE.intValue(), SUCCESS);
            }
        });
        return streamId;
    }

    @Implementation
    protected int closeStream(final int streamId) {
        if (store().closeStream(streamId) == null) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        store().notifyLater(new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback("onMediaStreamState", streamId, VODTypeEnum.CLOSE.intValue(), SUCCESS);
            }
        });
        return 0;
    }

    private static int known(int streamId) {
        return store().streamDevice(streamId) != null ? 0 : ErrorEnum.ERR_PARAM.intValue();
    }

    @Implementation
    protected int pauseStream(int streamId) {
        return known(streamId);
    }

    @Implementation
    protected int resumeStream(int streamId) {
        return known(streamId);
    }

    @Implementation
    protected int pauseStreamAV(int streamId, int avFlag) {
        return known(streamId);
    }

    @Implementation
    protected int resumeStreamAV(int streamId, int avFlag) {
        return known(streamId);
    }

    @Implementation
    protected int seekStream(int streamId, String timestamp) {
        return known(streamId);
    }

    @Implementation
    protected int seekLocalFileStream(int streamId, int timestampMs) {
        return known(streamId);
    }

    @Implementation
    protected int setStreamPlayScale(int streamId, int index, double scale) {
        return known(streamId);
    }

    /** No device sends media to the stand-in: no frame is ever ready. */
    @Implementation
    protected int getVideoFrame(int streamId, int type, byte[] frameData, int[] info) {
        return 0;
    }

    @Implementation
    protected int getAudioFrame(int streamId, byte[] data, int[] info) {
        return 0;
    }

    @Implementation
    protected long initVideoDecoder(int encoder) {
        return nextDecoder.getAndIncrement();
    }

    @Implementation
    protected int destroyVideoDecoder(long decoder) {
        return 0;
    }

    @Implementation
    protected long initAudioDecoder(int encoder, int channels, int sampleRate, int sampleFormat) {
        return nextDecoder.getAndIncrement();
    }

    @Implementation
    protected int destroyAudioDecoder(long decoder) {
        return 0;
    }

    // Stored media: the stand-in's devices hold no events, recordings or images.

    private static int emptyList(final String callback, String deviceId) {
        final NativeSdkStore store = store();
        final boolean known = store.device(deviceId) != null;
        final int id = store.newRequestId();
        store.reply(id, new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback(callback, id, new ArrayList<Object>(),
                        known ? SUCCESS : ErrorEnum.DEVICEID_NOT_EXIST.intValue());
            }
        });
        return id;
    }

    @Implementation
    protected int getCloudEventCalender(String deviceId, String date) {
        return emptyList("onGetEventCalendar", deviceId);
    }

    @Implementation
    protected int getLocalEventCalender(String deviceId, String date) {
        return emptyList("onGetEventCalendar", deviceId);
    }

    @Implementation
    protected int getCloudEventList(String deviceId, String timestamp) {
        return emptyList("onGetEventList", deviceId);
    }

    @Implementation
    protected int getLocalEventList(String deviceId, String timestamp) {
        return emptyList("onGetEventList", deviceId);
    }

    @Implementation
    protected int getCloudRecordCalendar(String deviceId, int channel, String date) {
        return emptyList("onRecordCalendar", deviceId);
    }

    @Implementation
    protected int getLocalRecordCalendar(String deviceId, int channel, String date) {
        return emptyList("onRecordCalendar", deviceId);
    }

    @Implementation
    protected int getCloudRecordList(String deviceId, int channel, String timestamp) {
        return emptyList("onRecordList", deviceId);
    }

    @Implementation
    protected int getLocalRecordList(String deviceId, int channel, String timestamp, int duration) {
        return emptyList("onRecordList", deviceId);
    }

    @Implementation
    protected int getCloudImageCalendar(String deviceId, String date) {
        return emptyList("onImageCalendar", deviceId);
    }

    @Implementation
    protected int getLocalImageCalendar(String deviceId, int channel, String date) {
        return emptyList("onImageCalendar", deviceId);
    }

    @Implementation
    protected int getCloudImageList(String deviceId, String timestamp) {
        return emptyList("onImageList", deviceId);
    }

    @Implementation
    protected int getLocalImageList(String deviceId, int channel, int type, String date, int index) {
        return emptyList("onImageList", deviceId);
    }
}
