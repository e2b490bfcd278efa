package com.evlevio.smarthome.viewer.callback;

/**
 * @desc : mp4录像回调
 * @see IOtherVideo
 */
public interface IRecordMP4Listener {

    /**
     * This interface extends nothing, so there is no separate error method. Success or failure
     * must be read from status.
     */
    void onRecordResult(int status, String filePath);
}
