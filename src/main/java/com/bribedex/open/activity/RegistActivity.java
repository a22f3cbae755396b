/*
 * Collects an ID-card number, phone, SMS code and a password entered twice, then hands them to a
 * face-liveness screen once the server accepts the phone and code. The get-code button validates
 * the phone and ID card and posts a send request through the inherited httpUtil. That reply comes
 * back to onSuccess by request code, which starts a resend countdown. The submit button validates
 * every field, posts the phone and code with its own inline callback, and on success starts
 * FaceLivenessExpActivity carrying all the entered values. A custom keyboard is attached to the
 * ID-card field.
 */
package com.bribedex.open.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import baseModule.activity.BaseHttpActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.open.R;
import com.bribedex.open.bean.MyFaceBean;
import com.bribedex.open.globle.ConstGloble;
import com.bribedex.open.globle.ReqCodeGloble;
import com.bribedex.open.globle.UrlGloble;
import com.bribedex.open.utils.StringUtil;
import com.bribedex.open.utils.ToastUtil;
import com.bribedex.open.view.keyboard.KeyboardUtil_AddFriend;
import com.example.baselibrary.base.Interface.PublicCallBack;
import com.example.baselibrary.utils.CountdownUtile;
import com.example.baselibrary.utils.IdcardValidator;
import com.example.baselibrary.utils.MatchUtile;
import com.example.baselibrary.widget.TitleControl;

import java.util.HashMap;
import java.util.Map;

import lib.BaiduVerify.FaceLivenessExpActivity;

import org.apache.commons.lang3.StringUtils;

public class RegistActivity extends BaseHttpActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call
     * and after the binding is unbound.
     */
    @BindView(R.id.titleControl)
    TitleControl titleControl;
    @BindView(R.id.regist_header)
    ImageView header;
    @BindView(R.id.regist_idcard)
    EditText idcard;
    @BindView(R.id.regist_phone)
    EditText phone;
    @BindView(R.id.regist_code)
    EditText code;
    @BindView(R.id.regist_psw)
    EditText psw;
    @BindView(R.id.regist_rePsw)
    EditText rePsw;
    @BindView(R.id.regist_submit)
    Button submit;
    @BindView(R.id.regist_getcode)
    TextView getcode;
    @BindView(R.id.regist_tologin)
    TextView goLogin;

    /**
     * Custom keyboard for the ID-card field, created in initView, so it exists only once onCreate
     * has run.
     */
    private KeyboardUtil_AddFriend keyboardUtil;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // Binding must follow setContentView because it looks views up in the content just set,
        // and the listener calls below need the bound fields.
        ButterKnife.bind(this);
        isInApp = false;
        // The activity itself is the click listener for all three views, and clickEven switches on
        // the view id.
        submit.setOnClickListener(this);
        getcode.setOnClickListener(this);
        goLogin.setOnClickListener(this);
        initView();


    }

    private void initView() {
        keyboardUtil = new KeyboardUtil_AddFriend(this, false, false);
        // When the ID-card field gains focus the custom keyboard is attached to it, and when it
        // loses focus the keyboard is hidden.
        idcard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboardUtil.attachTo(idcard);
                } else {
                    keyboardUtil.hideKeyboard();
                }
            }
        });
        // Tapping a field that already has focus fires no focus change, so this click listener
        // reattaches the keyboard in that case.
        idcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardUtil.attachTo(idcard);
            }
        });

    }

    @Override
    public void clickEven(View v) {
        super.clickEven(v);
        switch (v.getId()) {
            case R.id.regist_tologin://去登陆
                // Going to login just finishes this screen, returning to whatever started it.
                finish();
                break;
            case R.id.regist_getcode:
                // The ID card is read untrimmed, while the phone checks below trim it.
                String idcardNo = idcard.getText().toString();

                // Checks run phone-empty, then phone-format, then ID card, and the first failure
                // shows a toast and returns before any request is sent.
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    ToastUtil.show(R.string.no_phone);
                    return;
                }
                if (!MatchUtile.isCellPhoneNo(phone.getText().toString().trim())) {
                    ToastUtil.show(R.string.erro_phone);
                    return;
                }
                if (StringUtils.isEmpty(idcardNo)|| !IdcardValidator.isValidatedAllIdcard(idcardNo)) {
                    ToastUtil.show("请输入正确的身份证号");
                    return;
                }
                // The inherited map is reused across requests, so it is cleared first to drop keys
                // left by an earlier call.
                map.clear();
                map.put("phone", phone.getText().toString());
                map.put("type", 1);
                map.put("idCard", idcardNo);
                // httpUtil is shared, so the result class that a previous submit set on it is
                // cleared before this request.
                httpUtil.setClass(null);
                // The reply arrives in onSuccess or onFail with GetCode_Code as its request code.
                httpUtil.postJson(ReqCodeGloble.GetCode_Code, "sendMessage/sendVerifyMsg", map, true, "正在获取，请稍后...", this);
                break;
            case R.id.regist_submit:
                String idcardStr = idcard.getText().toString();
                String mobile = phone.getText().toString();
                String codeStr = code.getText().toString();
                String paw = psw.getText().toString();
                String rePswStr = rePsw.getText().toString();
                // Submit checks run in a fixed order: ID card, phone, code, password,
                // confirmation, length, then match. Each failure shows a toast and stops.
                if (StringUtils.isEmpty(idcardStr) || !IdcardValidator.isValidatedAllIdcard(idcardStr)) {
                    ToastUtil.show("请输入正确的身份证");
                    return;
                }
                // Unlike the code request, the phone is not trimmed here and is checked with
                // StringUtil rather than MatchUtile.
                if (StringUtils.isEmpty(mobile) || !StringUtil.isCellPhoneNo(mobile)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                if (StringUtils.isEmpty(codeStr)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(paw)) {
                    ToastUtil.show("请输入密码");
                    return;
                }
                if (StringUtils.isEmpty(rePswStr)) {
                    ToastUtil.show("请确认密码");
                    return;
                }
                // The password length must be 8 to 16 inclusive, so 7 characters is rejected, 8
                // and 16 pass, and 17 is rejected. This check runs before the match check, so a
                // short pair that matches is still refused.
                if (paw.length()<8||paw.length()>16){
                    ToastUtil.show("请输入8-16位的密码");
                    return;
                }
                if (!paw.equals(rePswStr)) {
                    ToastUtil.show("两次输入密码不一致");
                    return;
                }
                // This local map shadows the inherited one, leaving the shared map untouched, and
                // it carries only type, phone and code, not the ID card or password.
                Map<String, Object> map = new HashMap<>();
                map.put("type", 1);
                map.put("phone", mobile);
                map.put("code", codeStr);
                httpUtil.setClass(MyFaceBean.class);
                // Request code 2222 and an inline callback are used, so this reply does not pass
                // through the activity's own onSuccess.
                httpUtil.postRegistCodeJson(2222, UrlGloble.postRegistCode, map, true, "正在提交，请稍后...", new PublicCallBack<Object>() {
                    @Override
                    public void onSuccess(int type, Object json) {
                        // The liveness screen receives every entered value, including the verified
                        // code and the password, with fromType 1.
                        startActivity(new Intent(mContext, FaceLivenessExpActivity.class).putExtra("idCard", idcardStr).putExtra("mobile", mobile).putExtra("fromType", 1).putExtra("code", codeStr).putExtra("paw", paw));
                    }

                    @Override
                    public void onFail(int type, String errDesc) {
                        ToastUtil.show(errDesc);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Handles replies to requests that used the activity as their callback, branching on the
     * request code.
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == ReqCodeGloble.GetCode_Code) {
            ToastUtil.show("发送成功，请注意查收");
            // Starts the countdown on the get-code view and makes the code field focusable.
            CountdownUtile.start(getcode, ConstGloble.Time_getCode);
            code.setFocusable(true);
        } else if (requestCode == ReqCodeGloble.Check_Code) {
            startActivity(new Intent(mContext, FaceLivenessExpActivity.class).putExtra("idCard", idcard.getText().toString()).putExtra("mobile", phone.getText().toString()).putExtra("fromType", 1).putExtra("paw", psw.getText().toString()));

        }

    }

    @Override
    public void onFail(int requestCode, String msg) {
        // Any failure routed here is shown to the user as a toast of the returned message.
        ToastUtil.show(msg);
    }


}
