/*
 * Starts an in-app update check against the given URL, with an exception handler that logs the
 * error and shows it in a toast and with an HTTP helper, then runs the update.
 */
package com.example.baselibrary.utils.DownLoad;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.listener.ExceptionHandler;

public class DownRefreshUtil {
    public static void checkUpdate(Context context,String url){
        // The context is cast to Activity, so callers must pass an Activity; any other Context
        // throws ClassCastException here.
        UpdateAppManager.Builder builder=new UpdateAppManager.Builder()
                //当前Activity
                .setActivity((Activity) context)
                //更新地址
                .setUpdateUrl(url);
                //异常处理
        builder.handleException(new ExceptionHandler() {
            @Override
            public void onException(Exception e) {
                e.printStackTrace();
                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        //实现httpManager接口的对象
        builder.setHttpManager(new UpdateAppHttpUtil());
        builder.build().update();
    }


}
