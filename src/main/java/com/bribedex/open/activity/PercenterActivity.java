/*
 * Shows the personal-center screen. It reads the avatar, name and phone from MyApplication and
 * sends each row's click to password change, gesture-lock setup or removal, phone change, about,
 * agreement, avatar upload or exit. Views are filled by ButterKnife after setContentView. Two
 * requests return to onSuccess/onFail: 11 removes the gesture password after the login password is
 * entered in a dialog, and 1009 uploads the chosen avatar as Base64. For the avatar, a permission
 * check opens the picker with request 101, onActivityResult encodes and posts the file, and only a
 * successful 1009 stores headerStr in the app.
 */
package com.bribedex.open.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import baseModule.activity.BasePermissionActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.globle.ConstGloble;
import com.bribedex.open.utils.Base64Util;
import com.bribedex.open.utils.ToastUtil;
import com.bribedex.open.utils.WaterMarkUtile;
import com.bribedex.open.view.ResultDialog;
import com.bribedex.open.view.TxtImgGoView;
import com.example.baselibrary.utils.MyImageSelect;
import com.example.baselibrary.widget.TitleControl;

import java.io.IOException;
import java.util.ArrayList;

public class PercenterActivity extends BasePermissionActivity {
  @BindView(R.id.titleControl)
  TitleControl title;
  @BindView(R.id.percenter_header)
  TxtImgGoView header;
  @BindView(R.id.percenter_name)
  TxtImgGoView name;
  @BindView(R.id.percenter_modifyPsw)
  TxtImgGoView modifyPsw;
  @BindView(R.id.change_password)
  TxtImgGoView delpswd;
  @BindView(R.id.percenter_Lock)
  TxtImgGoView gureLock;
  @BindView(R.id.percenter_phone)
  TxtImgGoView phone;
  @BindView(R.id.percenter_about)
  TxtImgGoView about;
  @BindView(R.id.percenter_privacy)
  TxtImgGoView privacy;
  @BindView(R.id.percenter_exit)
  Button exit;

  /**
   * Holds the picked file path between the upload and its success, so app.setLoginHeader gets the
   * same path that was sent.
   */
  String headerStr;
  private MyApplication app;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_percenter);
    // Binding must follow setContentView, because the binder finds the @BindView fields in the
    // window's decor view.
    ButterKnife.bind(this);
    app = MyApplication.getApp();
    header.setRightImg(app.getLoginHeader());
    name.setValue(app.getLoginName());
    phone.setValue(app.getLoginPhone());
    title.setTitle("我的中心");
    // INVISIBLE hides the name row's arrow but keeps its space.
    name.showGo(View.INVISIBLE);
    header.setRightImg(MyApplication.getApp().getLoginHeader());
    header.setOnClickListener(this);
    name.setOnClickListener(this);
    modifyPsw.setOnClickListener(this);
    gureLock.setOnClickListener(this);
    delpswd.setOnClickListener(this);
    phone.setOnClickListener(this);
    about.setOnClickListener(this);
    privacy.setOnClickListener(this);
    exit.setOnClickListener(this);

    ImageView waterMark = findViewById(R.id.water_mark);
    WaterMarkUtile.Watermark(mContext, waterMark);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This runs on every return, for example from GureLockActivity, so the lock row's title shows
    // the current gesture-password state. A value of 1 means a gesture password is set.
    if (app.getHasLookPsw() == 1) {
      gureLock.setTitle("修改手势密码");
      delpswd.setVisibility(View.VISIBLE);
    } else {
      gureLock.setTitle("设置手势密码");
    }
  }

  @Override
  public void clickEven(View v) {
    super.clickEven(v);
    switch (v.getId()) {
      case R.id.percenter_modifyPsw:
        Intent modifyPswIntent = new Intent(mContext, ModifyPswActivity.class);
        modifyPswIntent.putExtra("idCard", app.getLoginIdCard());
        startActivity(modifyPswIntent);
        break;
      // The dialog asks for the login password. Empty input returns before dismiss, so the dialog
      // stays open.
      case R.id.change_password:
        ResultDialog edtDialog = new ResultDialog(mContext);
        edtDialog.showEdt();
        edtDialog.setLeftClick("取消", new ResultDialog.ClickLister() {
          @Override
          public void OnClick() {
            edtDialog.dismiss();
          }
        });
        edtDialog.setRightClick("删除", new ResultDialog.ClickLister() {
          @Override
          public void OnClick() {
            if (TextUtils.isEmpty(edtDialog.getEdt())) {
              ToastUtil.show("请输入登录密码");
              return;
            }
            map.clear();
            map.put("password", edtDialog.getEdt());
            httpUtil.setClass(null);
            // Request 11 reports back to this activity. On success, onSuccess hides this row and
            // resets the lock title.
            httpUtil.postJson(11, "account/deleteLockPW", map, true, "删除中...", PercenterActivity.this);
            edtDialog.dismiss();
          }
        });
        edtDialog.show();
        break;
      case R.id.percenter_Lock:
        Intent lockIntent = new Intent(mContext, GureLockActivity.class);
        // GureLockActivity gets type 2 when a gesture password already exists and 0 when it does
        // not.
        if (app.getHasLookPsw() == 1) {
          lockIntent.putExtra("type", 2);
        } else {
          lockIntent.putExtra("type", 0);
        }
        startActivity(lockIntent);
        break;
      case R.id.percenter_phone:
        // Request 102 refreshes the phone row only when the result is RESULT_OK.
        startActivityForResult(new Intent(mContext, ChangPhoneActivity.class), 102);
        break;
      case R.id.percenter_about:
        startActivity(new Intent(mContext, AboutActivity.class));
        break;
      case R.id.percenter_privacy:
        startActivity(new Intent(this, AgreementActivity.class));
        break;
      case R.id.percenter_header:
        // If the permission is already granted, the picker opens at once. Otherwise
        // askPermissionSuc opens it after the grant.
        if (getPermission(PercenterActivity.this, ConstGloble.SetHeaderPermissions)) {
          setHeader();
        }
        break;
      case R.id.percenter_exit:
        ResultDialog exitDialog = new ResultDialog(mContext);
        exitDialog.setContent("确定退出？");
        exitDialog.setLeftClick("取消", new ResultDialog.ClickLister() {
          @Override
          public void OnClick() {
            exitDialog.dismiss();
          }
        });
        exitDialog.setRightClick("退出", new ResultDialog.ClickLister() {
          @Override
          public void OnClick() {
            app.exitApp();
          }
        });
        exitDialog.show();
        break;
    }
  }

  @Override
  public void onSuccess(int requestId, Object data) {
    // For 1009, the new path is only stored in the app now. The row has shown the picked image
    // since onActivityResult.
    if (requestId == 1009) {
      app.setLoginHeader(headerStr);
      header.setRightImg(headerStr);
    } else if (requestId == 11) {
      app.setHasLookPsw(0);
      delpswd.setVisibility(View.GONE);
      gureLock.setTitle("设置手势密码");
    }
  }

  @Override
  public void onFail(int requestId, String message) {
    ToastUtil.show(message);
  }

  private void setHeader() {
    MyImageSelect.selectSingleMuliCrop(PercenterActivity.this, 101);
  }

  @Override
  protected void askPermissionSuc() {
    setHeader();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only RESULT_OK is handled, so a cancelled pick or phone change does nothing.
    switch (resultCode) {
      case Activity.RESULT_OK:
        switch (requestCode) {
          case 101:
            if (data != null) {
              // The picker was opened for a single crop, so only the first path is used.
              ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
              headerStr = pathList.get(0);
              try {
                header.setRightImg(pathList.get(0));
                map.clear();
                map.put("idCard", MyApplication.getApp().getLoginIdCard());
                // The whole file is read into memory. Base64.DEFAULT wraps lines, so the posted
                // string contains line breaks.
                byte[] encodedata = Base64Util.readFileByBytes(pathList.get(0));
                map.put("imgBase64Str", Base64.encodeToString(encodedata, Base64.DEFAULT));
                httpUtil.postJson(1009, "account/picture/post", map, true, "正在上传，请稍后...", PercenterActivity.this);
              } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.show(getResources().getString(R.string.erro_app));
              }
            }
            break;
          case 102:
            phone.setValue(app.getLoginPhone());
            break;
          case 0:
            break;
        }
        break;
    }
  }
}
