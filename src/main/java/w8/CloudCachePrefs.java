/*
 * Wraps one SharedPreferences file behind typed getters and putters. Each factory call builds a
 * new wrapper: getInstance and get open the cloud_cache file, getInstance with a name opens that
 * file, and getDefault opens the file that Android's default preferences use. Every write is its
 * own edit committed with apply. So the new value is readable at once from memory and is written
 * to disk in the background. Reading a key with a getter of a different type than it was stored
 * with throws ClassCastException, as SharedPreferences does.
 */
package w8;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value cache kept in SharedPreferences: the app's cache file by default, a named file on
 * request, or the app's default preferences.
 */
public class CloudCachePrefs {

    public static final String DEFAULT_FILE = "cloud_cache";

    private final SharedPreferences sp;

    /**
     * The application context is used so that a wrapper kept in a field does not hold on to the
     * activity or service that created it.
     */
    private CloudCachePrefs(Context context, String fileName) {
        sp = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static CloudCachePrefs getInstance(Context context) {
        return new CloudCachePrefs(context, DEFAULT_FILE);
    }

    public static CloudCachePrefs getInstance(Context context, String fileName) {
        return new CloudCachePrefs(context, fileName);
    }

    public static CloudCachePrefs get(Context context) {
        return getInstance(context);
    }

    /** The app's default preferences file. */
    public static CloudCachePrefs getDefault(Context context) {
        // The "<package>_preferences" name is the file that
        // PreferenceManager.getDefaultSharedPreferences reads, so both see the same values.
        return new CloudCachePrefs(context, context.getPackageName() + "_preferences");
    }

    public String getString(String key) {
        // Absent keys read as an empty string here, not null.
        return sp.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    /** Same as {@link #getInt(String, int)}; lets Kotlin read {@code prefs[key, 0]}. */
    public int get(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /** Stores the value under its own type; other objects are stored as their text. */
    public void put(String key, Object value) {
        // One editor serves every branch, so only the single matching put or remove is applied.
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            // A null value removes the key rather than storing a null, so a later getString
            // returns its default value.
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Types without a branch of their own, such as Double or String, are stored as text.
            // For example, 1.5 as a Double is kept as "1.5" and must be read back with getString.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public void save(String key, Object value) {
        put(key, value);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
