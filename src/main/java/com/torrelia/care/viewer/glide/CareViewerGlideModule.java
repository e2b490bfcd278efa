package com.torrelia.care.viewer.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor joins the library modules (ZJGlideModule's
 * loaders of cloud, record and face pictures) to it in the generated module Glide starts with.
 */
@GlideModule
public final class CareViewerGlideModule extends AppGlideModule {
}
