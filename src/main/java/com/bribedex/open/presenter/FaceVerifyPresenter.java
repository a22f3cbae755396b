/*
 * Runs the two server calls of the face-liveness flow and handles their outcomes, always from a
 * FaceLivenessExpActivity, whose dismissDialog is called when each request returns. regist posts
 * the registration map and, on success, starts LoginActivity in a fresh task; either outcome
 * finishes the activity. verify posts to the face-verify endpoint and reports back through the
 * caller's Handler: message 3 on success, while failure opens a blocking hint dialog whose confirm
 * button sends message 4.
 */
package com.bribedex.open.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import baseModule.utils.HttpUtils;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.activity.LoginActivity;
import com.bribedex.open.bean.MyFaceBean;
import com.bribedex.open.globle.UrlGloble;
import com.bribedex.open.utils.ToastUtil;
import com.bribedex.open.view.HintDialog;
import com.example.baselibrary.base.Interface.PublicCallBack;

import java.util.Map;

import lib.BaiduVerify.FaceLivenessExpActivity;

public class FaceVerifyPresenter {

    /**
     * mContext must be a FaceLivenessExpActivity, since both callbacks cast it to call
     * dismissDialog. setClass(null) means the response body is not mapped, so only success or
     * failure matters. The first-login flag is set before LoginActivity is started.
     */
    public static void regist(Context mContext, Map<String, Object> map) {
        HttpUtils<Object> httpUtils = new HttpUtils<>(mContext);
        httpUtils.setClass(null);
        httpUtils.postJson(1111, "User/addUserInfo", map, true, mContext.getResources().getString(R.string.txt_loading), new PublicCallBack<Object>() {
            @Override
            public void onSuccess(int requestID, Object response) {
                ToastUtil.show("注册成功，请登录");
                MyApplication.getApp().setFirstLogin(true);
                ((FaceLivenessExpActivity)mContext).dismissDialog();
                Intent intent = new Intent(mContext, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK clears the whole back stack, so Back from LoginActivity
                // cannot return to the face screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
                ((Activity)mContext).finish();
            }

            @Override
            public void onFail(int errorNo, String msg) {
                ((FaceLivenessExpActivity)mContext).dismissDialog();
                ToastUtil.show(msg);
                ((Activity)mContext).finish();
            }
        });
    }


    public static void verify(final Context mContext, Map<String, Object> map, final int fromType, final Handler handler) {
        HttpUtils<Object> httpUtils = new HttpUtils<>(mContext);
        httpUtils.setClass(MyFaceBean.class);
        // The response is mapped to MyFaceBean, but the success path ignores it and only signals
        // the handler.
        httpUtils.postFaceJson(1111, UrlGloble.VerifyUrl, map, true, "", new PublicCallBack<Object>() {
            @Override
            public void onSuccess(int requestID, Object response) {
                ((FaceLivenessExpActivity)mContext).dismissDialog();
                handler.sendEmptyMessage(3);

            }

            @Override
            public void onFail(int errorNo, String msg) {
                ((FaceLivenessExpActivity)mContext).dismissDialog();
                showDialog(mContext, "人脸验证失败", handler);

            }
        });
    }

    /**
     * The dialog cannot be cancelled, so the right button is the only way out; it sends message 4
     * to the handler before dismissing.
     */
    public static void showDialog(Context context, String content, final Handler handler){
        final HintDialog dialog = new HintDialog(context, content);
        dialog.setContent(content);
        dialog.setCancelable(false);
        dialog.setRightClick("确定", new HintDialog.ClickLister() {
            @Override
            public void OnClick() {
                handler.sendEmptyMessage(4);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
