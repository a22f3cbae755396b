/*
 * Lets a user change the login password with an SMS code. Tapping the get-code view checks the
 * phone field and sends a code request. Tapping submit checks the code and both password fields,
 * then sends the change along with the id card from the intent. Both requests share the inherited
 * map and callbacks: onSuccess starts the resend countdown for a code reply and closes the screen
 * after a change, while onFail shows the error text.
 */
package com.bribedex.open.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import baseModule.activity.BaseHttpActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.open.R;
import com.bribedex.open.globle.ConstGloble;
import com.bribedex.open.globle.ReqCodeGloble;
import com.bribedex.open.utils.ToastUtil;
import com.bribedex.open.utils.WaterMarkUtile;
import com.example.baselibrary.utils.CountdownUtile;
import com.example.baselibrary.utils.MatchUtile;
import com.example.baselibrary.widget.TitleControl;

import org.apache.commons.lang3.StringUtils;

//修改密码界面
public class ModifyPswActivity extends BaseHttpActivity {
    @BindView(R.id.titleControl)
    TitleControl titleControl;
    @BindView(R.id.modifypsw_code)
    EditText code;
    @BindView(R.id.modifypsw_getcode)
    TextView getCode;
    @BindView(R.id.modifypsw_newpwa)
    EditText newPsw;
    @BindView(R.id.modifypsw_repwa)
    EditText rePsw;
    @BindView(R.id.modifypsw_modify)
    TextView submit;
    @BindView(R.id.modifypsw_tips)
    TextView tips;
    @BindView(R.id.modifypsw_phone)
    EditText phone;
    private int type;//type = 3：显示水印，其他：不在应用内
    /**
     * Comes from the launching intent and is sent unchanged with the change request; it is null if
     * the extra is absent.
     */
    private String idCard;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypsw);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        idCard = getIntent().getStringExtra("idCard");

        if (type == 3) {
            WaterMarkUtile.Watermark(mContext, (ImageView) findViewById(R.id.water_mark));
        } else {
            isInApp = false;
        }
        // The activity itself handles both clicks; clickEven below switches on these two ids.
        getCode.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void clickEven(View v) {
        super.clickEven(v);
        switch (v.getId()) {
            case R.id.modifypsw_getcode:
                /*获取短信验证码*/
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    ToastUtil.show(R.string.no_phone);
                } else if (!MatchUtile.isCellPhoneNo(phone.getText().toString().trim())) {
                    ToastUtil.show(R.string.erro_phone);
                } else {
                    // The map is shared with the change request, so it is cleared to keep that
                    // request's keys out of this one.
                    map.clear();
                    map.put("phone", phone.getText().toString());
                    map.put("type", 3);
                    httpUtil.setClass(null);
                    httpUtil.postJson(ReqCodeGloble.GetCode_Code, "sendMessage/sendVerifyMsg", map, true, "正在获取，请稍后...", this);
                }
                break;
            case R.id.modifypsw_modify:
                // StringUtils.isEmpty does not trim, so a field holding only spaces passes these
                // checks.
                String newCode = code.getText().toString();//用户输入的验证码
                String newPwa = newPsw.getText().toString();
                String reNewPwa = rePsw.getText().toString();
                if (StringUtils.isEmpty(newCode)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(newPwa)) {
                    ToastUtil.show("请输入新密码");
                    return;
                }
                if (StringUtils.isEmpty(reNewPwa)) {
                    ToastUtil.show("请输入重复密码");
                    return;
                }
                // Length is tested on the repeat field before the match check, so the limit
                // applies to both fields: 'abc' twice fails here at 3 characters, and 16
                // characters pass while 17 fail.
                if (reNewPwa.length() < 8 || reNewPwa.length() > 16) {
                    ToastUtil.show("请输入8-16位的密码");
                    return;
                }
                if (!TextUtils.equals(reNewPwa, newPwa)) {
                    ToastUtil.show("两次输入密码不一致");
                    return;
                }
                // Cleared so the phone and type keys from an earlier code request are not sent
                // with this one.
                map.clear();
                map.put("idCard", idCard);
                map.put("phone", phone.getText().toString());
                map.put("newPassword", newPwa);
                map.put("code", newCode);
                map.put("fromType", 1);
                httpUtil.setClass(null);
                httpUtil.postJson(ReqCodeGloble.ModifyLogin_Code, "account/pwd/modify", map, true, "正在获取，请稍后...", this);
                break;
        }
    }


    @Override
    public void onSuccess(int request, Object result) {
        // Only the request code matters here; the reply body goes unused, and neither request set
        // a result class.
        if (request == ReqCodeGloble.GetCode_Code) {
            // After the code is sent, the button counts down Time_getCode = 60000 ms.
            CountdownUtile.start(getCode, ConstGloble.Time_getCode);
            code.setFocusable(true);
        }else if (request == ReqCodeGloble.ModifyLogin_Code) {
            ToastUtil.show("修改成功");
            finish();
        }
    }

    @Override
    public void onFail(int request, String error) {
        // Shows the error text for either request and changes no state, so the user can retry.
        ToastUtil.show(error);
    }
}
