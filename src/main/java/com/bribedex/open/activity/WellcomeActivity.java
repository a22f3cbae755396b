/*
 * Routes at launch to the login screen when the application holds no login ID card, and to the
 * main screen otherwise, finishing itself either way.
 */
package com.bribedex.open.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import baseModule.activity.BaseHttpActivity;

import butterknife.ButterKnife;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.example.baselibrary.base.BaseBean;
import com.example.baselibrary.utils.SharedPfUtil;

public class WellcomeActivity extends BaseHttpActivity {

    private MyApplication app;

    private Boolean isfirst;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        app = MyApplication.getApp();
        // isEmpty treats null and "" alike, so either one counts as not logged in.
        if (TextUtils.isEmpty(app.getLoginIdCard())) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        } else {
            Intent intent = new Intent(mContext, MainTwoActivity.class);
            intent.putExtra("goHome", true);
            startActivity(intent);
            // Finishing in both branches keeps this screen off the back stack, so Back does not
            // return here.
            finish();
        }

    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // The cast assumes a BaseBean result, and its code is stored as a string under
        // "isfirstlogin".
        BaseBean bean = (BaseBean) result;
        SharedPfUtil.getInstance(mContext).putSP("isfirstlogin", String.valueOf(bean.getCode()));
    }

    @Override
    public void onFail(int requestCode, String msg) {

    }


}
