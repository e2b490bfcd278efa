/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.anythink.core.common.res.ImageLoader;

/** An ImageView that loads its picture from a URL. */
public class ATNativeImageView extends ImageView {
    private String url;

    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        this.url = url;
        if (TextUtils.isEmpty(url)) {
            setImageDrawable(null);
            return;
        }
        ImageLoader.getInstance(getContext()).load(url, new ImageLoader.ImageLoaderListener() {
            @Override
            public void onSuccess(String loadedUrl, Bitmap bitmap) {
                if (TextUtils.equals(ATNativeImageView.this.url, loadedUrl)) {
                    setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFail(String loadedUrl, String errorMsg) {
            }
        });
    }
}
