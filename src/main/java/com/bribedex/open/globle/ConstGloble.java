/*
 * Holds app-wide constants: a permission list, an action string, two timing values, a page size
 * and a request code.
 */
package com.bribedex.open.globle;

import android.Manifest;

public class ConstGloble {
    /**
     * Asks for storage write, storage read and camera permissions together as one array.
     */
    public static final String[] SetHeaderPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};


    public static final String msgAction="com.bribedex.open.activity.NoticeMsgListActivity";
    //跳转首页;
    public static final int Time_goHome = 1500;
    //等待时长
    public static final int Time_getCode = 60000;

    //每次请求个数
    public static final int Size_freiend = 5;

    //添加好友界面
    public static final int Req_GoAddFriend=11;
}
