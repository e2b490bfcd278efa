package com.torrelia.framwork.view.TimeSeletView.listener;

import com.torrelia.framwork.view.TimeSeletView.widget.WheelView;

/** Hears each change of the wheel's current item, also while it is still scrolling. */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
