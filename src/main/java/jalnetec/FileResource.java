package jalnetec;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

/**
 * Resource that wraps a {@link File}.
 */
public class FileResource extends SimpleResource<File> {
    /**
     * @param file The data represented by this resource.
     */
    public FileResource(File file) {
        // Wraps the file as it is, and nothing is released when the resource is recycled.
        super(file);
    }
}
