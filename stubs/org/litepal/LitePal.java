// Stand-in for the LitePal ORM (org.litepal.guolindev:core is served by no registry reachable
// here): one SQLite database, "litepal.db", with a table per model class that is made, and given
// any new column, the first time the class is used. A column is a field of a plain type (numbers,
// boolean, char, String, Date); the row id is the model's baseObjId (and its own "id" field, if
// it has one). Conditions are those of LitePal: a where clause with "?" and then its values.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Orm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {
    public static void initialize(Context context) {
        Orm.init(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return Orm.query(modelClass, null, null, null, null);
        }
        StringBuilder in = new StringBuilder();
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(ids[i]);
        }
        return Orm.query(modelClass, "id in (" + in + ")", args, null, null);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = findAll(modelClass, id);
        return list.isEmpty() ? null : list.get(0);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Orm.delete(modelClass, clause(conditions), args(conditions));
    }

    public static int delete(Class<?> modelClass, long id) {
        return Orm.delete(modelClass, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return Orm.update(modelClass, values, clause(conditions), args(conditions));
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return Orm.count(modelClass, clause(conditions), args(conditions)) > 0;
    }

    public static int count(Class<?> modelClass) {
        return Orm.count(modelClass, null, null);
    }

    public static <T extends LitePalSupport> boolean saveAll(java.util.Collection<T> models) {
        boolean all = true;
        for (T model : models) {
            all &= model.save();
        }
        return all;
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** A query built step by step: where, order, limit, offset, then find. */
    public static class FluentQuery {
        private String[] conditions;
        private String order;
        private Integer limit;
        private Integer offset;

        public FluentQuery where(String... conditions) {
            this.conditions = conditions;
            return this;
        }

        public FluentQuery order(String column) {
            this.order = column;
            return this;
        }

        public FluentQuery limit(int value) {
            this.limit = value;
            return this;
        }

        public FluentQuery offset(int value) {
            this.offset = value;
            return this;
        }

        public <T> List<T> find(Class<T> modelClass) {
            String lim = null;
            if (limit != null) {
                lim = (offset != null ? offset + "," : "") + limit;
            }
            return Orm.query(modelClass, clause(conditions), args(conditions), order, lim);
        }

        public <T> T findFirst(Class<T> modelClass) {
            Integer keep = limit;
            limit = 1;
            List<T> list = find(modelClass);
            limit = keep;
            return list.isEmpty() ? null : list.get(0);
        }

        public <T> T findLast(Class<T> modelClass) {
            List<T> list = find(modelClass);
            return list.isEmpty() ? null : list.get(list.size() - 1);
        }

        public int count(Class<?> modelClass) {
            return Orm.count(modelClass, clause(conditions), args(conditions));
        }

        public List<Object> findAsList(Class<?> modelClass) {
            return new ArrayList<>(find(modelClass));
        }
    }
}
