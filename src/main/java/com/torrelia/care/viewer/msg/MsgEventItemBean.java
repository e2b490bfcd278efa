package com.torrelia.care.viewer.msg;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evlevio.smarthome.viewer.bean.config.EventBean;

/**
 * One row of the message lists: a date header (TYPE_DATE, with dateTag "yyyy-MM-dd") or an event
 * (TYPE_EVENT) with its hour tag ("HH:00", shown on the first event of an hour), its time tip,
 * whether a gap separates it from the row above, and whether it is ticked in choose mode.
 */
public class MsgEventItemBean implements MultiItemEntity {

    public static final int TYPE_DATE = 0;
    public static final int TYPE_EVENT = 1;

    private final int itemType;
    private final EventBean eventBean;
    private final String dateTag;
    private String hourTag;
    private String tipText;
    private boolean showTopGap;
    private boolean selected;
    private int eventCount;

    public MsgEventItemBean(int itemType, EventBean eventBean, String dateTag) {
        this.itemType = itemType;
        this.eventBean = eventBean;
        this.dateTag = dateTag;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public EventBean getEventBean() {
        return eventBean;
    }

    public EventBean eventBean() {
        return eventBean;
    }

    /**
     * The event this row stands for, by which the full record is looked up.
     */
    public EventBean eventKey() {
        return eventBean;
    }

    public String dateTag() {
        return dateTag;
    }

    public String getHourTag() {
        return hourTag;
    }

    public void setHourTag(String hourTag) {
        this.hourTag = hourTag;
    }

    public String tipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public boolean showTopGap() {
        return showTopGap;
    }

    public void setShowTopGap(boolean showTopGap) {
        this.showTopGap = showTopGap;
    }

    /**
     * On a date header, the number of events listed under that date.
     */
    public int eventCount() {
        return eventCount;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
