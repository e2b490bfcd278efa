/*
 * Wraps one SharedPreferences file at a time behind a static instance. Callers get it through
 * getInstance or init for the default file and through initWithName for a named file. Every put
 * goes through the instance's single editor and is applied at once. Getters read with a
 * type-specific default. Overloads taking a @StringRes id turn it into the key string with the
 * application context first. Lists and maps are stored as JSON strings built with Gson, which
 * getList and getMap parse back.
 */
package com.torrelia.framwork.utiles;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SharePreferences Tool
 */
public class EasySP {
    public static final String appName = "PaidCloud";
    private static final String TAG = "EasySP";
    private static EasySP instance;
    /**
     * Held by each instance, so an EasySP reference keeps reading and writing the file it was
     * created with, whichever file was opened later.
     */
    private SharedPreferences preferences;
    /**
     * The file's editor: every put below calls apply() on it, and that also commits anything else
     * still pending on it.
     */
    private SharedPreferences.Editor editor;
    private static final String defaultString = "";
    private static final int defaultInt = 0;
    private static final float defaultFloat = 0f;
    private static final String defaultText = "";
    private static final boolean defaultBoolean = false;
    private static final Set<String> emptySet = new HashSet<>(0);
    /**
     * Static and overwritten by every constructor, so it names the file of the instance built
     * last, not of every live instance. getInstance compares against it to decide whether to
     * rebuild.
     */
    private static String currentName = "";
    public interface KEY {
        String userAccountKey = "useraccount";
        String thirdLoginKey = "isLoginByThird";
        String nicknameKey ="nickname";
        String userIconKey = "userIcon";
        String appUpdateTimeKey = "show_app_update_time";
        String deviceUpdateTimeKey ="show_device_update_time";
        String notificationIdKey = "notification_id";
        String eventKey = "Event";
        String streamIndexKey = "StreamIndex";
        String oneVideoStreamKey = "one_video_stream";
        String drawOverlaysDialogKey = "show_drawoverlays_dialog";
        String saveWifiConfigKey = "save_wifi_config";
    }

    /**
     * File names to pass to initWithName or getInstance(Context, String); each name is a separate
     * preferences file.
     */
    public interface FILE {
        String commonFileName = "file_common";
        /**
         * 配对信息文件名
         */
        String pairInfoFileName = "sp_pair_info";
        String fullScreenAlertFileName = "full_screen_alert";
        String packageInfoFileName = "package_info";
    }
    private Context context;

    private EasySP(Context context) {
        this(context, "");
    }

    public static EasySP getInstance(Context context) {
        // Rebuilds whenever a named file is current, so the instance returned reads and writes
        // the default file.
        if (instance == null || !currentName.equals("")) {
            instance = new EasySP(context);
        }
        return instance;
    }

    /**
     * A null name throws once an instance exists, because it is compared with equals.
     */
    public static EasySP getInstance(Context context, String name) {
        if (instance == null) {
            instance = new EasySP(context, name);
        } else {
            // Another name gets a new instance over that file; instances already handed out keep
            // their own file. Asking for the current name keeps the existing instance.
            if (!name.equals(currentName)) {
                instance = new EasySP(context, name);
            }
        }
        return instance;
    }

    public static EasySP init(Context context) {
        return getInstance(context);
    }

    public static EasySP initWithName(Context context, String name) {
        return getInstance(context, name);
    }

    public String getString(String key) {
        return getString(key, defaultString);
    }

    /**
     * If the read throws, for example ClassCastException when the key holds a non-String, the
     * result is the empty string and not def.
     */
    public String getString(String key, String def) {
        String result = "";
        try {
            result = preferences.getString(key, def);
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.d("EasySp1", e.getMessage());
        }

        return result;
    }

    public Set<String> getStringSet(@StringRes int keyId) {
        return getStringSet(context.getString(keyId));
    }

    public Set<String> getStringSet(@StringRes int keyId, Set<String> def) {
        return getStringSet(context.getString(keyId), def);
    }

    public Set<String> getStringSet(String key) {
        return getStringSet(key, emptySet);
    }

    /**
     * With no getter-side copy, the set returned is whatever SharedPreferences hands back. When
     * the key is absent, it is the shared static emptySet.
     */
    public Set<String> getStringSet(String key, Set<String> def) {
        return preferences.getStringSet(key, def);
    }

    /**
     * Picks the editor method from the runtime type of value. A Double such as 1.5 falls to the
     * last branch and is stored as the string "1.5", so it must be read with getString. A null
     * value reaches toString() and throws.
     */
    public EasySP putValue(String key, Object value) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // read right after sees the new value.
        editor.apply();
        return this;
    }

    public EasySP putValue(@StringRes int keyId, Object value) {
        return putValue(context.getString(keyId), value);
    }

    public EasySP putBoolean(@StringRes int keyId, boolean value) {
        return putBoolean(context.getString(keyId), value);
    }

    public EasySP putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
        return this;
    }

    public EasySP putFloat(@StringRes int keyId, float value) {
        return putFloat(context.getString(keyId), value);
    }

    public EasySP putFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.apply();
        return this;
    }

    /**
     * Stores the map as a Gson JSON object, e.g. {"a":1}. Gson writes map keys as strings, so
     * getMap returns String keys even if K was Integer. It returns true only if serialization
     * succeeded.
     */
    public <K, V> boolean putMap(String key, Map<K, V> map) {
        boolean result = false;
        try {
            Gson gson = new Gson();
            String json = gson.toJson(map);
            editor.putString(key, json);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a failed serialization. In that case the key keeps its old value and
        // only earlier pending edits are written.
        editor.apply();
        return result;
    }

    public EasySP putInt(@StringRes int keyId, int value) {
        return putInt(context.getString(keyId), value);
    }

    public EasySP putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
        return this;
    }

    /**
     * Encodes the list as a JSON array string, e.g. [1,2] for Integers. The element type is chosen
     * from the first element alone, which must be non-null because getClass() runs before the try.
     */
    public <T> boolean putList(String key, List<T> list) {
        boolean result = true;
        if (list == null) {
            editor.putString(key, "");
            editor.apply();
            return result;
        }
        // A null or empty list is stored as the empty string, which getList reads back as an empty
        // list.
        if (list.size() == 0) {
            editor.putString(key, "");
            editor.apply();
            return result;
        }
        String className = list.get(0).getClass().getSimpleName();
        JsonArray jsonArray = new JsonArray();
        try {
            // A later element of another type fails its cast. The exception is caught and the
            // method returns false without storing the array.
            switch (className) {
                case "Integer":
                    for (int i = 0; i < list.size(); i++) {
                        jsonArray.add((Integer) list.get(i));
                    }
                    break;
                case "Boolean":
                    for (int i = 0; i < list.size(); i++) {
                        jsonArray.add((Boolean) list.get(i));
                    }
                    break;
                case "Float":
                    for (int i = 0; i < list.size(); i++) {
                        jsonArray.add((Float) list.get(i));
                    }
                    break;
                case "String":
                    for (int i = 0; i < list.size(); i++) {
                        jsonArray.add((String) list.get(i));
                    }
                    break;
                case "Long":
                    for (int i = 0; i < list.size(); i++) {
                        jsonArray.add((Long) list.get(i));
                    }
                    break;
                // Any other type is converted element by element with Gson, so custom objects
                // become JSON objects that getList can turn back with their class.
                default:
                    Gson gson = new Gson();
                    for (int i = 0; i < list.size(); i++) {
                        jsonArray.add(gson.toJsonTree(list.get(i)));
                    }
                    break;
            }
            editor.putString(key, jsonArray.toString());
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        editor.apply();
        return result;
    }

    public EasySP putLong(@StringRes int keyId, long value) {
        return putLong(context.getString(keyId), value);
    }

    public EasySP putLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
        return this;
    }

    public EasySP putString(@StringRes int keyId, String value) {
        return putString(context.getString(keyId), value);
    }

    public EasySP putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
        return this;
    }

    public EasySP putStringSet(@StringRes int keyId, Set<String> value) {
        return putStringSet(context.getString(keyId), value);
    }

    public EasySP putStringSet(String key, Set<String> value) {
        editor.putStringSet(key, value);
        editor.apply();
        return this;
    }

    /**
     * Removes every key in this file except the "position_3d_prompt" flag. The flag is read before
     * clear() because clear wipes it. It is written back only when true, since false is the getter
     * default anyway.
     */
    public EasySP clearPreferences() {
        boolean prompt = getBoolean("position_3d_prompt", false);
        editor.clear();
        editor.apply();
        if(prompt) {
            putBoolean("position_3d_prompt",prompt);
        }
        return this;
    }

    public EasySP remove(@StringRes int keyId) {
        return remove(context.getString(keyId));
    }

    public EasySP remove(String key) {
        editor.remove(key);
        editor.apply();
        return this;
    }

    public boolean contains(@StringRes int keyId) {
        return contains(context.getString(keyId));
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * The runtime type of def chooses the getter, e.g. def 0 reads an int. If def has another type
     * or is null, the result is null; a read that throws also gives null.
     */
    public Object getValue(String key, Object def) {
        Object result = null;
        try {
            if (def instanceof String) {
                result = preferences.getString(key, (String) def);
            } else if (def instanceof Integer) {
                result = preferences.getInt(key, (Integer) def);
            } else if (def instanceof Boolean) {
                result = preferences.getBoolean(key, (Boolean) def);
            } else if (def instanceof Float) {
                result = preferences.getFloat(key, (Float) def);
            } else if (def instanceof Long) {
                result = preferences.getLong(key, (Long) def);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.d("EasySp1", e.getMessage());
        }

        return result;
    }

    public Object getValue(@StringRes int keyId, Object def) {
        return getValue(context.getString(keyId), def);
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    /**
     * Unlike the getFloat, getInt and getLong id overloads, this one also catches a failure to
     * resolve keyId and returns false.
     */
    public boolean getBoolean(@StringRes int keyId) {
        boolean result;
        try {
            result = getBoolean(context.getString(keyId));
        } catch (Exception e) {
            result = defaultBoolean;
        }
        return result;
    }

    public boolean getBoolean(@StringRes int keyId, boolean def) {
        boolean result;
        try {
            result = getBoolean(context.getString(keyId), def);
        } catch (Exception e) {
            result = def;
        }
        return result;
    }

    public boolean getBoolean(String key) {
        boolean result;
        try {
            result = getBoolean(key, defaultBoolean);
        } catch (Exception e) {
            result = defaultBoolean;
        }
        return result;
    }

    /**
     * A stored value of another type makes getBoolean throw, and def is returned instead.
     */
    public boolean getBoolean(String key, boolean def) {
        boolean result;
        try {
            result = preferences.getBoolean(key, def);
        } catch (Exception e) {
            result = def;
        }
        return result;
    }

    public float getFloat(@StringRes int keyId) {
        return getFloat(context.getString(keyId));
    }

    public float getFloat(@StringRes int keyId, float def) {
        return getFloat(context.getString(keyId), def);
    }

    public float getFloat(String key) {
        return getFloat(key, defaultFloat);
    }

    /**
     * No try here: a key holding a different type throws ClassCastException to the caller, as in
     * getInt and getLong.
     */
    public float getFloat(String key, float def) {
        return preferences.getFloat(key, def);
    }

    public int getInt(@StringRes int keyId) {
        return getInt(context.getString(keyId));
    }

    public int getInt(@StringRes int keyId, int def) {
        return getInt(context.getString(keyId), def);
    }

    public int getInt(String key) {
        return getInt(key, defaultInt);
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public long getLong(@StringRes int keyId) {
        return getLong(context.getString(keyId));
    }

    public long getLong(@StringRes int keyId, long def) {
        return getLong(context.getString(keyId), def);
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    /**
     * Writes made through this object's own editor bypass the editor field and its pending edits.
     */
    public SharedPreferences getPreferences() {
        return preferences;
    }

    public String getString(@StringRes int keyId) {
        return getString(context.getString(keyId), defaultText);
    }

    public String getString(@StringRes int keyId, String def) {
        return getString(context.getString(keyId), def);
    }

    /**
     * Reads a JSON object stored under the key into a map of the given value type.
     */
    public <V> HashMap<String, V> getMap(String key, Class<V> classType) {
        HashMap<String, V> map = new HashMap<>();
        // A missing or empty entry gives an empty map.
        String object = preferences.getString(key, "");
        if (!TextUtils.isEmpty(object)) {
            Gson gson = new Gson();
            JsonParser jp = new JsonParser();
            // A stored value that is not a JSON object makes getAsJsonObject throw, and this
            // method does not catch it.
            JsonObject jo = jp.parse(object).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : jo.entrySet()) {
                // Each value is converted separately with classType, so every entry must share
                // that one type.
                map.put(entry.getKey(), gson.fromJson(entry.getValue(), classType));
            }
            Log.e(TAG, jo.toString());
        }
        return map;
    }

    @NonNull
    public  <T> List<T> getList(String key, Class<T> classType) {
        List<T> result = new ArrayList<>();
        try {
            String jsonString = preferences.getString(key, "");
            if (!TextUtils.isEmpty(jsonString)) {
                if (jsonString.length() > 0) {
                    Gson gson = new Gson();
                    JsonParser jsonParser = new JsonParser();
                    JsonArray jsonArray = jsonParser.parse(jsonString).getAsJsonArray();
                    for (JsonElement jsonElement : jsonArray) {
                        T t = gson.fromJson(jsonElement, classType);
                        result.add(t);
                    }
                }
            }
        } catch (Exception e) {
            ZJLog.d("EasySp", "getListData error " + e.getMessage());
        }
        return result;
    }

    /**
     * Opens the file in MODE_PRIVATE and creates the one editor this instance uses for every
     * write.
     */
    private EasySP(Context context, String fileName) {
        // The application context is kept instead of the one passed in. The instance can then
        // outlive the activity that first asked for it.
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Set last and shared by all instances, so it always tracks the most recently opened file.
        currentName = fileName;
    }
}
