/*
 * Receives the outcome of a listener-based cloud image load.
 */
package com.evlevio.smarthome.viewer.glide;

import android.graphics.drawable.Drawable;

public interface IGlideImageLoadCallback {
    void onSuccess(Drawable drawable);
    void onFailed();
}
