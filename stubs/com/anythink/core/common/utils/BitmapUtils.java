/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.core.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** A blurred copy of the picture to fill the space around it: shrunk to a tenth, then stretched back. */
    public static Bitmap createBackgroundBitmap(Context context, Bitmap source) {
        if (source == null) {
            return null;
        }
        int smallWidth = Math.max(1, source.getWidth() / 10);
        int smallHeight = Math.max(1, source.getHeight() / 10);
        Bitmap small = Bitmap.createScaledBitmap(source, smallWidth, smallHeight, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }
}
