/*
 * Stores and reads string, int and boolean values in one private SharedPreferences file named by
 * mTAG, through a lazily created shared instance. The preferences and editor sit in static fields
 * set by the constructor, so every instance uses the same file, and each write or removal commits
 * at once.
 */
package com.example.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPfUtil {

    /**
     * 其它参数标识
     */
    public static final String mTAG = "ctid_sp";

    /**
     * SharedPreferencesUtil工具类对象
     */
    private static SharedPfUtil mSharedPreferencesUtil = null;

    /**
     * SharedPreferences接口
     */
    private static SharedPreferences mPreferences = null;

    /**
     * SharedPreferences编辑器
     */
    private static SharedPreferences.Editor mEditor = null;

    /**
     * 构造方法
     */
    public SharedPfUtil(Context context) {
        // Reassigns the static preferences and editor, so calling this constructor directly also
        // changes what the cached instance uses; both still point at the same file.
        mPreferences = context.getSharedPreferences(mTAG,
                Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }


    /**
     * SharedPreferencesUtil工具类的单例设计
     */
    public static SharedPfUtil getInstance(Context context) {
        // Created on the first call only; later calls ignore their context and return that first
        // instance.
        if (mSharedPreferencesUtil == null) {
            mSharedPreferencesUtil = new SharedPfUtil(context);
        }
        return mSharedPreferencesUtil;
    }

    /**
     * 缓存字符串数据
     */
    public void putSP(String name, String value) {
        mEditor.putString(name, value);
        // commit writes synchronously, so the value is stored before putSP returns.
        mEditor.commit();
    }

    /**
     * 缓存int类型数据
     */
    public void putSP(String name, int data) {
        mEditor.putInt(name, data);
        mEditor.commit();
    }

    /**
     * 缓存Boolean类型数据
     */
    public void putSP(String name, boolean data) {
        mEditor.putBoolean(name, data);
        mEditor.commit();
    }

    /**
     * 获取缓存int数据
     */
    public int getSP(String name, int defaultValue) {
        return mPreferences.getInt(name, defaultValue);
    }

    /**
     * 获取缓存boolean数据
     */
    public boolean getSP(String name, boolean defaultValue) {
        return mPreferences.getBoolean(name, defaultValue);
    }

    /**
     * 获取缓存字符串数据
     */
    public String getSP(String name) {
        // A missing key yields an empty string rather than null, so an absent key reads the same
        // as a stored empty string.
        return mPreferences.getString(name, "");
    }

    /**
     * 清除所有缓存数据
     */
    public void removeAll() {
        mEditor.clear();
        mEditor.commit();
    }

    /**
     * 清除指定缓存数据
     */
    public void removeSP(String key) {
        mEditor.remove(key);
        mEditor.commit();
    }
}
