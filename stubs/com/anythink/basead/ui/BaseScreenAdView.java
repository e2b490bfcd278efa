/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** A full-screen own-network ad; a tap anywhere on it counts as an ad click. */
public class BaseScreenAdView extends FrameLayout {

    public interface ScreenAdListener {
        void onAdClick();
    }

    private final ScreenAdListener listener;

    public BaseScreenAdView(Context context, ScreenAdListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(new BaseScreenAdView$9(this));
    }

    static void handleViewClick(BaseScreenAdView view) {
        if (view.listener != null) {
            view.listener.onAdClick();
        }
    }
}
