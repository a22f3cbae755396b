/*
 * Wraps android.util.Log behind one switch: each method logs only while isDebug is true, with a
 * fixed one-letter tag unless a key is passed.
 */
package com.example.baselibrary.utils;

import android.util.Log;

public class LogUtil {
    /**
     * Public and mutable, so setting it to false silences all four methods at runtime.
     */
    public static boolean isDebug = true;

    public static void e(String msg){
        if (isDebug){
            Log.e("e",msg);
        }
    }

    public static void e(String key,String msg){
        if (isDebug){
            Log.e(key,msg);
        }
    }

    public static void d(String msg){
        if (isDebug){
            Log.d("d",msg);
        }
    }

    public static void w(String msg){
        if (isDebug){
            Log.w("w",msg);
        }
    }
}
