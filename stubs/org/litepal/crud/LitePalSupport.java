// Stand-in for LitePal's org.litepal.crud.LitePalSupport: base of stored models; save() inserts or updates its row.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Row key; 0 until the model is saved or read from the database. */
    transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /**
     * Inserts the model as a new row (its key goes to baseObjId and an id field) or, once saved,
     * updates its row. Returns false when the database refuses the row (e.g. a UNIQUE column).
     */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase(getClass());
        String table = ModelTable.tableName(getClass());
        try {
            ContentValues values = ModelTable.values(this);
            if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insertOrThrow(table, null, values);
            ModelTable.assignId(this, id);
            return true;
        } catch (SQLException | IllegalAccessException e) {
            return false;
        }
    }
}
