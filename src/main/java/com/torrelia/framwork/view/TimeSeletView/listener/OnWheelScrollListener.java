package com.torrelia.framwork.view.TimeSeletView.listener;

import com.torrelia.framwork.view.TimeSeletView.widget.WheelView;

/** Hears a touch scroll start and its end, once the wheel has settled on an item. */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
