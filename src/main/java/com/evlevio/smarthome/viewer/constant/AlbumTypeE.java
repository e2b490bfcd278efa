/*
 * Source-retained int annotation numbering album categories from 0 (UN_KNOW) to 4 (PETS); a nested
 * Companion repeats the five values, and its one instance is exposed as INSTANCE.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface AlbumTypeE {
    public static final int UN_KNOW = 0;
    public static final int NORMAL = 1;
    public static final int OLD_MAN = 2;
    public static final int KIDS = 3;
    public static final int PETS = 4;
    @NonNull
    public static final Companion INSTANCE = Companion.INSTANCE;

    public final static class Companion {
        private Companion() {
        }

        /**
         * These values are copied by hand and must stay equal to the outer constants.
         */
        public static final int UN_KNOW = 0;
        public static final int NORMAL = 1;
        public static final int OLD_MAN = 2;
        public static final int KIDS = 3;
        public static final int PETS = 4;
        static final Companion INSTANCE = new Companion();
    }

}
