/*
 * Sizes the banner's image view to a loaded bitmap's aspect ratio, using the banner's width and
 * height as they are when this queued runnable executes.
 */
package com.anythink.basead.ui;

import android.graphics.Bitmap;

import com.anythink.core.common.utils.ImageSizeUtils;

final class BannerAdView$12$1 implements Runnable {
    final BannerAdView$12 parent;
    final Bitmap bitmap;

    BannerAdView$12$1(BannerAdView$12 parent, Bitmap bitmap) {
        this.parent = parent;
        this.bitmap = bitmap;
    }

    // Resizes the image view to fit the banner while keeping the bitmap's aspect ratio
    @Override
    public final void run() {
        int viewWidth = this.parent.bannerAdView.getWidth();
        int viewHeight = this.parent.bannerAdView.getHeight();
        int width = this.bitmap.getWidth();
        int height = this.bitmap.getHeight();
        // The float casts keep the fractional ratio: a 600x300 bitmap gives 2.0, while integer
        // division of 300 by 600 would give 0.
        float floatWidth = (float) width;
        float floatHeight = (float) height;
        int[] scaleWH = ImageSizeUtils.getScaledSize(viewWidth, viewHeight, floatWidth / floatHeight);
        android.view.ViewGroup.LayoutParams lp = this.parent.imageView.getLayoutParams();
        // If the image view has no layout params yet, its size is left unchanged.
        if (lp != null) {
            lp.width = scaleWH[0];
            lp.height = scaleWH[1];
            this.parent.imageView.setLayoutParams(lp);
        }
    }
}
