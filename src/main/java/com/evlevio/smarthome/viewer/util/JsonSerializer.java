/*
 * Wraps a single shared Gson instance in static helpers. serialize converts any object to JSON,
 * and deSerialize returns null for empty text or for text that fails to parse, after logging the
 * failure message.
 */
package com.evlevio.smarthome.viewer.util;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * SDK 内部的 JSON 序列化（Gson）。无法解析的文本得到 null。
 */
public class JsonSerializer {

    /**
     * Gson instances are thread-safe, so this one is shared by all calls.
     */
    private static final Gson GSON = new Gson();

    private JsonSerializer() {
    }

    public static String serialize(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T deSerialize(String json, Class<T> cls) {
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException | IllegalStateException e) {
            ZJLog.e("JsonSerializer", "deSerialize failed: " + e.getMessage());
            return null;
        }
    }
}
