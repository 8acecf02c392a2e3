// Small working replacement for LitePal (org.litepal, not served by the registry here) on
// Android's own SQLite: one table per model class, made from its fields on first use.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteOpenHelper helper;
    private static final Set<String> madeTables = new HashSet<>();

    public static void initialize(Context context) {
        // Name and version are fixed here and onCreate and onUpgrade do nothing, unlike LitePal,
        // which takes the database name, version and model list from litepal.xml and alters tables
        // when the version rises; here a table that already exists is never given new columns.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        madeTables.clear();
    }

    /** Every stored row of that class, oldest first. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        SQLiteDatabase db = database(modelClass);
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.query(table(modelClass), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                rows.add(read(modelClass, cursor));
            }
        }
        return rows;
    }

    /** The database with the model's table in it. */
    public static SQLiteDatabase database(Class<?> modelClass) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = table(modelClass);
        if (madeTables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(modelClass)) {
                sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The stored fields: every non-static, non-transient field declared by the model classes. */
    public static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        // Types not listed here, Date among them, are stored as TEXT through toString(), whereas
        // LitePal stores a Date as an INTEGER of milliseconds.
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class || type == short.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }

    public static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object v = field.get(model);
                String name = field.getName();
                if (v == null) {
                    values.putNull(name);
                } else if (v instanceof Boolean) {
                    values.put(name, (Boolean) v ? 1 : 0);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(name, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(name, ((Number) v).longValue());
                } else {
                    values.put(name, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static <T> T read(Class<T> modelClass, Cursor cursor) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            ((LitePalSupport) model).assignId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            for (Field field : fields(modelClass)) {
                int i = cursor.getColumnIndexOrThrow(field.getName());
                Class<?> t = field.getType();
                if (cursor.isNull(i)) {
                    if (!t.isPrimitive()) {
                        field.set(model, null);
                    }
                } else if (t == int.class || t == Integer.class) {
                    field.set(model, cursor.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    field.set(model, cursor.getLong(i));
                } else if (t == short.class) {
                    field.set(model, cursor.getShort(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    field.set(model, cursor.getInt(i) != 0);
                } else if (t == double.class || t == Double.class) {
                    field.set(model, cursor.getDouble(i));
                } else if (t == float.class || t == Float.class) {
                    field.set(model, cursor.getFloat(i));
                } else {
                    field.set(model, cursor.getString(i));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        }
    }
}
