package com.torrelia.hubiotmodule.nvrDevice.model;

/**
 * One choice of the channel indicator: a channel (split-screen) count and whether it is the
 * selected one.
 */
public class VideoChannelModel {

    private int channelId;
    private boolean selected;

    public VideoChannelModel(int channelId, boolean selected) {
        this.channelId = channelId;
        this.selected = selected;
    }

    public int getChannelId() {
        return channelId;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
