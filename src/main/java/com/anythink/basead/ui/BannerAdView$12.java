/*
 * Listens for an image load. On success it shows the bitmap in a foreground view and posts that
 * view's resizing to the banner. It also fills a second view with a background bitmap that
 * BitmapUtils derives from the same image.
 */
package com.anythink.basead.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.anythink.core.common.res.ImageLoader;
import com.anythink.core.common.res.image.RecycleImageView;
import com.anythink.core.common.utils.BitmapUtils;

final class BannerAdView$12 implements ImageLoader.ImageLoaderListener {
    final BannerAdView bannerAdView;
    final String imageUrl;
    final RecycleImageView imageView;
    final RecycleImageView backgroundView;

    BannerAdView$12(BannerAdView bannerAdView, String imageUrl, RecycleImageView imageView, RecycleImageView backgroundView) {
        this.bannerAdView = bannerAdView;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
        this.backgroundView = backgroundView;
    }

    @Override
    public final void onSuccess(String url, Bitmap bitmap) {
        // Results for any URL other than the one captured at construction are ignored, so a
        // different load cannot overwrite these views.
        if (TextUtils.equals(this.imageUrl, url)) {
            this.imageView.setImageBitmap(bitmap);
            // Posting queues the resize on the banner, so it runs later and reads the banner's
            // size at that time.
            this.bannerAdView.post(new BannerAdView$12$1(this, bitmap));
            Bitmap newBackgroundBitmap = BitmapUtils.createBackgroundBitmap(this.bannerAdView.getContext(), bitmap);
            this.backgroundView.setImageBitmap(newBackgroundBitmap);
        }
    }

    /**
     * On a failed load, both views keep whatever they showed before.
     */
    @Override
    public final void onFail(String noUse, String errorMsg) {
    }
}
