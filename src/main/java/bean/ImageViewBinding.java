/*
 * Immutable pairing of an Android ImageView with a string key. The constructor fixes both, and
 * they are exposed only through getters.
 */
package bean;

import android.widget.ImageView;

public class ImageViewBinding{

    private ImageView imageView;
    private String key;

    public ImageViewBinding(ImageView imageView, String key) {
        this.imageView = imageView;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
