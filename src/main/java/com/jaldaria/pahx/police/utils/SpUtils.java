/*
 * Thin wrappers over one private SharedPreferences file; every getter and setter opens it by the
 * same name.
 */
package com.jaldaria.pahx.police.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in officer's data, under the keys of Constant.
 */
public class SpUtils {
    private static final String NAME = "pahx_police";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getUserId(Context context) {
        // Empty string when nobody has signed in or the id was never stored.
        return getString(context, Constant.USER_ID, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply writes to disk in the background, but the value can be read from the preferences
        // at once.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
