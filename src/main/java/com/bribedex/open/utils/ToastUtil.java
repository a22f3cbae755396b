package com.bribedex.open.utils;

import android.widget.Toast;

import com.bribedex.open.MyApplication;

/**
 * Short toasts on the application context, so they outlive the screen that shows them.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(MyApplication.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(MyApplication.getApp(), resId, Toast.LENGTH_SHORT).show();
    }
}
