/*
 * Captures microphone sound into a raw PCM file and converts it for playback or upload.
 * startRecord opens an AudioRecord, recordPcm drains it on a worker thread while the volatile
 * recording flag is true, and stopRecord or release clears the flag so that thread closes the file
 * and calls back. convertToWav puts a 44-byte header in front of the PCM, and convertAndSave picks
 * an encoding through getEncType and writes A-law, mu-law or the PCM unchanged on another thread.
 * setup must come first, as the gain and the device id are read from it.
 */
package com.torrelia.framwork.utiles;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.torrelia.framwork.callback.DialogCallback;
import com.torrelia.framwork.callback.RecordingCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records prompt tones as 8 kHz mono 16-bit PCM (scaled by the gain), turns a recording into a
 * WAV file for playback, and into the device's audio format (G711A, G711U or PCM16, after its
 * decoder ability) for upload.
 */
public class AudioHelper {
    private static final String TAG = "AudioHelper";
    /**
     * With 2 bytes per mono sample, one second is 16000 bytes, the figure behind the progress and
     * the WAV byte rate.
     */
    public static final int SAMPLE_RATE = 8000;

    /** Told the path of a file once it is written. */
    public interface FileReadyCallback {
        void onReady(String path);
    }

    private static AudioHelper instance;

    private Context context;
    private float gain;
    private String deviceId;
    private RecordingCallback recordingCallback;
    private AudioRecord audioRecord;
    /**
     * Volatile because it is set on the caller's thread and polled by the recordPcm worker;
     * clearing it is what ends that loop.
     */
    private volatile boolean recording;

    public static synchronized AudioHelper getInstance() {
        if (instance == null) {
            instance = new AudioHelper();
        }
        return instance;
    }

    /** Sets the context, the recording gain (0 keeps the level) and the device the files are for. */
    public AudioHelper setup(Context context, float gain, String deviceId) {
        this.context = context;
        this.gain = gain;
        this.deviceId = deviceId;
        return this;
    }

    public void setRecordingCallback(RecordingCallback recordingCallback) {
        this.recordingCallback = recordingCallback;
    }

    /** Opens the microphone and starts capturing. */
    @SuppressLint("MissingPermission")
    public void startRecord() {
        // Any earlier recorder is released first, so repeated starts do not leave a second
        // AudioRecord holding the microphone.
        release();
        // getMinBufferSize returns a negative error code for unsupported settings; the max keeps
        // the size at no less than 1600 bytes, which is 800 samples or 100 ms.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 5);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // Set before startRecording so a recordPcm started right after sees true; reset when the
        // start throws, so such a loop exits on its next check.
        recording = true;
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            ZJLog.e(TAG, "startRecording failed: " + e.getMessage());
            recording = false;
        }
    }

    /**
     * Writes the captured sound to dir + fileName on a worker thread until stopRecord, reporting
     * the recorded milliseconds; done is told when the file is closed.
     */
    public void recordPcm(String dir, String fileName, DialogCallback done) {
        // Kept as a local so the worker goes on with this recorder if release later nulls the
        // field; with no recorder, done is never called.
        final AudioRecord record = audioRecord;
        if (record == null) {
            return;
        }
        new File(dir).mkdirs();
        final File file = new File(dir, fileName);
        new Thread(() -> {
            byte[] buffer = new byte[SAMPLE_RATE / 5];
            long bytes = 0;
            try (OutputStream out = new FileOutputStream(file)) {
                while (recording) {
                    int read = record.read(buffer, 0, buffer.length);
                    // Zero or a negative error code from read is skipped; the loop still ends only
                    // when recording turns false.
                    if (read <= 0) {
                        continue;
                    }
                    applyGain(buffer, read, gain);
                    out.write(buffer, 0, read);
                    bytes += read;
                    if (recordingCallback != null) {
                        // 16000 bytes make one second, so 8000 bytes written report 8000 * 1000 /
                        // 16000 = 500 ms.
                        recordingCallback.setRecordingProgress(bytes * 1000 / (SAMPLE_RATE * 2));
                    }
                }
            } catch (IOException e) {
                ZJLog.e(TAG, "recordPcm failed: " + e.getMessage());
            }
            // Reached after a normal end and after an IOException alike, so done is called even
            // when writing failed.
            if (done != null) {
                done.onConfirm();
            }
        }, "prompt-tone-record").start();
    }

    /** Ends the capture; the file of recordPcm is closed after its last read. */
    public void stopRecord(float gain) {
        // Stored before the flag is cleared; the worker reads this field on every buffer, so a
        // buffer it handles after this call uses the new gain.
        this.gain = gain;
        recording = false;
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException e) {
                ZJLog.e(TAG, "stop failed: " + e.getMessage());
            }
        }
    }

    public void release() {
        recording = false;
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    /** Writes the PCM file as a WAV file (8 kHz, mono, 16-bit). */
    public void convertToWav(String pcmPath, String wavPath) {
        File pcm = new File(pcmPath);
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(wavPath)) {
            // The header needs the data length up front, taken from the PCM file's size, so the
            // recording must be complete; a missing PCM file fails before the WAV file is opened.
            out.write(wavHeader(pcm.length()));
            copy(in, out);
        } catch (IOException e) {
            ZJLog.e(TAG, "convertToWav failed: " + e.getMessage());
        }
    }

    /** Drops the converted copies in the upload and playback folders; they are made again from the recordings. */
    public void syncAudioDirs(String sendAudioDir, String playAudioDir) {
        // Both folders are emptied alike; a null path or a listing that fails is skipped, and
        // subfolders stay.
        for (String dir : new String[]{sendAudioDir, playAudioDir}) {
            File[] files = dir == null ? null : new File(dir).listFiles();
            if (files == null) {
                continue;
            }
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
    }

    /** The format to send to a device whose decoder ability is this bit set (AudioEncTypeEnum values). */
    public int getEncType(int audioDecAbility) {
        // Checked in a fixed order, so a device that decodes both G711U and PCM16 gets G711U; with
        // none of the three bits set the result is UNKNOWN.
        if ((audioDecAbility & AudioEncTypeEnum.G711A.intValue()) != 0) {
            return AudioEncTypeEnum.G711A.intValue();
        }
        if ((audioDecAbility & AudioEncTypeEnum.G711U.intValue()) != 0) {
            return AudioEncTypeEnum.G711U.intValue();
        }
        if ((audioDecAbility & AudioEncTypeEnum.PCM16.intValue()) != 0) {
            return AudioEncTypeEnum.PCM16.intValue();
        }
        return AudioEncTypeEnum.UNKNOWN.intValue();
    }

    /**
     * Writes outDir/fileName for the device: a given stream (already in its format) is copied as
     * it is, otherwise the PCM file at pcmPath is encoded to the device's format. Calls back with
     * the path on a worker thread; nothing is called back when it fails.
     */
    public void convertAndSave(String pcmPath, String outDir, String fileName, FileReadyCallback callback, InputStream raw) {
        new File(outDir).mkdirs();
        final File target = new File(outDir, fileName);
        new Thread(() -> {
            try (OutputStream out = new FileOutputStream(target)) {
                if (raw != null) {
                    try (InputStream in = raw) {
                        copy(in, out);
                    }
                } else {
                    // Resolved on the worker thread from the SDK's device record for the deviceId
                    // given to setup.
                    int type = getEncType(ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getAudioDecAbility());
                    try (InputStream in = new FileInputStream(pcmPath)) {
                        encode(in, out, type);
                    }
                }
            } catch (IOException e) {
                ZJLog.e(TAG, "convertAndSave failed: " + e.getMessage());
                return;
            }
            if (callback != null) {
                callback.onReady(target.getAbsolutePath());
            }
        }, "prompt-tone-convert").start();
    }

    private static void encode(InputStream in, OutputStream out, int type) throws IOException {
        if (type != AudioEncTypeEnum.G711A.intValue() && type != AudioEncTypeEnum.G711U.intValue()) {
            copy(in, out);
            return;
        }
        byte[] buffer = new byte[4096];
        // Each 2-byte sample becomes one byte, so 4096 bytes read give at most 2048 bytes out; an
        // odd last byte of a read is not encoded.
        byte[] encoded = new byte[2048];
        int read;
        while ((read = in.read(buffer)) > 0) {
            int samples = read / 2;
            for (int i = 0; i < samples; i++) {
                // Little-endian: the low byte is masked to 0..255 and the high byte keeps its
                // sign, so 0x34, 0x12 give 0x1234 = 4660.
                short pcm = (short) ((buffer[2 * i] & 0xff) | (buffer[2 * i + 1] << 8));
                encoded[i] = type == AudioEncTypeEnum.G711A.intValue() ? linearToALaw(pcm) : linearToULaw(pcm);
            }
            out.write(encoded, 0, samples);
        }
    }

    private static void applyGain(byte[] data, int length, float gain) {
        if (gain <= 0 || gain == 1f) {
            return;
        }
        for (int i = 0; i + 1 < length; i += 2) {
            int sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            // Clamped to the 16-bit range: a sample of 20000 at gain 2 gives 40000, stored as
            // 32767.
            sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(sample * gain)));
            data[i] = (byte) sample;
            data[i + 1] = (byte) (sample >> 8);
        }
    }

    private static final int[] SEG_A_END = {0x1F, 0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF};
    private static final int[] SEG_U_END = {0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF, 0x1FFF};

    /**
     * Returns the first segment whose bound is not exceeded; a value above every bound gives
     * ends.length, 8, which both encoders take as the clip case.
     */
    private static int segment(int value, int[] ends) {
        for (int i = 0; i < ends.length; i++) {
            if (value <= ends[i]) {
                return i;
            }
        }
        return ends.length;
    }

    /** G.711 A-law of one 16-bit sample. */
    static byte linearToALaw(short pcm) {
        // Drops three bits; negative values take the other mask and become -value - 1. Worked: pcm
        // 1000 gives 125, segment 2, aval 0x20 | ((125 >> 2) & 0x0F) = 0x2F, and 0x2F ^ 0xD5 =
        // 0xFA.
        int value = pcm >> 3;
        int mask;
        if (value >= 0) {
            mask = 0xD5;
        } else {
            mask = 0x55;
            value = -value - 1;
        }
        int seg = segment(value, SEG_A_END);
        if (seg >= 8) {
            return (byte) (0x7F ^ mask);
        }
        int aval = seg << 4;
        aval |= seg < 2 ? (value >> 1) & 0x0F : (value >> seg) & 0x0F;
        return (byte) (aval ^ mask);
    }

    /** G.711 mu-law of one 16-bit sample. */
    static byte linearToULaw(short pcm) {
        int value = pcm >> 2;
        int mask;
        if (value < 0) {
            value = -value;
            mask = 0x7F;
        } else {
            mask = 0xFF;
        }
        // Worked: pcm 1000 gives 250 + 33 = 283, segment 3, mantissa (283 >> 4) & 0x0F = 1, so
        // 0x31 ^ 0xFF = 0xCE. pcm 32767 gives 8159 + 33 = 8192, past the last bound, so 0x7F ^
        // 0xFF = 0x80 is returned.
        value = Math.min(value, 8159) + (0x84 >> 2);
        int seg = segment(value, SEG_U_END);
        if (seg >= 8) {
            return (byte) (0x7F ^ mask);
        }
        return (byte) (((seg << 4) | ((value >> (seg + 1)) & 0x0F)) ^ mask);
    }

    /**
     * All fields are little-endian. The RIFF size is the data length plus 36, the header minus its
     * first 8 bytes, so 16000 bytes of PCM (one second) give 16036.
     */
    private static byte[] wavHeader(long dataLength) {
        long byteRate = SAMPLE_RATE * 2L;
        byte[] h = new byte[44];
        writeString(h, 0, "RIFF");
        writeInt(h, 4, (int) (dataLength + 36));
        writeString(h, 8, "WAVEfmt ");
        writeInt(h, 16, 16);
        // A new array is zero-filled, so these two-byte fields need only their low byte: format 1
        // (PCM), 1 channel, block align 2, 16 bits.
        h[20] = 1;
        h[22] = 1;
        writeInt(h, 24, SAMPLE_RATE);
        writeInt(h, 28, (int) byteRate);
        h[32] = 2;
        h[34] = 16;
        writeString(h, 36, "data");
        writeInt(h, 40, (int) dataLength);
        return h;
    }

    private static void writeString(byte[] b, int offset, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[offset + i] = (byte) s.charAt(i);
        }
    }

    private static void writeInt(byte[] b, int offset, int v) {
        b[offset] = (byte) v;
        b[offset + 1] = (byte) (v >> 8);
        b[offset + 2] = (byte) (v >> 16);
        b[offset + 3] = (byte) (v >> 24);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
    }
}
