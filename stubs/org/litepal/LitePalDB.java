// Stand-in for LitePal's org.litepal.LitePalDB: names the database file LitePal.use switches to.
package org.litepal;

public class LitePalDB {
    private final String dbName;

    public LitePalDB(String dbName) {
        this.dbName = dbName;
    }

    /** The default configuration under another database name (one file per name). */
    public static LitePalDB fromDefault(String dbName) {
        return new LitePalDB(dbName);
    }

    public String getDbName() {
        return dbName;
    }
}
