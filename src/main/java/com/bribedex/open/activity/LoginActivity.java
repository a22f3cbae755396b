/*
 * Runs the login screen: it takes an account, which must be an ID card number or a mobile number,
 * and a password of 8 to 16 characters. It posts them as JSON and, on success, stores the returned
 * user data in the application object and preferences before opening the main screen in a new
 * task. onCreate binds the views, registers the activity for five controls whose actions are in
 * clickEven, and shows an agreement dialog when the stored "isLogin" value is -1. The account
 * field uses a custom keyboard, and the police and agreement rows are hidden while that field has
 * focus. The back key exits the app.
 */
package com.bribedex.open.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import baseModule.activity.BaseHttpActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.bean.LoginResult;
import com.bribedex.open.globle.ReqCodeGloble;
import com.bribedex.open.utils.SharedPreferencesUtil;
import com.bribedex.open.utils.StringUtil;
import com.bribedex.open.utils.ToastUtil;
import com.bribedex.open.view.AgreementDialog;
import com.bribedex.open.view.keyboard.KeyboardUtil_AddFriend;
import com.bribedex.open.view.keyboard.MyKeyBoardView;
import com.example.baselibrary.utils.Glide.GlideUtils;
import com.example.baselibrary.utils.IdcardValidator;
import com.example.baselibrary.utils.LogUtil;
import com.example.baselibrary.widget.TitleControl;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apache.commons.lang3.StringUtils;

/**
 * 登录页面
 */
public class LoginActivity extends BaseHttpActivity {

    @BindView(R.id.titleControl)
    TitleControl titleControl;
    @BindView(R.id.login_idcard)
    EditText loginIdcard;
    @BindView(R.id.login_psw)
    EditText loginPsw;
    @BindView(R.id.password_transform)
    Button switchButton;
    @BindView(R.id.logint_forget)
    TextView forgetPsw;
    @BindView(R.id.login_login)
    TextView login;
    @BindView(R.id.keyboard_view)
    MyKeyBoardView keyboardView;
    @BindView(R.id.login_regist)
    TextView loginRegist;
    @BindView(R.id.login_header)
    CircleImageView header;
    @BindView(R.id.gurelock_police)
    LinearLayout gurelock_police;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;//用户协议
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    private MyApplication app;
    /**
     * Counts presses of the password toggle; an odd value means the password is currently shown in
     * plain text.
     */
    private int count;
    /**
     * Custom keyboard for the account field, created once in initView and attached on focus or
     * click.
     */
    private KeyboardUtil_AddFriend keyboardUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        isInApp = false;
        app = MyApplication.getApp();
        gurelock_police.setVisibility(View.VISIBLE);
        llAgreement.setVisibility(View.VISIBLE);
        login.setOnClickListener(this);
        loginRegist.setOnClickListener(this);
        forgetPsw.setOnClickListener(this);
        switchButton.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        // onSuccess stores 1 here after a login; only the value -1 triggers the agreement dialog.
        int isLogin = SharedPreferencesUtil.getInt(this, "isLogin");
        LogUtil.e("这里登录页面=========================" + isLogin);
        if (isLogin == -1) {
            showDialog(this, "");
        }
        initView();
    }

    private void initView() {
        // The header image is loaded only when a non-blank address is stored from an earlier
        // login.
        if (!StringUtils.isBlank(app.getLoginHeader())) {
            GlideUtils.loadImgCircleNoMery(mContext, app.getLoginHeader(), header);
        }
        loginIdcard.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);


        keyboardUtil = new KeyboardUtil_AddFriend(LoginActivity.this, false, false);
        loginIdcard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    keyboardUtil.attachTo(loginIdcard);
                    gurelock_police.setVisibility(View.GONE);
                    llAgreement.setVisibility(View.GONE);
                } else {
                    keyboardUtil.hideKeyboard();
                    gurelock_police.setVisibility(View.VISIBLE);
                    llAgreement.setVisibility(View.VISIBLE);
                }
            }
        });
        // A click on a field that already has focus fires no focus change, so the keyboard is
        // attached here as well.
        loginIdcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                keyboardUtil.attachTo(loginIdcard);
                gurelock_police.setVisibility(View.GONE);
                llAgreement.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void clickEven(View view) {
        super.clickEven(view);
        switch (view.getId()) {
            case R.id.login_login://登录
                String idcard = loginIdcard.getText().toString();
                String psw = loginPsw.getText().toString();

                // The checks run in order and stop at the first failure: empty password, then
                // empty account, then length, then account format. For example, a 7-character
                // password with a filled account gets the "8-16" message, and so does a
                // 17-character one.
                if (StringUtils.isEmpty(psw)) {
                    ToastUtil.show("请输入密码");
                } else if (StringUtils.isEmpty(idcard)) {
                    ToastUtil.show("请输入账号");
                } else if (psw.length() < 8 || psw.length() > 16) {
                    ToastUtil.show("请输入8-16位的密码");
                } else if (IdcardValidator.isValidatedAllIdcard(idcard) || StringUtil.isCellPhoneNo(idcard)) {
                    // map is shared across requests, so it is cleared to drop keys left by earlier
                    // ones.
                    map.clear();
                    map.put("phoneOrIdCard", idcard);
                    map.put("password", psw);
                    // Sets the type the response is parsed into; onSuccess casts the result to
                    // LoginResult.
                    httpUtil.setClass(LoginResult.class);
                    httpUtil.postJson(ReqCodeGloble.LoginCode, "User/userLogin", map, true, "登录中...", this);
                } else {
                    ToastUtil.show("请输入正确的账号");
                }

                break;
            case R.id.login_regist://注册
                startActivity(new Intent(mContext, RegistActivity.class));
                break;
            case R.id.logint_forget://忘记密码
                Intent intent = new Intent(mContext, ModifyPswActivity.class);
                intent.putExtra("fromType", 1);
                startActivity(intent);
                break;
            case R.id.password_transform:
                // count is incremented before the test, so the 1st press shows the password, the
                // 2nd hides it, the 3rd shows it again, and so on.
                ++count;
                if (count % 2 != 0) {
                    view.setBackgroundResource(R.mipmap.open_mingwen);
                    loginPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Moves the cursor back to the end of the text after the input type change.
                    loginPsw.setSelection(loginPsw.length());
                } else {
                    view.setBackgroundResource(R.mipmap.close_mingwen);
                    loginPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    loginPsw.setSelection(loginPsw.length());
                }
                break;

            case R.id.tv_agreement:
                //用户协议
                startActivity(new Intent(this, AgreementActivity.class));
                break;
        }
    }

    public void showDialog(Context context, String content) {


        final AgreementDialog dialog = new AgreementDialog(context);

        // The dialog cannot be cancelled, so the user must pick one of its two buttons.
        dialog.setCancelable(false);
        dialog.setRightClick("同意", new AgreementDialog.ClickLister() {
            @Override
            public void OnClick() {
                dialog.dismiss();
            }
        });
        dialog.setLeftClick("退出", new AgreementDialog.ClickLister() {
            @Override
            public void OnClick() {
                // Choosing exit closes the login screen itself, not just the dialog.
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    @Override
    public void onSuccess(int reqcode, Object result) {
        // The cast runs before the request code is checked; LoginCode is the only request this
        // screen sends.
        LoginResult loginResult = (LoginResult) result;
        if (reqcode == ReqCodeGloble.LoginCode) {

            app.setLoginIdCard(loginResult.getIdCard());
            app.setLoginPhone(loginResult.getPhone());
            app.setLogintoken(loginResult.getToken());
            app.setLoginId(loginResult.getLoginId());
            app.setLoginName(loginResult.getRealName());
            app.setHasLookPsw(loginResult.getCardPassFlag());
            app.setLoginHeader(loginResult.getProfilePhoto());
            ToastUtil.show("登录成功");
            LogUtil.e("IdCard===" + loginResult.getIdCard());
            // Marks the user as logged in, so later launches of this screen skip the agreement
            // dialog.
            SharedPreferencesUtil.setInt(LoginActivity.this, "isLogin", 1);
            SharedPreferencesUtil.setString(mContext, "IdCard", loginResult.getIdCard());


            Intent intent = new Intent(mContext, MainTwoActivity.class);
            // NEW_TASK together with CLEAR_TASK removes this screen and any earlier activities
            // from the back stack, so back cannot return to the login.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onFail(int reqcode, String msg) {

        // The failure message is shown unchanged.
        ToastUtil.show(msg);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://返回键退出应用
                // Back calls app.exitApp and returns false without calling super, so the default
                // back handling does not run.
                app.exitApp();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
