/*
 * Shows the app's about screen with the version name, a detail text and a watermark. Clicks on the
 * feedback, phone and version rows are handled in clickEven: the feedback row opens
 * FeedbackActivity and closes this screen, the phone row opens the dialer with the shown number,
 * and the version row starts an update check. It makes no HTTP request of its own, so only onFail
 * does anything, and that is just a toast.
 */
package com.bribedex.open.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import baseModule.activity.BaseHttpActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.globle.UrlGloble;
import com.bribedex.open.utils.ToastUtil;
import com.bribedex.open.utils.WaterMarkUtile;
import com.bribedex.open.view.TxtImgGoView;
import com.example.baselibrary.utils.DownLoad.DownRefreshUtil;
import com.example.baselibrary.utils.SystemUtil;
import com.example.baselibrary.widget.TitleControl;

public class AboutActivity extends BaseHttpActivity {
    @BindView(R.id.titleControl)
    TitleControl title;
    @BindView(R.id.about_name)
    TextView name;
    @BindView(R.id.about_detail)
    TextView detail;
    @BindView(R.id.about_version)
    TxtImgGoView version;
    @BindView(R.id.about_url)
    TxtImgGoView url;
    @BindView(R.id.about_company)
    TextView company;
    @BindView(R.id.about_tag)
    TextView tag;
    @BindView(R.id.about_feedback)
    TxtImgGoView aboutFeedback;
    @BindView(R.id.about_phone)
    TxtImgGoView aboutPhone;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.water_mark)
    ImageView waterMark;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    private MyApplication app;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        app = MyApplication.getApp();
        // The title pairs a fixed label with the installed version name from SystemUtil.
        name.setText("电子证件系统    V"+ SystemUtil.getVersionName(this));
        detail.setText(getString(R.string.about_detail));
        // The listener is the activity itself; its clicks are expected to arrive in clickEven.
        version.setOnClickListener(this);
        url.setOnClickListener(this);
        aboutFeedback.setOnClickListener(this);
        aboutPhone.setOnClickListener(this);

        tvVersion.setText(SystemUtil.getVersionName(mContext));
        // Draws the watermark into the water_mark image view.
        WaterMarkUtile.Watermark(mContext, (ImageView) findViewById(R.id.water_mark));

    }

    @Override
    public void clickEven(View v) {
        super.clickEven(v);
        switch (v.getId()){
            case R.id.about_feedback:
                //跳转反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                // Finishing here means Back from the feedback screen does not return to this one.
                finish();
                break;
            case R.id.about_phone://跳转拨打电话
                // The number dialed is whatever tv_phone_number currently displays.
                callPhone(tvPhoneNumber.getText().toString());
                break;

            case R.id.about_version://版本更新
                // The check URL is updateUrl with the current version name appended, so for
                // version 2.1 the string ends in "2.1".
                DownRefreshUtil.checkUpdate(mContext,UrlGloble.updateUrl
                        +SystemUtil.getVersionName(mContext));
                break;

        }
    }
    public void callPhone(String number) {
        Intent intent = new Intent();
        // ACTION_DIAL only fills in the dialer and needs no call permission; the user still
        // presses call.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }
    /**
     * No response is handled on this screen.
     */
    @Override
    public void onSuccess(int requestCode, Object response) {

    }



    @Override
    public void onFail(int requestCode, String msg) {
        ToastUtil.show(msg);
    }
}
