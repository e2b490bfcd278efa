package com.torrelia.hubiotmodule.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of one banner page. It keeps the page square to the banner's width when no height is
 * given, and otherwise lays out as a plain frame.
 */
public class TKBannerFrameLayout extends FrameLayout {

    public TKBannerFrameLayout(Context context) {
        super(context);
    }

    public TKBannerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TKBannerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
