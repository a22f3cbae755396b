/*
 * Opens the image picker in four preset modes, each with camera capture and tap-to-enlarge turned
 * on; every method passes reqCode so the calling activity can match the picker's result.
 */
package com.example.baselibrary.utils;

import android.app.Activity;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.ArrayList;

public class MyImageSelect {

    //单选
    public static void selectSingle(Activity activity,int reqCode) {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .setViewImage(true) //是否点击放大图片查看
                .start(activity, reqCode); // 打开相册
    }

    //多选最多9
    public static void selectMuli9(Activity activity,int reqCode, ArrayList<String> mSelectPath) {
        // Caps the selection at 9 and pre-checks the paths already in mSelectPath, so reopening
        // the picker keeps earlier choices.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(9) // 图片的最大选择数量
                .setSelected(mSelectPath) // 把已选的图片传入默认选中。
                .setViewImage(true) //是否点击放大图片查看
                .start(activity, reqCode); // 打开相册
    }

    //多选数量不限制
    public static void selectMuli(Activity activity,int reqCode,ArrayList<String> mSelectPath) {
        // Same as the 9-image picker except the max is 0, which the picker treats as no limit.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(0) // 图片的最大选择数量，小于等于0时，不限数量。
                .setSelected(mSelectPath) // 把已选的图片传入默认选中。
                .setViewImage(true) //是否点击放大图片查看
                .start(activity, reqCode); // 打开相册
    }

    //单选带裁剪
    public static void selectSingleMuliCrop(Activity activity,int reqCode) {
        // Single pick with cropping turned on; no earlier selection is passed in.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setCrop(true)  //裁剪
                .setSingle(true)  //设置是否单选
                .setViewImage(true) //是否点击放大图片查看
                .start(activity, reqCode); // 打开相册
    }

}
