// Part of the LitePal replacement: the base of every stored model. save() inserts the row, or
// updates it once it is stored; delete() removes it.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    private transient long baseObjId;

    public boolean save() {
        String table = LitePal.table(getClass());
        if (baseObjId > 0) {
            LitePal.database(getClass()).update(table, LitePal.values(this), "id = ?",
                    new String[]{String.valueOf(baseObjId)});
        } else {
            baseObjId = LitePal.database(getClass()).insert(table, null, LitePal.values(this));
        }
        return baseObjId > 0;
    }

    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = LitePal.database(getClass()).delete(LitePal.table(getClass()), "id = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    public void assignId(long id) {
        baseObjId = id;
    }
}
