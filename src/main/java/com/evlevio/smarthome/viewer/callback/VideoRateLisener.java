package com.evlevio.smarthome.viewer.callback;

/**
 * @desc : 视频码率回调
 * @see ISmartHomePlayer
 */
public interface VideoRateLisener {

    /**
     * @param rate 码率 Kb
     */
    void onVideoRate(long rate);
}
