/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.core.common.utils;

public final class ImageSizeUtils {
    private ImageSizeUtils() {
    }

    /** The largest width and height of the given aspect ratio (width / height) that fit in the view. */
    public static int[] getScaledSize(int viewWidth, int viewHeight, float ratio) {
        if (viewWidth <= 0 || viewHeight <= 0 || ratio <= 0) {
            return new int[]{viewWidth, viewHeight};
        }
        if ((float) viewWidth / viewHeight > ratio) {
            return new int[]{Math.round(viewHeight * ratio), viewHeight};
        }
        return new int[]{viewWidth, Math.round(viewWidth / ratio)};
    }
}
