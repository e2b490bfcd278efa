/*
 * Glide decoder that accepts every File and wraps it unchanged in a FileResource. The requested
 * width, height and options are ignored, so the loaded file itself becomes the result.
 */
package jalnetec;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileDecoder implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(@NonNull File source, int width, int height, @NonNull Options options) {
        return new FileResource(source);
    }

    @Override
    public boolean handles(@NonNull File source, @NonNull Options options) {
        return true;
    }
}
