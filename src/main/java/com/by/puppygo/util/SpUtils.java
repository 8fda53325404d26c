package com.by.puppygo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings (ints, else strings) in one SharedPreferences file; a value
 * keeps the type of the default or of the value put.
 */
public class SpUtils {

    private static final String FILE_NAME = "puppygo";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * An Integer default reads an int; any other default, null included, is cast to String, so a
     * key stored as an int must be read with an Integer default.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    /**
     * Anything but an Integer is cast to String; apply() writes in the background, so the call
     * returns before the file is written.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else {
            editor.putString(key, (String) object);
        }
        editor.apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
