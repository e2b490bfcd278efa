/*
 * Wraps one shared Gson instance that writes characters such as <, > and & as they are, without
 * HTML escaping.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON conversion helpers backed by Gson.
 */
public final class JsonUtil {

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // Malformed JSON prints the stack trace and returns null instead of throwing, so
            // callers must check for null.
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> List<T> fromJsonList(String json, Type type) {
        try {
            // The type must describe the whole list, for example one built with a Gson TypeToken.
            // Malformed JSON yields null.
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
