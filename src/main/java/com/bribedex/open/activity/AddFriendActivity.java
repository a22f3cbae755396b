/*
 * Adds a friend, or shows an existing one, from an ID card number, a looked-up name and an avatar
 * image. Typing an 18-character number validates it and sends request 2002, whose reply fills in
 * the name; any other length clears the name. submit needs both a name and a picked avatar, then
 * posts request 2001 with the number, the name, the image in Base64 and the logged-in user's ID
 * card. The avatar comes from an image picker started with code 101 once the permissions are held.
 * In update mode, chosen through an intent extra, the fields are prefilled and locked, and success
 * returns the passed friend to the caller.
 */
package com.bribedex.open.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import baseModule.activity.BasePermissionActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.bean.FriendResult;
import com.bribedex.open.bean.GetResult;
import com.bribedex.open.globle.ConstGloble;
import com.bribedex.open.globle.UrlGloble;
import com.bribedex.open.utils.ToastUtil;
import com.bribedex.open.utils.WaterMarkUtile;
import com.bribedex.open.view.keyboard.KeyboardUtil_AddFriend;
import com.bribedex.open.view.keyboard.MyKeyBoardView;
import com.example.baselibrary.utils.BitmapUtile;
import com.example.baselibrary.utils.Glide.GlideUtils;
import com.example.baselibrary.utils.IdcardValidator;
import com.example.baselibrary.utils.MyImageSelect;
import com.example.baselibrary.widget.EditTextWithDel;
import com.example.baselibrary.widget.TitleControl;

import java.io.IOException;
import java.util.ArrayList;

public class AddFriendActivity extends BasePermissionActivity {

    @BindView(R.id.titleControl)
    TitleControl title;
    @BindView(R.id.circle_image)
    ImageView header;
    @BindView(R.id.iv_go)
    ImageView go;
    @BindView(R.id.name_edit)
    EditTextWithDel name;
    @BindView(R.id.idcard_edit)
    EditTextWithDel idcard;
    @BindView(R.id.keyboard_view)
    MyKeyBoardView keyboardView;
    @BindView(R.id.btn_finish)
    Button btnFinish;


    /**
     * Read from the "isupdate" extra and sent as the "type" field, as "true" or "false".
     */
    private boolean isupdate;
    /**
     * Taken from the "friend" extra; when isupdate is true it must be present, because initView
     * reads its fields directly.
     */
    private FriendResult.Friend friend;
    MyApplication app;
    /**
     * Local path of the picked avatar; submit refuses to post while it is empty.
     */
    private String headerUrl;

    KeyboardUtil_AddFriend keyboardUtil;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfriends);
        ButterKnife.bind(this);
        app = MyApplication.getApp();
        initView();
        WaterMarkUtile.Watermark(mContext, (ImageView) findViewById(R.id.water_mark));

    }

    private void initView() {

        title.setTitle("添加好友");
        // The custom keyboard types into the ID field, and its OK key submits the form.
        keyboardUtil = new KeyboardUtil_AddFriend(this,false,true);
        keyboardUtil.attachTo(idcard);
        keyboardUtil.setOnOkClick(new KeyboardUtil_AddFriend.OnOkClick() {
            @Override
            public void onOkClick() {
                submit();
            }
        });
        idcard.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();

                // A valid 18-character number triggers the name lookup; for example, deleting one
                // character leaves 17 and clears the name, so a name always belongs to a complete
                // number.
                if (trim.length() == 18) {

                    if (!IdcardValidator.isValidatedAllIdcard(trim)) {

                        ToastUtil.show(R.string.erro_nocard);
                    } else {
                        getName();

                    }
                } else {
                    if (!TextUtils.isEmpty(name.getText().toString())) {
                        name.setText("");

                    }

                }

            }
        });


        Intent intent = getIntent();
        friend = (FriendResult.Friend) intent.getSerializableExtra("friend");
        isupdate = intent.getBooleanExtra("isupdate", false);
        if (isupdate) {
            title.setTitle(intent.getStringExtra("titlename"));
            // Only update mode shows the finish button and hides the custom keyboard, since both
            // fields are then read-only.
            btnFinish.setVisibility(View.VISIBLE);
            btnFinish.setOnClickListener(this);
            keyboardView.setVisibility(View.GONE);
            idcard.setText(friend.getReltCardId());
            name.setText(friend.getReltname());
            idcard.setFocusable(false);
            name.setFocusable(false);
            GlideUtils.loadImgCircleNoMery(mContext, friend.getImagePath(), header);
        } else {
            idcard.setFocusable(true);
        }
    }


    private void submit() {

        // An empty name means no lookup has succeeded yet: a valid number starts the lookup and
        // returns, so the user has to submit again once the name arrives.
        if (TextUtils.isEmpty(name.getText().toString())) {

            if (!IdcardValidator.isValidatedAllIdcard(idcard.getText().toString())) {

                Toast.makeText(AddFriendActivity.this, getResources().getString(R.string.erro_data), Toast.LENGTH_SHORT).show();
            } else {
                getName();
            }
            return;
        }
        if (TextUtils.isEmpty(headerUrl)) {
            Toast.makeText(AddFriendActivity.this, getResources().getString(R.string.no_header), Toast.LENGTH_SHORT).show();
            return;
        }
            // Reading the image as Base64 can throw IOException, which ends with an error toast
            // and no request.
            try {
                BitmapUtile.GetBaSe64ByPath(headerUrl);
                // map and httpUtil are shared with getName, so the map is cleared to drop its
                // leftover idCard entry before the fields are filled.
                map.clear();
                map.put("reltCardId", idcard.getText().toString());
                map.put("reltname", name.getText().toString());
                map.put("pic", BitmapUtile.GetBaSe64ByPath(headerUrl));
                map.put("idCard", app.getLoginIdCard());
                map.put("type", String.valueOf(isupdate));

                // Each request sets the response class first; getName uses GetResult.class, while
                // this one passes null.
                httpUtil.setClass(null);
                // Code 2001 routes the reply to the close-and-return branch in onSuccess; the true
                // flag goes with the progress message shown.
                httpUtil.postJson(2001, UrlGloble.AddFriendUrl, map, true, "正在添加，请稍后...", this);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.show(R.string.erro_app);

            }



    }

    private void getName() {
        map.clear();
        map.put("idCard", idcard.getText().toString());
        httpUtil.setClass(GetResult.class);
        // Code 2002 is sent with no message text, and its reply fills the name field.
        httpUtil.postJson(2002, UrlGloble.GetNameById, map, false, "", this);
    }

    private void setHeader() {
        // Code 101 must match the case in onActivityResult that receives the selected image.
        MyImageSelect.selectSingleMuliCrop(this, 101);
    }

    @Override
    protected void askPermissionSuc() {
        // Opens the picker after the permissions are granted, the same step onViewClicked takes
        // when they are already held.
        setHeader();
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        Intent intent;
        GetResult result = (GetResult) response;
        switch (requestCode) {
            case 2001:
                intent = new Intent();
                // Update mode passes the friend it was started with back unchanged; otherwise an
                // empty intent signals success.
                if (isupdate) {//如果是更新页面提交  需要传回去数据
                    intent.putExtra("friend", friend);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 2002:
                // The lookup reply carries the name in its message field.
                name.setText(result.getMsg());
                break;
        }
    }

    @Override
    public void onFail(int requestCode, String msg) {
        ToastUtil.show(msg);
    }


    @Override
    public void clickEven(View v) {
        // Every click reaching this handler submits; in this class only the finish button is given
        // a listener.
        submit();
    }

    @OnClick(2131165487)
    public void onViewClicked() {
        // If getPermission reports the permissions missing, the picker opens later through
        // askPermissionSuc instead.
        if (getPermission(AddFriendActivity.this,ConstGloble.SetHeaderPermissions)) {
            setHeader();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or any other non-OK result leaves the current avatar as it is.
        if (resultCode != RESULT_OK)
            return;

        ArrayList<String> stringArrayListExtra;
        switch (requestCode) {
            case 101:
                if (data != null) {
                    // Only the first path in "select_result" is used as the avatar.
                    stringArrayListExtra = data.getStringArrayListExtra("select_result");
                    ToastUtil.show(stringArrayListExtra.get(0));
                    headerUrl = stringArrayListExtra.get(0);
                    GlideUtils.loadImgCircleNoMery(mContext, stringArrayListExtra.get(0), header);
                }
                break;

        }
    }


}
