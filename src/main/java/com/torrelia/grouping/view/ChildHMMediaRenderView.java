/*
 * A ZJMediaRenderView that, whenever a touch ends, marks itself enabled and hands its view id to
 * an optional OnVideoStateCallBack, then lets the superclass process the event. Unlike
 * AddedImagView, its constructors do not disable it first, so being enabled is not proof of a tap.
 */
package com.torrelia.grouping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.torrelia.grouping.callBack.OnVideoStateCallBack;

public class ChildHMMediaRenderView extends ZJMediaRenderView {
    private OnVideoStateCallBack callBack;

    public ChildHMMediaRenderView(Context context) {
        super(context);
    }

    public ChildHMMediaRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setEnabled(true);
            if (callBack != null) {
                callBack.onViewSelected(this.getId());
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnVideoStateCallBack(OnVideoStateCallBack callBack) {
        this.callBack = callBack;
    }
}
