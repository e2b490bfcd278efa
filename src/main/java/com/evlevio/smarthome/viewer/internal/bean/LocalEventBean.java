/*
 * An event wrapping another EventBean. getEvent returns a new, unstored EventBean when none is
 * set.
 */
package com.evlevio.smarthome.viewer.internal.bean;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

public class LocalEventBean extends EventBean {
    private EventBean event;

    public EventBean getEvent() {
        return event == null?new EventBean():event;
    }



    public void setEvent(EventBean event) {
        this.event = event;
    }
}
