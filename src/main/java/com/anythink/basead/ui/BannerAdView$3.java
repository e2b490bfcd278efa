/*
 * Sets the loaded bitmap on the image view only if its URL equals the offer's main image URL.
 */
package com.anythink.basead.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.anythink.core.common.res.ImageLoader;

final class BannerAdView$3 implements ImageLoader.ImageLoaderListener {
    final BannerAdView bannerAdView;
    final ImageView imageView;

    BannerAdView$3(BannerAdView bannerAdView, ImageView imageView) {
        this.bannerAdView = bannerAdView;
        this.imageView = imageView;
    }

    @Override
    public final void onSuccess(String url, Bitmap bitmap) {
        // The comparison uses the offer's URL at the moment of delivery, so a load for any other
        // URL changes nothing.
        if (TextUtils.equals(url, this.bannerAdView.offer.getImageUrl())) {
            this.imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * On a failure the image view is not touched.
     */
    @Override
    public final void onFail(String noUse, String errorMsg) {
    }
}
