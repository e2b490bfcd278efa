/*
 * Runnable that, when run, passes its captured banner view to BannerAdView.handlePostedTask.
 */
package com.anythink.basead.ui;

final class BannerAdView$11 implements Runnable {
    final BannerAdView bannerAdView;

    BannerAdView$11(BannerAdView bannerAdView) {
        this.bannerAdView = bannerAdView;
    }

    @Override
    public final void run() {
        BannerAdView.handlePostedTask(this.bannerAdView);
    }
}
