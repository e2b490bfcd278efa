/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.view.View;

/** What a loaded native ad offers for self rendering. */
public interface ATNativeMaterial {
    String getTitle();

    String getDescriptionText();

    String getCallToActionText();

    String getIconImageUrl();

    String getMainImageUrl();

    int getMainImageWidth();

    int getMainImageHeight();

    String getAdChoiceIconUrl();

    Bitmap getAdLogo();

    String getAdFrom();

    String getVideoUrl();

    View getAdIconView();

    View getAdLogoView();

    View getAdMediaView(Object... args);

    View getShakeView(int width, int height, ATShakeViewListener listener);
}
