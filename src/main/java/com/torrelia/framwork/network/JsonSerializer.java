/*
 * Wraps a single shared Gson. toJson and serialize write any object. Every reading method ends in
 * one of the two fromJson forms, which return null for null or empty text and for text whose
 * parsing throws JsonParseException or IllegalStateException.
 */
package com.torrelia.framwork.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * One shared Gson for the app's JSON. Text that is empty or does not parse gives null.
 */
public class JsonSerializer {

    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static String serialize(Object value) {
        return toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // The JSON text "null" also yields null, so a null result alone does not mean the
            // parse failed.
            return GSON.fromJson(json, cls);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    public static <T> T fromJsonWithType(String json, Type type) {
        return fromJson(json, type);
    }

    public static Object fromJsonByType(String json, Type type) {
        return fromJson(json, type);
    }
}
