// Part of the LitePal stand-in (org.litepal): maps a model class to its SQLite table by reflection.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Table = the class's simple name; key column "id" (INTEGER PRIMARY KEY AUTOINCREMENT); one column per
 * field of a primitive, boxed or String type declared below LitePalSupport. A field named "id" holds
 * the key and is no column of its own. @Column(ignore = true) fields are left out.
 */
public final class ModelTable {

    private ModelTable() {
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    static boolean isIdField(Field f) {
        return f.getName().equalsIgnoreCase("id") || f.getName().equalsIgnoreCase("_id");
    }

    /** Column fields, id fields included (callers skip them where needed). */
    static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                Column column = f.getAnnotation(Column.class);
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || sqlType(f.getType()) == null || (column != null && column.ignore())) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /**
     * Any other field type gives null, and fields() then leaves that field out of the table, so a
     * java.util.Date or byte[] field is never stored here, unlike LitePal, which maps both to
     * columns.
     */
    static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    public static void createOrUpgrade(SQLiteDatabase db, Class<?> modelClass) {
        String table = tableName(modelClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(modelClass)) {
            if (!isIdField(f)) {
                sql.append(", ").append(columnDef(f));
            }
        }
        db.execSQL(sql.append(")").toString());
        // Columns of fields added since the table was made
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
            }
        }
        // This runs on the first use per open database: a new field gets a plain column, and the
        // column of a removed field stays. LitePal instead changes tables only when the version in
        // litepal.xml rises, and then it also drops such columns.
        for (Field f : fields(modelClass)) {
            if (!isIdField(f) && !existing.contains(f.getName().toLowerCase())) {
                // SQLite cannot add a UNIQUE column: added columns are plain
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + f.getName() + " " + sqlType(f.getType()));
            }
        }
    }

    private static String columnDef(Field f) {
        Column column = f.getAnnotation(Column.class);
        return f.getName() + " " + sqlType(f.getType()) + (column != null && column.unique() ? " UNIQUE" : "");
    }

    static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : fields(model.getClass())) {
            if (isIdField(f)) {
                continue;
            }
            Object v = f.get(model);
            String name = f.getName();
            if (v == null) {
                values.putNull(name);
            } else if (v instanceof String) {
                values.put(name, (String) v);
            } else if (v instanceof Boolean) {
                values.put(name, (Boolean) v ? 1 : 0);
            } else if (v instanceof Float || v instanceof Double) {
                values.put(name, ((Number) v).doubleValue());
            } else {
                values.put(name, ((Number) v).longValue());
            }
        }
        return values;
    }

    /** Writes the row key into baseObjId and into an int/long id field of the model. */
    static void assignId(LitePalSupport model, long id) throws IllegalAccessException {
        model.baseObjId = id;
        for (Field f : fields(model.getClass())) {
            if (isIdField(f)) {
                setNumber(f, model, id);
            }
        }
    }

    public static <T> T read(Cursor cursor, Class<T> modelClass) {
        try {
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            T model = ctor.newInstance();
            for (Field f : fields(modelClass)) {
                if (isIdField(f)) {
                    continue;
                }
                int i = cursor.getColumnIndex(f.getName());
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class<?> t = f.getType();
                if (t == String.class) {
                    f.set(model, cursor.getString(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(model, cursor.getInt(i) != 0);
                } else if (t == float.class || t == Float.class) {
                    f.set(model, cursor.getFloat(i));
                } else if (t == double.class || t == Double.class) {
                    f.set(model, cursor.getDouble(i));
                } else {
                    setNumber(f, model, cursor.getLong(i));
                }
            }
            if (model instanceof LitePalSupport) {
                assignId((LitePalSupport) model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot build " + modelClass.getName() + " from its row", e);
        }
    }

    private static void setNumber(Field f, Object model, long v) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) {
            f.set(model, (int) v);
        } else if (t == long.class || t == Long.class) {
            f.set(model, v);
        } else if (t == short.class || t == Short.class) {
            f.set(model, (short) v);
        }
    }
}
