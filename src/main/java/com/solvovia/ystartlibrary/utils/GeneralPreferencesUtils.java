/*
 * Reads and writes single values in the SharedPreferences returned by GeneralPreferences,
 * branching on the runtime type of the default or of the written value.
 */
package com.solvovia.ystartlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvovia.ystartlibrary.db.preference.GeneralPreferences;

/**
 * 读写 GeneralPreferences 的简单值, 类型由默认值/写入值决定 (Boolean, Float, String)
 */
public class GeneralPreferencesUtils {

    @SuppressWarnings("unchecked")
    public static <T> T getSharedPreference(Context context, String key, T defaultValue) {
        SharedPreferences sp = GeneralPreferences.getSharedPreferences(context);
        Object value;
        // Any default that is not Boolean or Float is cast to String, so an Integer or Long
        // default throws ClassCastException; a null default takes the String branch.
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            value = sp.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    public static void setSharedPreference(Context context, String key, Object value) {
        SharedPreferences.Editor editor = GeneralPreferences.getSharedPreferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply updates the in-memory values at once and writes to disk in the background; a null
        // value goes to putString, which removes the key.
        editor.apply();
    }
}
