/*
 * Lets the user replace the stored login phone number in two server steps: request a verification
 * code for the new number, then submit the old number, the new number and the code. The activity
 * registers itself as listener on the send and change buttons, and clickEven validates input and
 * posts through the inherited httpUtil with request code 2002 or 2003. onSuccess branches on that
 * same code. A custom keyboard is attached to whichever input the user touches, and a successful
 * change updates the number kept in MyApplication and returns RESULT_OK.
 */
package com.bribedex.open.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import baseModule.activity.BaseHttpActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.globle.ConstGloble;
import com.bribedex.open.utils.ToastUtil;
import com.bribedex.open.utils.WaterMarkUtile;
import com.bribedex.open.view.keyboard.KeyboardUtil;
import com.example.baselibrary.utils.CountdownUtile;
import com.example.baselibrary.utils.MatchUtile;
import com.example.baselibrary.widget.EditTextWithDel;
import com.example.baselibrary.widget.TitleControl;

public class ChangPhoneActivity extends BaseHttpActivity {

    @BindView(R.id.changphone_title)
    TitleControl title;
    @BindView(R.id.tv_notic)
    TextView notic;
    @BindView(R.id.changphone_phone)
    EditTextWithDel phone;
    @BindView(R.id.changphone_code)
    EditText code;
    @BindView(R.id.changphone_send)
    TextView send;
    @BindView(R.id.changphone_chang)
    Button chang;

    private MyApplication app;
    //自定义键盘
    KeyboardUtil keyboardUtil;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changphone);
        ButterKnife.bind(this);
        app = MyApplication.getApp();

        // Attached to the phone field up front so the custom keyboard serves it before any click.
        keyboardUtil = new KeyboardUtil(this, false);
        keyboardUtil.attachTo(phone);
        phone.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Re-attaches and forces focus because the code field may have taken the keyboard
                // in the meantime.
                keyboardUtil.attachTo(phone);
                phone.setFocusable(true);
                phone.setFocusableInTouchMode(true);
                phone.requestFocus();
            }
        });
        code.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                keyboardUtil.attachTo(code);
                // Returning false leaves the touch unconsumed, so the field still gets its normal
                // focus and cursor handling after the keyboard moves to it.
                return false;
            }
        });
        WaterMarkUtile.Watermark(mContext,(ImageView)findViewById(R.id.water_mark));

        // Html.fromHtml turns the <br/> into a line break before the current number.
        notic.setText(Html.fromHtml("更换手机后，下次登录可使用新手机号登录。当前手机号：<br/>" + app.getLoginPhone()));
        send.setOnClickListener(this);
        chang.setOnClickListener(this);
    }

    @Override public void onSuccess(int requestCode, Object obj) {
        // 2002 means the code request succeeded: the send button starts its countdown and the code
        // field is made focusable.
        if (requestCode == 2002){
            // Time_getCode = 60 000 ms, a one-minute countdown on the send button.
            CountdownUtile.start(send,ConstGloble.Time_getCode);
            ToastUtil.show("请查收验证码...");
            code.setFocusable(true);
        }else if (requestCode == 2003){
            // The trimmed new number becomes the stored login number before the screen closes with
            // RESULT_OK.
            app.setLoginPhone(phone.getText().toString().trim());
            setResult(Activity.RESULT_OK);
            finish();
        }

    }

    @Override public void onFail(int requestCode, String erro) {
        ToastUtil.show(erro);
    }

    @Override public void clickEven(View view) {
        super.clickEven(view);
        switch (view.getId()){
            case R.id.changphone_chang:
                // The checks run in order and stop at the first failure: empty number, bad format,
                // same number as the current one, then missing code. For example, re-entering the
                // current number shows the 一致 message and sends nothing.
                if (TextUtils.isEmpty(phone.getText().toString().trim())){
                    ToastUtil.show(R.string.no_phone);
                    return;
                }
                if (!MatchUtile.isCellPhoneNo(phone.getText().toString().trim())){
                    ToastUtil.show(R.string.erro_phone);
                    return;
                }
                if (phone.getText().toString().trim().equals(app.getLoginPhone())){
                    ToastUtil.show("新手机号码和老手机号码一致");
                    return;
                }
                if (TextUtils.isEmpty(code.getText().toString().trim())){
                    ToastUtil.show("请输入验证码");
                    return;
                }
                // The shared map is cleared first so keys from an earlier request, such as phone
                // and type, are not sent with this one.
                map.clear();
                map.put("oldPhone", app.getLoginPhone());
                map.put("newPhone", phone.getText().toString());
                map.put("code", code.getText().toString());
                httpUtil.setClass(null);
                httpUtil.postJson(2003, "account/phone/modify", map, true, "正在更换，请稍后...", this);
                break;
            case R.id.changphone_send:
                if (TextUtils.isEmpty(phone.getText().toString().trim())){
                    ToastUtil.show(R.string.no_phone);
                    return;
                }
                if (!MatchUtile.isCellPhoneNo(phone.getText().toString().trim())){
                    ToastUtil.show(R.string.erro_phone);
                    return;
                }
                // Only the empty and format checks guard the code request, so a number equal to
                // the current one can still be sent a code.
                map.clear();
                map.put("phone", phone.getText().toString());
                map.put("type", "4");
                httpUtil.setClass(null);
                httpUtil.postJson(2002, "sendMessage/sendVerifyMsg", map, true, "正在获取，请稍后...", this);
                break;
        }
    }
}
