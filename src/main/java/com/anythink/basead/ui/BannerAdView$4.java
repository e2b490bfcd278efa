/*
 * Puts a loaded bitmap into a rounded image view when its URL matches the offer's logo URL.
 */
package com.anythink.basead.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.anythink.core.common.res.ImageLoader;
import com.anythink.core.common.ui.component.RoundImageView;

final class BannerAdView$4 implements ImageLoader.ImageLoaderListener {
    final BannerAdView bannerAdView;
    final RoundImageView imageView;

    BannerAdView$4(BannerAdView bannerAdView, RoundImageView imageView) {
        this.bannerAdView = bannerAdView;
        this.imageView = imageView;
    }

    @Override
    public final void onSuccess(String url, Bitmap bitmap) {
        // The logo URL is read from the offer when the callback fires, so any other URL's bitmap
        // is ignored.
        if (TextUtils.equals(bannerAdView.offer.getLogoUrl(), url)) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * On a failed load, the view keeps its current image.
     */
    @Override
    public final void onFail(String noUse, String errorMsg) {
    }
}
