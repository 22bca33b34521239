// Stand-in for LitePal 1.x DataSupport: saves, finds and updates models in their tables.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DataSupport {

    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                ContentValues values = new ContentValues();
                Field idField = null;
                for (Field field : columns(model.getClass(), db)) {
                    if (field.getName().equalsIgnoreCase("id")) {
                        idField = field;
                    } else {
                        put(values, field.getName().toLowerCase(), field.get(model));
                    }
                }
                long id = db.insertOrThrow(table(model.getClass()), null, values);
                // 保存后把行号写回模型的 id
                if (idField != null) {
                    idField.set(model, idField.getType() == long.class || idField.getType() == Long.class
                            ? (Object) id : (Object) (int) id);
                }
            }
            db.setTransactionSuccessful();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            db.endTransaction();
        }
    }

    public static synchronized <T> List<T> findAll(Class<T> modelClass, long... ids) {
        SQLiteDatabase db = Connector.getDatabase();
        String where = null;
        String[] args = null;
        if (ids.length > 0) {
            args = new String[ids.length];
            StringBuilder in = new StringBuilder("id in (");
            for (int i = 0; i < ids.length; i++) {
                in.append(i == 0 ? "?" : ",?");
                args[i] = String.valueOf(ids[i]);
            }
            where = in.append(')').toString();
        }
        List<T> list = new ArrayList<>();
        Cursor cursor = db.query(table(modelClass), null, where, args, null, null, "id");
        try {
            List<Field> fields = columns(modelClass, db);
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field field : fields) {
                    read(cursor, cursor.getColumnIndex(field.getName().toLowerCase()), field, model);
                }
                list.add(model);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    public static synchronized int update(Class<?> modelClass, ContentValues values, long id) {
        return Connector.getDatabase().update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    // 模型中与表列同名的字段
    private static List<Field> columns(Class<?> modelClass, SQLiteDatabase db) {
        Cursor cursor = db.query(table(modelClass), null, null, null, null, null, null, "0");
        List<String> names = new ArrayList<>();
        for (String name : cursor.getColumnNames()) {
            names.add(name.toLowerCase());
        }
        cursor.close();
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && names.contains(field.getName().toLowerCase())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(key, ((Number) value).longValue());
        } else {
            values.put(key, value.toString());
        }
    }

    private static void read(Cursor cursor, int index, Field field, Object model) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(model, null);
            }
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(model, cursor.getLong(index));
        } else if (type == short.class || type == Short.class) {
            field.set(model, cursor.getShort(index));
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(index));
        } else {
            field.set(model, cursor.getString(index));
        }
    }

    // 用参数最少的构造方法，参数取默认值
    private static <T> T newInstance(Class<T> modelClass) throws Exception {
        Constructor<?> best = null;
        for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
            if (best == null || constructor.getParameterTypes().length < best.getParameterTypes().length) {
                best = constructor;
            }
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = Array.get(Array.newInstance(types[i], 1), 0);
        }
        best.setAccessible(true);
        return modelClass.cast(best.newInstance(args));
    }
}
