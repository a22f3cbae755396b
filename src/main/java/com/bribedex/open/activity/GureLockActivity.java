/*
 * Sets, verifies or changes a gesture pattern password; the intent extra "type" picks the mode (0
 * set, 1 verify, 2 change). GestureLockViewGroup reports through the listener callbacks: a first
 * drawing, a matching second drawing, a mismatch, and too many mismatches. In modes 1 and 2 the
 * first drawing goes to the server as request 1008. When that check passes in change mode, type
 * becomes 0 and the user draws a new pattern twice. The confirmed pattern is then sent as request
 * 1007 (old and new) when oldPsw is set, or as request 1009 otherwise. Server replies arrive in
 * onSuccess(int, Object) and onFail(int, String).
 */
package com.bribedex.open.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import baseModule.activity.BaseHttpActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.utils.ToastUtil;
import com.example.baselibrary.utils.Glide.GlideUtils;
import com.example.baselibrary.widget.TitleControl;
import com.syd.oden.gesturelock.view.GestureLockViewGroup;
import com.syd.oden.gesturelock.view.listener.GestureEventListener;
import com.syd.oden.gesturelock.view.listener.GesturePasswordSettingListener;
import com.syd.oden.gesturelock.view.listener.GestureUnmatchedExceedListener;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apache.commons.lang3.StringUtils;

public class GureLockActivity extends BaseHttpActivity implements GestureEventListener, GesturePasswordSettingListener, GestureUnmatchedExceedListener {
    @BindView(R.id.gesturelock)
    GestureLockViewGroup gesturelock;
    @BindView(R.id.gesture_result)
    TextView tv_state;
    private Context mContext;
    @BindView(R.id.titleControl)
    TitleControl title;
    private int type;//0设置密码1验证密码2修改密码
    /**
     * Set only when a first drawing is sent for the check. Its presence later chooses the modify
     * request over the add request.
     */
    private String oldPsw;
    @BindView(R.id.gurelock_header)
    CircleImageView header;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gurelock);
        ButterKnife.bind(this);
        mContext = this;
        gesturelock.setGestureEventListener(this);
        gesturelock.setGesturePasswordSettingListener(this);
        // After three mismatched drawings, onUnmatchedExceedBoundary shows the lockout message.
        gesturelock.setGestureUnmatchedExceedListener(3, this);
        type = getIntent().getIntExtra("type", 0);
        // Type 1 keeps the layout's title and prompt and does not call removePassword.
        if (type == 0) {
            title.setTitle("设置手势密码");
            tv_state.setText("请设置手势密码");
            gesturelock.removePassword();
        } else if (type == 2) {
            title.setTitle("修改手势密码");
            tv_state.setText("请输入旧密码");
            gesturelock.removePassword();
        }
        String header = MyApplication.getApp().getLoginHeader();
        if (!StringUtils.isBlank(header)){
            GlideUtils.loadImgCircleNoMery(mContext, header, this.header);
        }
    }

    @Override
    public void onGestureEvent(boolean matched) {
    }

    @Override
    public boolean onFirstInputComplete(int cellCount) {
        // A pattern with three or fewer cells is rejected with a red message. Longer patterns
        // either ask for the second drawing (type 0) or start the server check.
        if (cellCount >= 4) {
            if (type == 0) {
                tv_state.setTextColor(Color.BLUE);
                tv_state.setText("再次绘制手势密码");
            } else {
                oldPsw = gesturelock.getChooseString();
                map.clear();
                map.put("cardPassWord",gesturelock.getChooseString());
                map.put("type", 0);
                httpUtil.setClass(null);
                httpUtil.postJson(1008, "account/newCheckPassWord",map,true,"正在校验...",this);
            }
            return true;
        } else {
            tv_state.setTextColor(Color.RED);
            tv_state.setText("最少连接4个点，请重新输入!");
            return false;
        }
    }

    @Override
    public void onSuccess() {
        tv_state.setTextColor(Color.BLUE);
        // This text is shown before the server replies; a failure then replaces it through onFail.
        tv_state.setText("密码设置成功!");
        map.clear();
        // A non-empty oldPsw means the old pattern passed the check in change mode. Example: type
        // 2, old pattern checked, type switched to 0, new pattern drawn twice, then request 1007
        // carries both.
        if (!TextUtils.isEmpty(oldPsw)) {
            map.put("oldCardPassWord",oldPsw);
            map.put("newCardPassWord",gesturelock.getChooseString());
            httpUtil.postJson(1007, "account/cardPWDmodify",map,true,getResources().getString(R.string.txt_loading),this);
        } else {
            map.put("lockPsw", gesturelock.getChooseString());
            httpUtil.postJson(1009, "account/addLockPW",map,true,getResources().getString(R.string.txt_loading),this);
        }
    }

    @Override
    public void onFail() {
        tv_state.setTextColor(Color.RED);
        tv_state.setText("与上一次绘制不一致，请重新绘制");
    }

    @Override
    public void onUnmatchedExceedBoundary() {
        tv_state.setTextColor(Color.RED);
        tv_state.setText("错误次数过多，请稍后再试!");
    }

    @Override
    public void onSuccess(int what, Object content) {
        tv_state.setTextColor(Color.BLUE);
        switch (what) {
            case 1008:
                if (type == 1) { // 验证密码: the pattern passed, the caller goes on
                    setResult(RESULT_OK);
                    finish();
                    break;
                }
                // Setting type to 0 makes the next first drawing ask for a repeat instead of
                // starting another server check.
                gesturelock.removePassword();
                tv_state.setText("旧密码对比成功，请设置新密码");
                type = 0;
                break;
            case 1007:
                tv_state.setText("修改成功");
                gesturelock.removePassword();
                finish();
                break;
            case 1009:
                tv_state.setText("设置成功");
                gesturelock.removePassword();
                // Records that a gesture password now exists; GureLoginActivity reads this through
                // getHasLookPsw to offer the gesture login page.
                MyApplication.getApp().setHasLookPsw(1);
                finish();
                break;
        }
    }

    @Override
    public void onFail(int what, String msg) {
        ToastUtil.show(msg);
        // Only 1008 and 1007 get status text and a reset; a failed 1009 shows just the toast.
        switch (what) {
            case 1008:
                if (type == 2) {
                    tv_state.setText("旧密码校验失败，请重试绘制密码");
                }
                else if (type == 1){
                    tv_state.setText("校验失败请重试");
                }
                gesturelock.removePassword();

                break;
            case 1007:
                tv_state.setText("设置失败请重试");
                gesturelock.removePassword();
                break;
        }
    }
}
