/*
 * Checks the logged-in user's card password for a given login type. On success it saves the
 * returned token and the type in MyApplication, optionally opens MainTwoActivity and then finishes
 * the current activity. On failure the server message is shown either inline or as a toast.
 */
package com.bribedex.open.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import baseModule.utils.HttpUtils;

import com.bribedex.open.MyApplication;
import com.bribedex.open.activity.MainTwoActivity;
import com.bribedex.open.bean.PublicBean;
import com.bribedex.open.utils.ToastUtil;
import com.example.baselibrary.base.Interface.PublicCallBack;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter {

    /**
     * The idCard comes from MyApplication and not from the caller, so a login ID card must already
     * be stored. mContext must be an Activity because the success path finishes it. With goHome
     * false the screen simply closes and returns to whatever launched it.
     */
    public static void gureLogin(final Context mContext, final int type, String password, final TextView gureResult, final boolean goHome){
        Map<String, Object> map = new HashMap<>();
        map.put("idCard", MyApplication.getApp().getLoginIdCard());
        map.put("cardPassWord", password);
        map.put("type", type);

        HttpUtils<Object> httpUtils = new HttpUtils<>(mContext);
        httpUtils.setClass(PublicBean.class);
        httpUtils.postJson(1006, "account/newCheckPassWord", map, true, "登录中...", new PublicCallBack() {
            @Override
            public void onSuccess(int requestID, Object response) {
                PublicBean publicBean = (PublicBean) response;
                MyApplication.getApp().setLogintoken(publicBean.getToken());
                MyApplication.getApp().setLaseLoginType(type);
                if(goHome){
                    mContext.startActivity(new Intent(mContext, MainTwoActivity.class));
                }
                ((Activity)mContext).finish();
            }

            @Override
            public void onFail(int errorNo, String msg) {
                // Errors go inline in red when a result TextView is given, and to a toast
                // otherwise.
                if(gureResult != null){
                    gureResult.setTextColor(Color.RED);
                    gureResult.setText(msg);
                }else{
                    ToastUtil.show(msg);
                }

            }
        });
    }
}
