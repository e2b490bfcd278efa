/*
 * Puts a loaded bitmap into a rounded image view when its URL matches the offer's icon URL.
 */
package com.anythink.basead.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.anythink.core.common.res.ImageLoader;
import com.anythink.core.common.ui.component.RoundImageView;

final class BannerAdView$2 implements ImageLoader.ImageLoaderListener {
    final BannerAdView bannerAdView;
    final RoundImageView imageView;

    BannerAdView$2(BannerAdView bannerAdView, RoundImageView imageView) {
        this.bannerAdView = bannerAdView;
        this.imageView = imageView;
    }

    @Override
    public final void onSuccess(String url, Bitmap bitmap) {
        // The icon URL is read from the offer at callback time, so a bitmap for any other URL is
        // discarded.
        if (TextUtils.equals(bannerAdView.offer.getIconUrl(), url)) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * On a failed load, the view stays as it was.
     */
    @Override
    public final void onFail(String noUse, String errorMsg) {
    }
}
