/*
 * Click handler that passes its captured screen ad view to the static
 * BaseScreenAdView.handleViewClick; the clicked view itself is not used.
 */
package com.anythink.basead.ui;

import android.view.View;

final class BaseScreenAdView$9 implements View.OnClickListener {
    final BaseScreenAdView baseScreenAdView;

    BaseScreenAdView$9(BaseScreenAdView baseScreenAdView) {
        this.baseScreenAdView = baseScreenAdView;
    }

    @Override
    public final void onClick(View noUse) {
        BaseScreenAdView.handleViewClick(this.baseScreenAdView);
    }
}
