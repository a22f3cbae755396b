package com.bribedex.open.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept apart from SharedPfUtil's "ctid_sp", so they survive its removeAll on exit. An
 * unset int reads -1 (for "isLogin": the app has not been used yet), an unset string reads "".
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "ctid_config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key) {
        return getSp(context).getInt(key, -1);
    }

    public static void setInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }
}
