/*
 * The constructor adds one view to the top of the activity's decor view, sized to the system
 * status bar height and hidden at first. setTintEnabled shows or hides it, and setTintColor paints
 * its background.
 */
package com.torrelia.framwork.utiles.statusBar;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A coloured strip behind a translucent status bar, for systems that cannot colour the status
 * bar themselves.
 */
public class StatusBarTint {

    private final View tintView;

    public StatusBarTint(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        // Looks up the platform's status_bar_height dimension. When it is absent the id is 0, so
        // the strip gets zero height and stays invisible even when enabled.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        tintView.setVisibility(View.GONE);
        decor.addView(tintView);
    }

    public void setTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintColor(int color) {
        tintView.setBackgroundColor(color);
    }
}
