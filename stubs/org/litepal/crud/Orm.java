// Part of the LitePal stand-in: maps model classes to SQLite tables by reflection.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Maps each model class to an SQLite table by reflection: ensure creates the table and adds any
 * missing column once per class, values turns a model's plain fields into column values, and save,
 * query, update, delete and count run against one shared writable database opened on first use.
 * Field lists and the set of prepared classes are cached in static maps and filled under the class
 * lock.
 */
public final class Orm {
    public static final String DB_NAME = "litepal.db";
    private static Context appContext;
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> READY = new HashSet<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private Orm() {
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            if (appContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            helper = new SQLiteOpenHelper(appContext, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    static String table(Class<?> c) {
        return c.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /**
     * Fields of any other type, such as another model or a List, are never stored in this stub, so
     * no association or collection table is made, unlike LitePal, which keeps both.
     */
    private static boolean plain(Class<?> t) {
        return t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class || t == Character.class
                || t == String.class || t == Date.class;
    }

    static synchronized List<Field> fields(Class<?> c) {
        List<Field> list = FIELDS.get(c);
        if (list != null) {
            return list;
        }
        list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                String name = f.getName().toLowerCase(Locale.ROOT);
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || !plain(f.getType())
                        || name.equals("id") || name.equals("_id") || !seen.add(name)) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        FIELDS.put(c, list);
        return list;
    }

    private static Field idField(Class<?> c) {
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                String name = f.getName().toLowerCase(Locale.ROOT);
                if ((name.equals("id") || name.equals("_id")) && !Modifier.isStatic(f.getModifiers())
                        && (f.getType() == int.class || f.getType() == long.class || f.getType() == Integer.class || f.getType() == Long.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "real";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "text";
        }
        return "integer";
    }

    private static synchronized void ensure(Class<?> c) {
        if (READY.contains(c)) {
            return;
        }
        SQLiteDatabase db = db();
        String t = table(c);
        db.execSQL("create table if not exists " + t + " (id integer primary key autoincrement)");
        Set<String> have = new HashSet<>();
        try (Cursor cur = db.rawQuery("pragma table_info(" + t + ")", null)) {
            while (cur.moveToNext()) {
                have.add(cur.getString(cur.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
            }
        }
        for (Field f : fields(c)) {
            String col = f.getName().toLowerCase(Locale.ROOT);
            if (!have.contains(col)) {
                db.execSQL("alter table " + t + " add column " + col + " " + sqlType(f.getType()));
            }
        }
        READY.add(c);
    }

    /**
     * Every plain field is written, including those left at a default such as 0, false or null, so
     * an update built from these values overwrites them, unlike LitePal, whose update leaves
     * default-valued fields out unless setToDefault names them.
     */
    static ContentValues values(Object model) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                String col = f.getName().toLowerCase(Locale.ROOT);
                Object o = f.get(model);
                if (o == null) {
                    v.putNull(col);
                } else if (o instanceof Boolean) {
                    v.put(col, (Boolean) o ? 1 : 0);
                } else if (o instanceof Date) {
                    v.put(col, ((Date) o).getTime());
                } else if (o instanceof Float || o instanceof Double) {
                    v.put(col, ((Number) o).doubleValue());
                } else if (o instanceof Number) {
                    v.put(col, ((Number) o).longValue());
                } else {
                    v.put(col, o.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    static void save(LitePalSupport model) {
        Class<?> c = model.getClass();
        ensure(c);
        ContentValues v = values(model);
        SQLiteDatabase db = db();
        if (model.baseObjId > 0 && db.update(table(c), v, "id = ?", new String[]{String.valueOf(model.baseObjId)}) > 0) {
            return;
        }
        long id = db.insertOrThrow(table(c), null, v);
        setId(model, id);
    }

    private static void setId(Object model, long id) {
        if (model instanceof LitePalSupport) {
            ((LitePalSupport) model).baseObjId = id;
        }
        Field f = idField(model.getClass());
        if (f == null) {
            return;
        }
        try {
            if (f.getType() == int.class || f.getType() == Integer.class) {
                f.set(model, (int) id);
            } else {
                f.set(model, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> List<T> query(Class<T> c, String where, String[] args, String order, String limit) {
        ensure(c);
        List<T> out = new ArrayList<>();
        try (Cursor cur = db().query(table(c), null, where, args, null, null, order, limit)) {
            while (cur.moveToNext()) {
                out.add(read(c, cur));
            }
        }
        return out;
    }

    private static <T> T read(Class<T> c, Cursor cur) {
        try {
            java.lang.reflect.Constructor<T> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            T model = k.newInstance();
            for (Field f : fields(c)) {
                int i = cur.getColumnIndex(f.getName().toLowerCase(Locale.ROOT));
                if (i < 0 || cur.isNull(i)) {
                    continue;
                }
                Class<?> t = f.getType();
                if (t == int.class || t == Integer.class) f.set(model, cur.getInt(i));
                else if (t == long.class || t == Long.class) f.set(model, cur.getLong(i));
                else if (t == short.class || t == Short.class) f.set(model, cur.getShort(i));
                else if (t == byte.class || t == Byte.class) f.set(model, (byte) cur.getInt(i));
                else if (t == float.class || t == Float.class) f.set(model, cur.getFloat(i));
                else if (t == double.class || t == Double.class) f.set(model, cur.getDouble(i));
                else if (t == boolean.class || t == Boolean.class) f.set(model, cur.getInt(i) != 0);
                else if (t == char.class || t == Character.class) { String s = cur.getString(i); if (!s.isEmpty()) f.set(model, s.charAt(0)); }
                else if (t == Date.class) f.set(model, new Date(cur.getLong(i)));
                else f.set(model, cur.getString(i));
            }
            setId(model, cur.getLong(cur.getColumnIndexOrThrow("id")));
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + c.getName() + " from its row", e);
        }
    }

    public static int delete(Class<?> c, String where, String[] args) {
        ensure(c);
        return db().delete(table(c), where, args);
    }

    public static int update(Class<?> c, ContentValues values, String where, String[] args) {
        ensure(c);
        return db().update(table(c), values, where, args);
    }

    public static int count(Class<?> c, String where, String[] args) {
        ensure(c);
        try (Cursor cur = db().query(table(c), new String[]{"count(1)"}, where, args, null, null, null)) {
            return cur.moveToFirst() ? cur.getInt(0) : 0;
        }
    }
}
