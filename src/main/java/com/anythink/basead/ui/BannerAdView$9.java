/*
 * Click handler that reports an ad close to the banner's listener.
 */
package com.anythink.basead.ui;

import android.view.View;

final class BannerAdView$9 implements View.OnClickListener {
    final BannerAdView bannerAdView;

    BannerAdView$9(BannerAdView bannerAdView) {
        this.bannerAdView = bannerAdView;
    }

    @Override
    public final void onClick(View noUse) {
        // If no listener is attached, the click does nothing.
        if (this.bannerAdView.listener != null) {
            this.bannerAdView.listener.onAdClosed();
        }
    }
}
