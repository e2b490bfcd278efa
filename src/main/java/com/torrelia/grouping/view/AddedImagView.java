/*
 * An ImageView that starts disabled and becomes enabled once a touch ends, so its enabled flag
 * marks whether it has been tapped. On each finger lift it also passes its own view id to the
 * OnVideoStateCallBack set through setOnVideoStateCallBack, if one is set.
 */
package com.torrelia.grouping.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.torrelia.grouping.callBack.OnVideoStateCallBack;

@SuppressLint("AppCompatCustomView")
public class AddedImagView extends ImageView {

    private OnVideoStateCallBack callBack;

    public AddedImagView(Context context) {
        super(context);
        setEnabled(false);
    }

    public AddedImagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnabled(false);
    }

    public AddedImagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift counts. Enabling comes before the callback, so a listener that checks
        // isEnabled already sees true. Every event still reaches the superclass afterwards.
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
