/*
 * Glide factory that hands out a RecordImageModelLoader for RecordImageModel to InputStream loads.
 * The loader has no dependencies, so build uses nothing from multiFactory.
 */
package com.torrelia.care.viewer.glide.recordImage;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class RecordImageModelLoaderFactory implements ModelLoaderFactory<RecordImageModel, InputStream> {

    @NonNull
    @Override
    public ModelLoader<RecordImageModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new RecordImageModelLoader();
    }

    /**
     * The factory holds no resources, so there is nothing to release when Glide tears it down.
     */
    @Override
    public void teardown() {

    }
}
