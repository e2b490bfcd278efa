// Stand-in for LitePal's model base class: a model saves, updates and deletes its own row.
package org.litepal.crud;

public class LitePalSupport {
    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the row, or rewrites it when this model was saved or found before. */
    public boolean save() {
        try {
            Orm.save(this);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void saveThrows() {
        Orm.save(this);
    }

    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int n = Orm.delete(getClass(), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return n;
    }

    /** Writes this model's columns into every row that matches the conditions. */
    public int updateAll(String... conditions) {
        return Orm.update(getClass(), Orm.values(this), conditions == null || conditions.length == 0 ? null : conditions[0],
                conditions == null || conditions.length < 2 ? null : java.util.Arrays.copyOfRange(conditions, 1, conditions.length));
    }
}
