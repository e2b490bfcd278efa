/*
 * Switches the device's audio output between speakerphone, earpiece and Bluetooth SCO for a
 * communication session, and also handles audio focus and cleanup. routeAudio checks which output
 * is connected and picks one path. The speaker and Bluetooth paths first go through resetAudio,
 * which lazily caches one AudioManager in a static field and puts it in communication mode with
 * SCO and speaker off. The other methods fetch a fresh AudioManager on each call. releaseAudio
 * ends the session by returning to normal mode, stopping SCO and abandoning focus.
 */
package com.torrelia.framwork.utiles;

import android.content.Context;
import android.media.AudioManager;

import com.evlevio.smarthome.viewer.api.ZJLog;

public class AudioUtils {

    /**
     * Starts at -10 and is overwritten with the current system mode by saveAudioMode.
     */
    private static int previousAudioMode = -10;
    /**
     * Shared by resetAudio and the enable methods, but only assigned inside resetAudio, so those
     * methods must call resetAudio before using it.
     */
    private static AudioManager audioManager;

    public static void enableBluetoothSco(Context context) {
        resetAudio(context);
        // SCO starts here right after resetAudio has stopped it, so each call begins from a
        // stopped link.
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
    }

    public static void enableBluetoothScoSpeakerOff(Context context) {
        resetAudio(context);
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
        audioManager.setSpeakerphoneOn(false);
    }

    public static void setNormalMode(Context context) {
        AudioManager audioManager1 = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager1.setMode(AudioManager.MODE_NORMAL);
    }

    public static void setEarpieceMode(Context context) {
        AudioManager audioManager1 = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager1.setSpeakerphoneOn(false);
        audioManager1.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }


    public static void enableSpeaker(Context context) {
        resetAudio(context);
        audioManager.setSpeakerphoneOn(true);
    }

    public static void routeAudio(Context context) {

        // A wired headset is checked first, so it wins when Bluetooth A2DP is also connected. This
        // branch does not go through resetAudio.
        if (AudioUtils.isWiredHeadsetOn2(context)) {
            setEarpieceMode(context);
            return;
        } else if (AudioUtils.isBluetoothA2dpOn2(context)) {
            enableBluetoothScoSpeakerOff(context);
            return;
        }

        else {
            enableSpeaker(context);
        }
    }

    public static void resetAudio(Context context) {
        try {
            if (audioManager==null){
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }
            // Puts the shared manager into one baseline state, communication mode with SCO and
            // speakerphone off, which each enable method then adjusts.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
            audioManager.setSpeakerphoneOn(false);
        }catch (Exception e){
            // Failures are only logged, so callers carry on with whatever state the manager
            // reached.
            ZJLog.d("Audioutils","UndeclaredThrowableException e:"+e.getMessage());
        }

    }

    public static void releaseAudio(Context context, AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener) {
        AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        // SCO is turned off only when it reports as on.
        if (audioManager.isBluetoothScoOn()) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
        audioManager.unloadSoundEffects();
        // A null listener skips abandoning focus, so release also works when focus was never
        // requested.
        if (onAudioFocusChangeListener != null) {
            audioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }

    public static void saveAudioMode(Context context) {
        AudioManager audioManager1 = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        previousAudioMode = audioManager1.getMode();
    }

    public static boolean isBluetoothA2dpOn2(Context context) {
        AudioManager audioManager1 = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager1.isBluetoothA2dpOn();
    }

    public static boolean isWiredHeadsetOn2(Context context) {
        AudioManager audioManager1 = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager1.isWiredHeadsetOn();
    }

    public static void requestAudioFocus2(Context context, AudioManager.OnAudioFocusChangeListener focusChangeListener) {
        AudioManager audioManager1 = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Asks for transient focus on the music stream. The request result is discarded, so
        // callers can't tell whether focus was granted.
        audioManager1.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
