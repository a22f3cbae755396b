/*
 * Asks the server whether the login session has expired by sending an empty body to
 * UrlGloble.IsTimeOut and reading a TimeOutLoginBean. When isShow() is true the session is treated
 * as expired and the user is sent to re-authenticate. Otherwise the returned token replaces the
 * stored one in MyApplication. Failures are ignored and leave the current token untouched.
 */
package com.bribedex.open.presenter;

import android.content.Context;
import android.content.Intent;

import baseModule.utils.HttpUtils;

import com.bribedex.open.MyApplication;
import com.bribedex.open.activity.GureLoginActivity;
import com.bribedex.open.bean.TimeOutLoginBean;
import com.bribedex.open.globle.UrlGloble;
import com.example.baselibrary.base.Interface.PublicCallBack;

import java.util.HashMap;

import lib.BaiduVerify.FaceLivenessExpActivity;

public class LoginTimeOutPresenter {

    public static void isTimeOut(final Context mContext){
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils<Object> httpUtils = new HttpUtils<>(mContext);
        httpUtils.setClass(TimeOutLoginBean.class);
        httpUtils.postJson(1006, UrlGloble.IsTimeOut, map, false, "", new PublicCallBack() {
            @Override
            public void onSuccess(int requestID, Object response) {
                TimeOutLoginBean timeOutLoginBean = (TimeOutLoginBean) response;
                if(timeOutLoginBean.isShow()){//过期
                    //true 跳转页面，重新登录
                    Intent intent = new Intent(mContext, GureLoginActivity.class);
                    // SINGLE_TOP keeps repeated checks from stacking copies of GureLoginActivity
                    // when it is already on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(intent);
                }else{
                    MyApplication.getApp().setLogintoken(timeOutLoginBean.getToken());
                }
            }

            @Override
            public void onFail(int errorNo, String msg) {
            }
        });
    }


    /**
     * Does the same check as isTimeOut, but expiry leads to face verification instead of
     * GureLoginActivity, and only when detailFalg is 1. For any other value an expired session
     * causes no navigation and the token is not refreshed either.
     */
    public static void DetailisTimeOut(final Context mContext, final int detailFalg){
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils<Object> httpUtils = new HttpUtils<>(mContext);
        httpUtils.setClass(TimeOutLoginBean.class);
        httpUtils.postJson(1006, UrlGloble.IsTimeOut, map, false, "", new PublicCallBack() {
            @Override
            public void onSuccess(int requestID, Object response) {
                TimeOutLoginBean timeOutLoginBean = (TimeOutLoginBean) response;
                if(timeOutLoginBean.isShow()){//过期
                    //true 跳转页面，重新登录 1进入详情验证人脸
                    if(detailFalg == 1){
                        Intent intent1 = new Intent(mContext, FaceLivenessExpActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // fromType 2 and detailFlag go to FaceLivenessExpActivity as intent
                        // extras.
                        intent1.putExtra("fromType", 2);
                        intent1.putExtra("detailFlag", detailFalg);
                        mContext.startActivity(intent1);
                    }
                }else{
                    MyApplication.getApp().setLogintoken(timeOutLoginBean.getToken());
                }
            }

            @Override
            public void onFail(int errorNo, String msg) {
            }
        });
    }
}
