/*
 * Converts between objects and JSON through one shared Gson instance; on reading, malformed input
 * gives a printed stack trace and a null result.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonUtils {
    /**
     * HTML escaping is off, so characters such as < and & appear literally in the output.
     */
    private static final Gson gson = new GsonBuilder()
            .disableHtmlEscaping()
            .create();

    public static <T> T fromJson(String str,Class<T> clazz) {
        try {
            return gson.fromJson(str, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * type should describe a List, for example one built with Gson's TypeToken; only
     * JsonSyntaxException is caught here.
     */
    public static <T> List<T> fromJsonList(String str,Type type){
        try {
            return gson.fromJson(str, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }



    public static String toJson(Object attribution) {
        return gson.toJson(attribution);
    }

    public static <T> String toJsonList(ArrayList<T> list){
        return gson.toJson(list);
    }

}
