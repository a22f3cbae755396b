/*
 * Login screen for a returning user. It shows the masked id card number and the avatar. When a
 * gesture password exists, it pages between a gesture login fragment and a normal login fragment;
 * otherwise it shows normal login only and hides the tab labels. Tab clicks and page changes keep
 * the two labels' colors in step through refreshPoint. "Switch account" clears the app data and
 * starts LoginActivity in a fresh task. Back is swallowed, so this screen can only be left by
 * logging in or switching account.
 */
package com.bribedex.open.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import baseModule.activity.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.fragment.LoginGureFrag;
import com.bribedex.open.fragment.LoginNormalFrag;
import com.bribedex.open.view.ParentViewPager;
import com.example.baselibrary.base.ViewPageAdapter;
import com.example.baselibrary.utils.Glide.GlideUtils;
import com.example.baselibrary.utils.LogUtil;
import com.example.baselibrary.widget.TitleControl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GureLoginActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ParentViewPager viewpager;
    /**
     * Page order matters: index 0 is gesture login and index 1 is normal login, which clickEven
     * and refreshPoint assume.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.gurelock_gureTv)
    TextView gureTv;
    @BindView(R.id.gurelock_loginTv)
    TextView loginTv;
    @BindView(R.id.gurelock_header)
    CircleImageView header;
    private Context mContext;
    @BindView(R.id.gurelock_changlogin)
    TextView changLogin;
    @BindView(R.id.gurelock_idcard)
    TextView loginCard;
    @BindView(R.id.gurelock_lineLay)
    LinearLayout txtlay;
    @BindView(R.id.titleControl)
    TitleControl title;

    /**
     * Passed to each login fragment it creates.
     */
    private boolean goHome;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_gure);
        ButterKnife.bind(this);
        title.setLeftVisible(View.GONE);
        mContext = this;
        goHome = getIntent().getBooleanExtra("goHome", false);
        String idCardStr = MyApplication.getApp().getLoginIdCard();
        LogUtil.e(idCardStr+"****************************idCardStr");
        // Every copy of characters 6 to 13 is replaced with seven stars, so the value must have at
        // least 14 characters. Example: "123456789012345678" becomes "123456*******5678".
        if (idCardStr.length()>0){
            idCardStr = idCardStr.replace(idCardStr.substring(6, 14), "*******");
            loginCard.setText(idCardStr);
        }

        if (app.getHasLookPsw()==1){
            fragments.add(LoginGureFrag.newInstance(goHome));
            fragments.add(LoginNormalFrag.newInstance(goHome));
            viewpager.setCurrentItem(app.getLaseLoginType()+1);
            refreshPoint(app.getLaseLoginType());
        }else {
            fragments.add(LoginNormalFrag.newInstance(goHome));
            // With a single page there is nothing to switch to, so the tab labels are hidden.
            txtlay.setVisibility(View.GONE);
        }
        String header = MyApplication.getApp().getLoginHeader();
        if (!StringUtils.isBlank(header)){
            GlideUtils.loadImgCircleNoMery(mContext, header, this.header);
        }
        viewpager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), mContext, fragments));
        // The stored last login type is used as the page index, so the user lands on the page they
        // last logged in with.
        if (app.getHasLookPsw()==1){
            viewpager.setCurrentItem(app.getLaseLoginType());
            refreshPoint(app.getLaseLoginType());
        }
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The activity itself listens for clicks on both tabs and on the switch-account link.
        gureTv.setOnClickListener(this);
        loginTv.setOnClickListener(this);
        changLogin.setOnClickListener(this);
    }

    @Override
    public void clickEven(View v) {
        super.clickEven(v);
        switch (v.getId()){
            case R.id.gurelock_gureTv:
                viewpager.setCurrentItem(0);
                break;
            case R.id.gurelock_loginTv:
                viewpager.setCurrentItem(1);
                break;
            case R.id.gurelock_changlogin://更换已有账户
                app.clearData();
                Intent intent = new Intent(mContext,LoginActivity.class);
                // Clearing the task drops the whole back stack, so Back from LoginActivity cannot
                // return to this screen or the screens before it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }
    private void refreshPoint(int position) {
        // Position 0 highlights the gesture tab; any other position highlights the normal login
        // tab.
        if (position==0){
            gureTv.setTextColor(getResources().getColor(R.color.bg_title));
            loginTv.setTextColor(getResources().getColor(R.color.lightgray));
        }else {
            gureTv.setTextColor(getResources().getColor(R.color.lightgray));
            loginTv.setTextColor(getResources().getColor(R.color.bg_title));

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning without calling super keeps the default Back handling from running, so
            // Back does not leave this screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }
}
