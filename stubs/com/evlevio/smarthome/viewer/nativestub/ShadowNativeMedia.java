/*
 * Stands in for the native camera SDK library: the Robolectric shadow of NativeMedia. Streams
 * are opened and closed against the devices of NativeSdkStore and their state goes back through
 * NativeInternal.onMediaStreamState from the stand-in's native thread; a live stream's camera sends
 * a plain grey picture (getVideoDecodedFrame), stored media no frames; a device's cloud events and card recordings are those its store
 * entry holds (downloads write them as containers with no frames), its card events those of its events with a local event id, its cloud recordings those of its events while a package is in effect, its cloud image lists empty, its card pictures each card event's (and a face event's faces), and an event's picture (cloud, or card by local event id) one plain frame. Methods not written here keep Robolectric's default for an unshadowed
 * native (0 / null).
 */
package com.evlevio.smarthome.viewer.nativestub;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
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

    /** The parameters of a local file: a downloaded recording's duration is the sum of its spans' seconds; else an empty record. */
    @Implementation
    protected com.evlevio.smarthome.viewer.bean.config.LocalFileParam getLocalFileParam(String filePath) {
        com.evlevio.smarthome.viewer.bean.config.LocalFileParam param = NativeSdkStore.emptyRecord(com.evlevio.smarthome.viewer.bean.config.LocalFileParam.class);
        java.util.List<byte[]> boxes = filePath == null ? null : boxes(filePath);
        int seconds = 0;
        for (byte[] box : boxes == null ? new ArrayList<byte[]>() : boxes) {
            String text = new String(box, 4, box.length - 4, java.nio.charset.StandardCharsets.US_ASCII);
            if (text.startsWith("freezj-record ")) {
                seconds += Integer.parseInt(text.substring(text.lastIndexOf(' ') + 1));
            }
        }
        param.setDuration(seconds);
        return param;
    }


    private static final int SUCCESS = ErrorEnum.SUCCESS.intValue();
    private static final AtomicLong nextDecoder = new AtomicLong(1);

    private static NativeSdkStore store() {
        return NativeSdkStore.get();
    }

    /** A device the phone reaches (the account's or one on its hotspot), or the camera on a channel of one of the account's NVRs, which media calls name "<nvr>_<channel>". */
    private static NativeSdkStore.Device device(String deviceId) {
        NativeSdkStore.Device device = store().reachable(deviceId);
        return device != null ? device : store().channelCamera(deviceId);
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
        final NativeSdkStore.Device device = device(deviceId);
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

    /**
     * The callers pass (deviceId, stream type 1, camera index, stream index): the camera is the
     * third argument, 0xFFFF asking for all of a multi-lens device's cameras in one stream.
     */
    @Implementation
    protected int openLiveStream(String deviceId, int channel, int mode, int flag) {
        return live(open(deviceId, mode == 0xFFFF ? 0 : mode));
    }

    @Implementation
    protected int openLiveStreamEx(String deviceId, int channel, int mode, int flag) {
        return live(open(deviceId, mode == 0xFFFF ? 0 : mode));
    }

    /** Open live streams and when they opened: their camera sends frames (see getVideoFrame). */
    private static final java.util.Map<Integer, Long> liveStreams = new java.util.concurrent.ConcurrentHashMap<>();

    private static int live(int streamId) {
        if (store().streamDevice(streamId) != null) {
            liveStreams.put(streamId, System.currentTimeMillis());
        }
        return streamId;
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
        liveStreams.remove(streamId);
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

    /** The device of the last talk opened, which hears the voice written to the push stream. */
    private static volatile String talkDevice;

    /** Talk: a push stream to the device, opened and reported as a live stream is. */
    @Implementation
    protected int startPushAudioStream(String deviceId) {
        talkDevice = deviceId;
        return open(deviceId, 0);
    }

    @Implementation
    protected int writePushAudioFrame(short[] data, int len) {
        NativeSdkStore.Device device = talkDevice == null ? null : device(talkDevice);
        if (device == null) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        device.heard += len;
        return 0;
    }

    @Implementation
    protected int startPushStream(String deviceId, int type, int streamId) {
        return open(deviceId, 0);
    }

    @Implementation
    protected int stopPushAudioStream(long taskId) {
        return closeStream((int) taskId);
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

    /** Local recordings of open streams: stream id to the file and the start time. */
    private static final java.util.Map<Integer, Object[]> recordings = new java.util.concurrent.ConcurrentHashMap<>();

    @Implementation
    protected int startRecordMP4(int streamId, String filePath) {
        if (known(streamId) != 0 || filePath == null) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        recordings.put(streamId, new Object[] {filePath, System.currentTimeMillis()});
        return 0;
    }

    /** Ends a local recording: its file is a container with no frames naming the span, reported through onRecordMp4Result. */
    @Implementation
    protected int stopRecordMP4(final int streamId) {
        final Object[] recording = recordings.remove(streamId);
        if (recording == null) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        final File file = new File((String) recording[0]);
        long start = (Long) recording[1];
        file.getParentFile().mkdirs();
        writePiece(file, java.util.Collections.singletonList(store().streamDevice(streamId) + " 0 "
                + NativeSdkStore.stampToDate(start) + " " + (System.currentTimeMillis() - start) / 1000));
        store().notifyLater(new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback("onRecordMp4Result", streamId, file.getPath());
            }
        });
        return 0;
    }

    /** Sends a prompt tone file to the device, which keeps it under the file's name (room for 5). */
    @Implementation
    protected int pushSoundFile(String deviceId, String filePath) {
        NativeSdkStore store = store();
        NativeSdkStore.Device device = device(deviceId);
        File file = filePath == null ? null : new File(filePath);
        int error = SUCCESS;
        if (store.currentAccount() == null || device == null) {
            error = ErrorEnum.DEVICEID_NOT_EXIST.intValue();
        } else if (!file.isFile()) {
            error = ErrorEnum.ERR_PARAM.intValue();
        } else {
            synchronized (device) {
                if (!device.sounds.contains(file.getName())) {
                    error = device.sounds.size() >= 5 ? ErrorEnum.ERR_FULL.intValue() : SUCCESS;
                    if (error == SUCCESS) {
                        device.sounds.add(file.getName());
                        device.soundBytes.put(file.getName(), (int) file.length());
                    }
                }
            }
        }
        return store.commonRequest(error);
    }

    /**
     * A live stream's camera sends a plain picture: a frame each call, reported at FPS frames a
     * second and the stream's size (ViewerStreamImpl's 640x360, as the stand-in describes no
     * stream). Stored media (cloud, card, local files) carries no frames. The callers pass
     * (camera, stream id).
     */
    private static final int WIDTH = 640, HEIGHT = 360, FPS = 15;
    /** The encoded frame: an H.264 access unit delimiter, which no decoder turns into a picture. */
    private static final byte[] FRAME = {0, 0, 0, 1, 9, 0x10};

    /** Fills info as the callers read it: the timestamp (ms since the stream opened), the frame's bytes, the fps. */
    private static boolean liveFrame(int streamId, int[] info) {
        String deviceId = store().streamDevice(streamId);
        NativeSdkStore.Device device = deviceId == null ? null : device(deviceId);
        Long start = deviceId != null && (device == null || device.sendsFrames) ? liveStreams.get(streamId) : null;
        if (start == null) {
            return false;
        }
        info[0] = (int) (System.currentTimeMillis() - start);
        info[1] = FRAME.length;
        info[2] = FPS;
        return true;
    }

    /** A live stream's next encoded frame (for a hardware decoder); other streams read none (0, info unset). */
    @Implementation
    protected int getVideoFrame(int camId, int streamId, byte[] frameData, int[] info) {
        if (frameData == null || frameData.length < FRAME.length || !liveFrame(streamId, info)) {
            return 0;
        }
        System.arraycopy(FRAME, 0, frameData, 0, FRAME.length);
        return SUCCESS;
    }

    /**
     * A live stream's next decoded frame, mid grey in I420 (Y, U, V 128), into the caller's
     * planes; size gets its width and height. Planes still too small for that size get only the
     * size, so the caller can make them fit.
     */
    @Implementation
    protected int getVideoDecodedFrame(int camId, int streamId, long decoder, byte[] y, byte[] u, byte[] v, int index, int[] size, int[] info) {
        if (!liveFrame(streamId, info)) {
            return ErrorEnum.ERR_TRYAGAIN.intValue();
        }
        size[0] = WIDTH;
        size[1] = HEIGHT;
        if (y.length >= WIDTH * HEIGHT && u.length >= WIDTH * HEIGHT / 4 && v.length >= WIDTH * HEIGHT / 4) {
            java.util.Arrays.fill(y, 0, WIDTH * HEIGHT, (byte) 128);
            java.util.Arrays.fill(u, 0, WIDTH * HEIGHT / 4, (byte) 128);
            java.util.Arrays.fill(v, 0, WIDTH * HEIGHT / 4, (byte) 128);
        }
        return SUCCESS;
    }

    /** Fast playback reads stored media, which carries no frames here. */
    @Implementation
    protected int getVideoDecodedFrameEx(int streamId, int camId, long decoder, byte[] y, byte[] u, byte[] v, int index, int[] size, double scale, int[] info) {
        return ErrorEnum.ERR_TRYAGAIN.intValue();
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

    // Stored media: cloud images are none.

    private static int emptyList(final String callback, String deviceId) {
        final NativeSdkStore store = store();
        final boolean known = device(deviceId) != null;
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

    /** The device's events that match, in the store's order; none for a device the store does not know. */
    private static java.util.List<EventBean> events(NativeSdkStore.Device device, java.util.function.Predicate<EventBean> match) {
        java.util.List<EventBean> found = new ArrayList<>();
        if (device != null) {
            synchronized (device.events) {
                for (EventBean e : device.events) {
                    if (match.test(e)) {
                        found.add(e);
                    }
                }
            }
        }
        return found;
    }

    /** An event the device also keeps on its card: one with a local event id. */
    private static boolean onCard(EventBean e) {
        return !e.getLocalEid().isEmpty();
    }

    private static String day(String time) {
        return time == null ? "" : time.length() >= 10 ? time.substring(0, 10) : time;
    }

    /** The days (yyyy-MM-dd) of the events, each once. */
    private static ArrayList<Object> days(java.util.List<EventBean> events) {
        ArrayList<Object> days = new ArrayList<>();
        for (EventBean e : events) {
            if (!days.contains(day(e.getCreateTime()))) {
                days.add(day(e.getCreateTime()));
            }
        }
        return days;
    }

    /** Copies of the device's events of the day the timestamp falls on, via onGetEventList, newest first (as the time line merges them): all, or the card's. */
    private static int dayEvents(String deviceId, String timestamp, boolean card) {
        NativeSdkStore.Device device = device(deviceId);
        ArrayList<Object> events = new ArrayList<>();
        for (EventBean e : events(device, e -> e.getCreateTime().startsWith(day(timestamp)) && (!card || onCard(e)))) {
            events.add(e.clone());
        }
        java.util.Collections.sort(events, (a, b) -> ((EventBean) b).getCreateTime().compareTo(((EventBean) a).getCreateTime()));
        return list("onGetEventList", device != null, events);
    }

    /** The days (yyyy-MM-dd) on which the device has cloud events. */
    @Implementation
    protected int getCloudEventCalender(String deviceId, String date) {
        NativeSdkStore.Device device = device(deviceId);
        return list("onGetEventCalendar", device != null, days(events(device, e -> true)));
    }

    /** The device's cloud events of the day the timestamp falls on. */
    @Implementation
    protected int getCloudEventList(String deviceId, String timestamp) {
        return dayEvents(deviceId, timestamp, false);
    }

    /**
     * The picture of a cloud event, found by its picFileID (the callers' image name) or else its
     * createTime: written as the cloud sends it (see framesFile), here one plain 64x36 frame.
     */
    @Implementation
    protected int downloadCloudImage(String deviceId, final String imageName, final String imageTime) {
        final NativeSdkStore store = store();
        final NativeSdkStore.Device device = device(deviceId);
        final int id = store.newRequestId();
        store.reply(id, new Runnable() {
            @Override
            public void run() {
                boolean held = !events(device, e -> !imageName.isEmpty() ? imageName.equals(e.getPicFileID()) : e.getCreateTime().equals(imageTime)).isEmpty();
                picture(id, held, held ? framesFile("zj-event-" + id + ".pic", 1, 64, 36, 0xFF3A6EA5) : null);
            }
        });
        return id;
    }

    /** Answers a picture download through onDownloadImage: the file, an error if it could not be written, or one for a picture not held. */
    private static void picture(int id, boolean held, String path) {
        NativeSdkStore.callback("onDownloadImage", id, path != null ? path : "",
                path != null ? SUCCESS : held ? ErrorEnum.ERR.intValue() : ErrorEnum.ERR_KEY_UNEXIST.intValue());
    }

    /**
     * Pictures as the library sends several in one file (an event's, a face event's faces): a
     * 4-byte header (version 0, the frame count), then each frame as its little-endian length,
     * with several frames a rate block (count - 1 values of 4 bytes, none set here), and its JPEG;
     * here plain frames of the given size and colour; null if it cannot be written.
     */
    private static String framesFile(String name, int frames, int width, int height, int color) {
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        frame.eraseColor(color);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        frame.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, jpeg);
        int n = jpeg.size();
        File file = new File(System.getProperty("java.io.tmpdir"), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(new byte[] {0, (byte) frames, 0, 0});
            for (int i = 0; i < frames; i++) {
                out.write(new byte[] {(byte) n, (byte) (n >> 8), (byte) (n >> 16), (byte) (n >> 24)});
                out.write(new byte[(frames - 1) * 4]);
                jpeg.writeTo(out);
            }
        } catch (java.io.IOException e) {
            return null;
        }
        return file.getPath();
    }

    /**
     * A picture on the device's card, named as getLocalImageList names it: a card event's (its
     * local event id), a plain 64x36 JPEG file; a face event's faces ("face-" and its local event
     * id), a frame each as the library sends several (see framesFile); via onDownloadImage, an
     * error for a name the device does not hold.
     */
    @Implementation
    protected int downloadLocalImage(String deviceId, int channel, final String imageName) {
        final NativeSdkStore store = store();
        final NativeSdkStore.Device device = device(deviceId);
        final int id = store.newRequestId();
        store.reply(id, new Runnable() {
            @Override
            public void run() {
                for (EventBean e : events(device, ShadowNativeMedia::onCard)) {
                    if (imageName.equals(e.getLocalEid())) {
                        picture(id, true, NativeSdkStore.pictureFile("zj-card-" + id + ".jpg", 64, 36, 0xFF4E8A3A));
                        return;
                    } else if (imageName.equals(FACES + e.getLocalEid()) && e.getEventId() == FACE_EVENT) {
                        picture(id, true, framesFile("zj-card-" + id + ".pic", Math.max(1, e.getFaceInfoList().size()), 48, 48, 0xFFB07850));
                        return;
                    }
                }
                picture(id, false, null);
            }
        });
        return id;
    }

    /** A face event, and the name prefix of its faces' picture on the card. */
    private static final int FACE_EVENT = 100002;
    private static final String FACES = "face-";

    /**
     * The card's pictures of a type (SnapTypeEnum's bits) on the day of fromTime, from it on
     * (the next page asks from the last one's time), oldest first, at most pageSize: each card
     * event's picture (EVENT) and a face event's faces (FACE); the card keeps no timed or manual
     * snapshots here.
     */
    @Implementation
    protected int getLocalImageList(String deviceId, int channel, int type, String fromTime, int pageSize) {
        NativeSdkStore.Device device = device(deviceId);
        ArrayList<Object> images = new ArrayList<>();
        for (EventBean e : events(device, e -> onCard(e) && e.getCreateTime().startsWith(day(fromTime)) && e.getCreateTime().compareTo(fromTime) >= 0)) {
            for (String name : new String[] {(type & 4) != 0 ? e.getLocalEid() : null,
                    (type & 8) != 0 && e.getEventId() == FACE_EVENT ? FACES + e.getLocalEid() : null}) {
                if (name != null) {
                    com.evlevio.smarthome.viewer.bean.config.ImageBean image = new com.evlevio.smarthome.viewer.bean.config.ImageBean();
                    image.setImageName(name);
                    image.setImageTime(e.getCreateTime());
                    images.add(image);
                }
            }
        }
        java.util.Collections.sort(images, (a, b) -> ((com.evlevio.smarthome.viewer.bean.config.ImageBean) a).getImageTime()
                .compareTo(((com.evlevio.smarthome.viewer.bean.config.ImageBean) b).getImageTime()));
        return list("onImageList", device != null, new ArrayList<Object>(pageSize > 0 && images.size() > pageSize ? images.subList(0, pageSize) : images));
    }

    /** The days (yyyy-MM-dd) from fromDay to endDay (none: no end) on which the card holds pictures, those of its events. */
    @Implementation
    protected int getLocalImageCalendar(String deviceId, int channel, String fromDay, String endDay) {
        NativeSdkStore.Device device = device(deviceId);
        return list("onImageCalendar", device != null, days(events(device, e -> onCard(e) && day(e.getCreateTime()).compareTo(day(fromDay)) >= 0
                && (endDay == null || endDay.isEmpty() || day(e.getCreateTime()).compareTo(day(endDay)) <= 0))));
    }

    /** Removes the given events from the device's cloud events. */
    @Implementation
    protected int deleteCloudEvent(String deviceId, int channel, String date, java.util.List<EventBean> events) {
        NativeSdkStore.Device device = device(deviceId);
        if (device == null) {
            return store().commonRequest(ErrorEnum.DEVICEID_NOT_EXIST.intValue());
        }
        synchronized (device.events) {
            device.events.removeAll(events);
        }
        return store().commonRequest(SUCCESS);
    }

    /** Stores the given events' custom message (answered, deleted) on the device's cloud events. */
    @Implementation
    protected int setCloudEventCustomMsg(String deviceId, String date, java.util.List<EventBean> events) {
        NativeSdkStore.Device device = device(deviceId);
        if (device == null) {
            return store().commonRequest(ErrorEnum.DEVICEID_NOT_EXIST.intValue());
        }
        int found = 0;
        synchronized (device.events) {
            for (EventBean stored : device.events) {
                int index = events.indexOf(stored);
                if (index >= 0) {
                    stored.setCustomMsg(events.get(index).getCustomMsg());
                    found++;
                }
            }
        }
        return store().commonRequest(found == events.size() ? SUCCESS : ErrorEnum.ERR_KEY_UNEXIST.intValue());
    }

    private static int list(final String callback, final boolean known, final ArrayList<Object> items) {
        final NativeSdkStore store = store();
        final int id = store.newRequestId();
        store.reply(id, new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback(callback, id, items, known ? SUCCESS : ErrorEnum.DEVICEID_NOT_EXIST.intValue());
            }
        });
        return id;
    }

    /** The days (yyyy-MM-dd) on which the device's card holds events. */
    @Implementation
    protected int getLocalEventCalender(String deviceId, String date) {
        NativeSdkStore.Device device = device(deviceId);
        return list("onGetEventCalendar", device != null, days(events(device, ShadowNativeMedia::onCard)));
    }

    /** The events on the device's card of the day the timestamp falls on, newest first. */
    @Implementation
    protected int getLocalEventList(String deviceId, String timestamp) {
        return dayEvents(deviceId, timestamp, true);
    }

    /** The days (yyyy-MM-dd) from date on with cloud recordings of the device. */
    @Implementation
    protected int getCloudRecordCalendar(String deviceId, int channel, String date) {
        NativeSdkStore.Device device = device(deviceId);
        ArrayList<Object> days = new ArrayList<>();
        for (RecordBean r : cloudRecords(device)) {
            String day = r.getStartTime().substring(0, 10);
            if (!days.contains(day) && (date == null || day.compareTo(date) >= 0)) {
                days.add(day);
            }
        }
        return list("onRecordCalendar", device != null, days);
    }

    /** The days (yyyy-MM-dd) on which the device's card holds recordings. */
    @Implementation
    protected int getLocalRecordCalendar(String deviceId, int channel, String date) {
        NativeSdkStore.Device device = device(deviceId);
        ArrayList<Object> days = new ArrayList<>();
        if (device != null) {
            synchronized (device.records) {
                for (RecordBean r : device.records) {
                    String day = r.getStartTime().substring(0, 10);
                    if (!days.contains(day)) {
                        days.add(day);
                    }
                }
            }
        }
        return list("onRecordCalendar", device != null, days);
    }

    /** The device's cloud recordings of the day the timestamp falls on, oldest first. */
    @Implementation
    protected int getCloudRecordList(String deviceId, int channel, String timestamp) {
        NativeSdkStore.Device device = device(deviceId);
        ArrayList<Object> day = new ArrayList<>();
        for (RecordBean r : cloudRecords(device)) {
            if (timestamp != null && r.getStartTime().startsWith(timestamp.substring(0, Math.min(10, timestamp.length())))) {
                day.add(r);
            }
        }
        return list("onRecordList", device != null, day);
    }

    /**
     * What the cloud recorded of the device: with a package in effect, each of its cloud events,
     * its duration long from its createTime; none without one.
     */
    private static java.util.List<RecordBean> cloudRecords(NativeSdkStore.Device device) {
        java.util.List<RecordBean> records = new ArrayList<>();
        boolean paid = false;
        if (device != null) {
            synchronized (device.packages) {
                for (com.evlevio.smarthome.viewer.bean.config.ChargePackageBean p : device.packages) {
                    paid |= p.getStatus() == com.evlevio.smarthome.viewer.constant.ChargeStatusEnum.IN_EFFECT;
                }
            }
        }
        if (paid) {
            ShadowNativeClient client = new ShadowNativeClient();
            synchronized (device.events) {
                for (EventBean e : device.events) {
                    RecordBean r = new RecordBean();
                    r.setStartTime(e.getCreateTime());
                    r.setEndTime(NativeSdkStore.stampToDate(client.dateToStamp(e.getCreateTime()) + e.duration() * 1000L));
                    r.setDuration(e.duration());
                    records.add(r);
                }
            }
        }
        java.util.Collections.sort(records, (a, b) -> a.getStartTime().compareTo(b.getStartTime()));
        return records;
    }

    /** Card recordings: the spans of the device's stored records. */
    @Implementation
    protected int downloadLocalRecord(String deviceId, int channel, String startTime, String endTime, String filePath) {
        return download(deviceId, channel, startTime, endTime, filePath, false);
    }

    /** Cloud recordings: the device's cloud events, each its duration long from its createTime. */
    @Implementation
    protected int downloadCloudRecord(String deviceId, int channel, String startTime, String endTime, String filePath) {
        return download(deviceId, channel, startTime, endTime, filePath, true);
    }

    /**
     * Copies the stored spans that overlap startTime..endTime: to savePath itself when it names an
     * .mp4 file, else into the folder savePath: one piece a span and camera (each camera for channel 0xFFFF, named "...@camId.mp4"), each reported
     * through onRecordMp4Result before the last onDownloadProgress. Progress counts the seconds;
     * nothing stored in the range answers 0 of 0. A piece is a container with no frames: an ftyp
     * box and a free box that names the span (nothing is decoded here).
     */
    private static int download(String deviceId, final int channel, String startTime, String endTime, final String savePath, boolean cloud) {
        final NativeSdkStore.Device device = device(deviceId);
        if (device == null || startTime == null || endTime == null || savePath == null) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        ShadowNativeClient client = new ShadowNativeClient();
        long from = client.dateToStamp(startTime), to = client.dateToStamp(endTime);
        final java.util.List<long[]> spans = new ArrayList<>();
        synchronized (cloud ? device.events : device.records) {
            for (Object stored : cloud ? device.events : device.records) {
                long start = cloud ? client.dateToStamp(((EventBean) stored).getCreateTime()) : client.dateToStamp(((RecordBean) stored).getStartTime());
                long end = cloud ? start + ((EventBean) stored).duration() * 1000L : client.dateToStamp(((RecordBean) stored).getEndTime());
                if (Math.min(to, end) > Math.max(from, start)) {
                    spans.add(new long[] {Math.max(from, start), Math.min(to, end)});
                }
            }
        }
        java.util.Collections.sort(spans, (a, b) -> Long.compare(a[0], b[0]));
        int seconds = 0;
        for (long[] span : spans) {
            seconds += (int) ((span[1] - span[0]) / 1000);
        }
        final int total = seconds;
        final NativeSdkStore store = store();
        final int id = store.openStream(deviceId);
        for (int i = total == 0 ? 4 : 1; i <= 4; i++) {
            final int done = total * i / 4;
            store.notifyAfter(50L * i, new Runnable() {
                @Override
                public void run() {
                    if (store.streamDevice(id) == null) {
                        return;
                    }
                    if (total > 0 && done == total && savePath.endsWith(".mp4")) {
                        java.util.List<String> all = new ArrayList<>();
                        for (long[] span : spans) {
                            all.add(device.id + " " + channel + " " + NativeSdkStore.stampToDate(span[0]) + " " + (span[1] - span[0]) / 1000);
                        }
                        new File(savePath).getParentFile().mkdirs();
                        writePiece(new File(savePath), all);
                    } else if (total > 0 && done == total) {
                        new File(savePath).mkdirs();
                        for (long[] span : spans) {
                            for (int cam : channel == 0xFFFF ? device.cams.keySet() : java.util.Collections.singleton(0)) {
                                String name = new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US).format(new java.util.Date(span[0]))
                                        + (channel == 0xFFFF ? "@" + cam : "") + ".mp4";
                                File piece = new File(savePath, name);
                                writePiece(piece, java.util.Collections.singletonList(device.id + " " + cam + " " + NativeSdkStore.stampToDate(span[0]) + " " + (span[1] - span[0]) / 1000));
                                NativeSdkStore.callback("onRecordMp4Result", id, piece.getPath());
                            }
                        }
                    }
                    NativeSdkStore.callback("onDownloadProgress", id, done, total);
                }
            });
        }
        return id;
    }

    private static final byte[] FTYP = {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0};

    private static void writePiece(File piece, java.util.List<String> spans) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(piece)) {
            out.write(FTYP);
            for (String span : spans) {
                byte[] text = ("zj-record " + span).getBytes(java.nio.charset.StandardCharsets.US_ASCII);
                java.nio.ByteBuffer free = java.nio.ByteBuffer.allocate(8 + text.length);
                out.write(free.putInt(8 + text.length).put(new byte[] {'f', 'r', 'e', 'e'}).put(text).array());
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The boxes of a file that starts with an ftyp box, ftyp first; null for anything else. */
    private static java.util.List<byte[]> boxes(String path) {
        try {
            java.nio.ByteBuffer in = java.nio.ByteBuffer.wrap(java.nio.file.Files.readAllBytes(new File(path).toPath()));
            java.util.List<byte[]> boxes = new ArrayList<>();
            while (in.remaining() >= 8) {
                int size = in.getInt(in.position());
                if (size < 8 || size > in.remaining()) {
                    return null;
                }
                byte[] box = new byte[size];
                in.get(box);
                boxes.add(box);
            }
            return !boxes.isEmpty() && in.remaining() == 0 && new String(boxes.get(0), 4, 4, java.nio.charset.StandardCharsets.US_ASCII).equals("ftyp") ? boxes : null;
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Joins the pieces in list order into destFile: the first one's ftyp box, then every other box of each. */
    @Implementation
    protected int mergeMediaFile(java.util.List<com.evlevio.smarthome.viewer.bean.config.MediaFileBean> files,
            com.evlevio.smarthome.viewer.bean.config.MediaFileBean destFile) {
        if (files == null || files.isEmpty() || destFile == null) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        java.io.ByteArrayOutputStream merged = new java.io.ByteArrayOutputStream();
        for (com.evlevio.smarthome.viewer.bean.config.MediaFileBean file : files) {
            java.util.List<byte[]> boxes = boxes(file.getFilePath());
            if (boxes == null) {
                return ErrorEnum.ERR_PARAM.intValue();
            }
            for (int i = merged.size() == 0 ? 0 : 1; i < boxes.size(); i++) {
                merged.write(boxes.get(i), 0, boxes.get(i).length);
            }
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(destFile.getFilePath())) {
            merged.writeTo(out);
        } catch (java.io.IOException e) {
            return ErrorEnum.ERR.intValue();
        }
        return SUCCESS;
    }

    /** A page (at most pageSize) of the card's recordings of the timestamp's day that start from it on (the next page asks from the last one's end), oldest first. */
    @Implementation
    protected int getLocalRecordList(String deviceId, int channel, String timestamp, int pageSize) {
        NativeSdkStore.Device device = device(deviceId);
        java.util.List<RecordBean> day = new ArrayList<>();
        if (device != null && timestamp != null) {
            synchronized (device.records) {
                for (RecordBean r : device.records) {
                    if (r.getStartTime().startsWith(timestamp.substring(0, 10)) && r.getStartTime().compareTo(timestamp) >= 0) {
                        day.add(r);
                    }
                }
            }
        }
        java.util.Collections.sort(day, (a, b) -> a.getStartTime().compareTo(b.getStartTime()));
        return list("onRecordList", device != null, new ArrayList<Object>(pageSize > 0 && day.size() > pageSize ? day.subList(0, pageSize) : day));
    }

    @Implementation
    protected int getCloudImageCalendar(String deviceId, String date) {
        return emptyList("onImageCalendar", deviceId);
    }

    @Implementation
    protected int getCloudImageList(String deviceId, String timestamp) {
        return emptyList("onImageList", deviceId);
    }

    /**
     * One page (pageNo from 1) of the AI album of the given type: a day each, up to fromDate,
     * newest first for order 1; each day's video (mediaType bit 2) is the day's pictures (bit 1)
     * played two seconds each. Pictures and videos lie on the cloud's HTTP stand-in.
     */
    @Implementation
    protected int getAlbumList(String deviceId, String fromDate, int albumType, int mediaType, int order, int pageNo, int pageSize) {
        NativeSdkStore.Device device = store().device(deviceId);
        java.util.TreeMap<String, java.util.List<String>> days = albumDays(device, albumType, "", fromDate);
        java.util.List<String> dates = new ArrayList<>(order == 1 ? days.descendingKeySet() : days.keySet());
        ArrayList<Object> page = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < Math.min(dates.size(), pageNo * pageSize); i++) {
            String day = dates.get(i);
            com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean video = new com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean();
            video.setDate(day);
            java.util.List<com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean> pics = new ArrayList<>();
            for (String time : days.get(day)) {
                com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean pic = new com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean();
                pic.setFileId("album-" + albumType + "-" + time.replaceAll("\\D", ""));
                pic.setPicDownloadUrl(albumUrl(pic.getFileId() + ".jpg"));
                pic.setVideoDownloadUrl("");
                pics.add(pic);
            }
            video.setPicList((mediaType & 1) != 0 ? pics : new ArrayList<com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean>());
            if ((mediaType & 2) != 0) {
                video.setVideoFileId("album-" + albumType + "-" + day.replace("-", ""));
                video.setVideoPicUrl(albumUrl(video.getVideoFileId() + ".jpg"));
                video.setVideoDownloadUrl(albumUrl(video.getVideoFileId() + ".mp4"));
                video.setVideoDuration(2 * pics.size());
            }
            page.add(video);
        }
        return list("onGetAlbumVideoList", device != null, page);
    }

    /** Where the cloud's HTTP stand-in (care.server.url) serves an album file; "" while none runs. */
    private static String albumUrl(String file) {
        String server = System.getProperty("care.server.url");
        return server == null ? "" : server + "/album/" + file;
    }

    /** The days (yyyy-MM-dd) from startTime to endTime on which the album of that type took pictures. */
    @Implementation
    protected int getAlbumCalendar(String deviceId, String startTime, String endTime, int albumType) {
        NativeSdkStore.Device device = store().device(deviceId);
        return list("onRecordCalendar", device != null, new ArrayList<Object>(albumDays(device, albumType, startTime, endTime).keySet()));
    }

    /** The album's pictures by day, for the days from "from" to "to" (yyyy-MM-dd, both included). */
    private static java.util.TreeMap<String, java.util.List<String>> albumDays(NativeSdkStore.Device device, int albumType, String from, String to) {
        java.util.TreeMap<String, java.util.List<String>> days = new java.util.TreeMap<>();
        java.util.List<String> shots = device == null ? null : device.albumShots.get(albumType);
        for (String time : shots == null ? new ArrayList<String>() : shots) {
            String day = time.substring(0, 10);
            if (day.compareTo(from == null ? "" : from) >= 0 && (to == null || day.compareTo(to.length() > 10 ? to.substring(0, 10) : to) <= 0)) {
                if (!days.containsKey(day)) {
                    days.put(day, new ArrayList<String>());
                }
                days.get(day).add(time);
            }
        }
        return days;
    }

    /**
     * The device writes its log into the folder asked for (deviceId.log): what it knows of itself,
     * its link and the events it recorded; an offline device cannot be asked.
     */
    @Implementation
    protected int collectLogFile(String deviceId, String folder) {
        final NativeSdkStore.Device device = store().device(deviceId);
        if (device == null) {
            return store().commonRequest(ErrorEnum.DEVICEID_NOT_EXIST.intValue());
        }
        if (device.status == DeviceStatusEnum.OFFLINE.intValue()) {
            return store().commonRequest(ErrorEnum.ERR_NET.intValue());
        }
        StringBuilder log = new StringBuilder();
        String now = NativeSdkStore.stampToDate(System.currentTimeMillis());
        log.append(device.joinTime).append(" joined, model ").append(device.model).append('\n');
        log.append(now).append(" firmware ").append(device.version).append(", status ").append(device.status)
                .append(", Wi-Fi ").append(device.wifiSsid).append('\n');
        synchronized (device.events) {
            for (EventBean e : device.events) {
                log.append(e.getCreateTime()).append(" event ").append(e.getEventId()).append('\n');
            }
        }
        File dir = new File(folder);
        dir.mkdirs();
        try {
            java.nio.file.Files.write(new File(dir, device.id + ".log").toPath(), log.toString().getBytes("UTF-8"));
        } catch (java.io.IOException e) {
            return store().commonRequest(ErrorEnum.ERR.intValue());
        }
        return store().commonRequest(SUCCESS);
    }
}
