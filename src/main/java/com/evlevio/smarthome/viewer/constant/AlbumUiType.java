/*
 * Source-retained int annotation numbering album item kinds: 0 unknown, 1 video, 2 picture and 3
 * NO_MORE. A nested Companion repeats the same four values and is reached through the shared
 * INSTANCE field.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface AlbumUiType {
    public static final int UN_KNOW = 0;
    public static final int VIDEO = 1;
    public static final int PIC = 2;
    public static final int NO_MORE = 3;
    @NonNull
    public static final Companion INSTANCE = Companion.INSTANCE;
    public final static class Companion {
        private Companion() {
        }

        /**
         * These must match the outer constants one for one, since nothing ties the two sets
         * together.
         */
        public static final int UN_KNOW = 0;
        public static final int VIDEO = 1;
        public static final int PIC = 2;
        public static final int NO_MORE = 3;
        static final Companion INSTANCE = new Companion();
    }
}
