// Stand-in for LitePal's org.litepal.LitePal: static entry on Android SQLite (initialize, use, findAll, updateAll).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.ModelTable;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LitePal {
    private static Context context;
    private static String dbName;
    private static SQLiteDatabase database;
    /** Tables already created/checked in the open database. */
    private static final Set<String> checkedTables = new HashSet<>();

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** Switches to the database file named by litePalDB (created on first use). */
    public static synchronized void use(LitePalDB litePalDB) {
        closeDatabase();
        dbName = litePalDB.getDbName();
    }

    /** The open database, opened on first use: default name from assets/litepal.xml (dbname), else "litepal". */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            }
            if (dbName == null) {
                dbName = defaultDbName();
            }
            String file = dbName.endsWith(".db") ? dbName : dbName + ".db";
            database = context.openOrCreateDatabase(file, Context.MODE_PRIVATE, null);
            checkedTables.clear();
        }
        return database;
    }

    /** Creates the model's table (and adds new columns) once per open database. */
    public static synchronized SQLiteDatabase getDatabase(Class<?> modelClass) {
        SQLiteDatabase db = getDatabase();
        String table = ModelTable.tableName(modelClass);
        if (checkedTables.add(table)) {
            ModelTable.createOrUpgrade(db, modelClass);
        }
        return db;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        SQLiteDatabase db = getDatabase(modelClass);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.query(ModelTable.tableName(modelClass), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(ModelTable.read(cursor, modelClass));
            }
        }
        return list;
    }

    /**
     * Updates every row, or those matching conditions[0] (SQL with ? placeholders, bound to the
     * remaining conditions). Keys of values are the models' field names. Returns the rows changed.
     */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        SQLiteDatabase db = getDatabase(modelClass);
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return db.update(ModelTable.tableName(modelClass), values, where, args);
    }

    private static void closeDatabase() {
        if (database != null) {
            database.close();
            database = null;
        }
        checkedTables.clear();
    }

    private static String defaultDbName() {
        try (InputStream in = context.getAssets().open("litepal.xml"); Scanner s = new Scanner(in, "UTF-8")) {
            Matcher m = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"").matcher(s.useDelimiter("\\A").next());
            if (m.find()) {
                return m.group(1);
            }
        } catch (Exception ignored) {
            // no litepal.xml: default name
        }
        return "litepal";
    }
}
