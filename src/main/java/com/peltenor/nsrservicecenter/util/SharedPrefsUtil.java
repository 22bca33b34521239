/*
 * Reads, writes and removes single values in the private SharedPreferences file "share_date". The
 * typed getter or putter is chosen from the runtime simple class name of the value or of the
 * default. Writes and removals commit synchronously before returning.
 */
package com.peltenor.nsrservicecenter.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {
    public static String typeString = "String";
    public static String typeInteger = "Integer";
    public static String typeBoolean = "Boolean";
    public static String typeFloat = "Float";
    public static String typeLong = "Long";

    /**
     * 向SharedPreferences存放数据
     *
     * @param key
     * @param object
     */
    public static void putValue(Context context,String key, Object object) {
        // A null object throws NullPointerException here. A type outside the five names, such as
        // Double, matches no branch, so commit() runs with nothing written.
        String simplename = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (typeString.equals(simplename)) {
            editor.putString(key, (String) object);
        } else if (typeInteger.equals(simplename)) {
            editor.putInt(key, (Integer) object);
        } else if (typeBoolean.equals(simplename)) {
            editor.putBoolean(key, (Boolean) object);
        } else if (typeFloat.equals(simplename)) {
            editor.putFloat(key, (Float) object);
        } else if (typeLong.equals(simplename)) {
            editor.putLong(key, (Long) object);
        }
        // commit() writes synchronously, and its boolean result is discarded.
        editor.commit();
    }

    /**
     * 从SharedPreferences中读取值
     *
     * @param key
     * @param defaultObject
     */
    public static Object getValue(Context context, String key, Object defaultObject) {
        // The default sets the type that is read: getValue(ctx, key, 0) calls getInt and returns
        // the stored int, or 0 if none is stored. A stored value of another type makes
        // SharedPreferences throw ClassCastException.
        String simplename = defaultObject.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);

        if (typeString.equals(simplename)) {
            return sharedPreferences.getString(key, (String) defaultObject);
        } else if (typeBoolean.equals(simplename)) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (typeFloat.equals(simplename)) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if (typeLong.equals(simplename)) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        } else if (typeInteger.equals(simplename)) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        }

        // A default of an unsupported type returns null, not the default itself.
        return null;
    }

    /**
     * 移除SharedPreferences中key值
     *
     * @param key
     */
    public static void removeValue(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }
}
