package com.dradato.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in named private SharedPreferences files.
 */
public class PreferenceStore {

    public static String getString(Context context, String prefsName, String key, String defaultValue) {
        return preferences(context, prefsName).getString(key, defaultValue);
    }

    public static void putString(Context context, String prefsName, String key, String value) {
        preferences(context, prefsName).edit().putString(key, value).apply();
    }

    private static SharedPreferences preferences(Context context, String prefsName) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
}
