/*
 * Lets the user type a name, ask the server for a count and show the answer as a sentence below
 * the field. A button click reads the field, stops empty input with a toast, and posts the name as
 * request 2002 through httpUtil. The response goes to an inline callback, which shows the count
 * only when the returned code is 1. Clearing the field hides the last answer. The activity's own
 * PublicCallBack methods are left empty, so answers for this search never reach them.
 */
package com.bribedex.open.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import baseModule.activity.BaseHttpActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.bribedex.open.R;
import com.bribedex.open.bean.NameSearchBean;
import com.example.baselibrary.base.Interface.PublicCallBack;

public class NameSearchActivity extends BaseHttpActivity implements PublicCallBack {

  private EditText et_put_name;
  private Button btn_search;
  private TextView tv_result;
  private String nameEt;

  @Override
  public void onSuccess(int requestId, Object data) {

  }

  @Override
  public void onFail(int requestId, String message) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_name_search);
    et_put_name = findViewById(R.id.et_put_name);
    btn_search = findViewById(R.id.btn_search);
    tv_result = findViewById(R.id.tv_result);

    et_put_name.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Emptying the field only hides the result. Typing again does not show it again; only a
        // new successful search makes it visible.
        if (TextUtils.isEmpty(s.toString())) {
          tv_result.setVisibility(View.GONE);
        }
      }
    });


    btn_search.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The sentence shows the name this request asked for, even when a later click has changed nameEt.
        nameEt = et_put_name.getText().toString();
        final String name = nameEt;
        if (TextUtils.isEmpty(nameEt)) {
          ToastUtils.showShort("请输入姓名");
          return;
        }
        // The response must be parsed as NameSearchBean before postName runs, because the success
        // callback casts data to that type.
        httpUtil.setClass(NameSearchBean.class);
        // The name is passed as nameEt, read at the start of this click. The inline callback
        // ignores requestId, so the 2002 it receives has no effect.
        httpUtil.postName(2002, false, "加载中...", nameEt, new PublicCallBack() {
          @Override
          public void onSuccess(int requestId, Object data) {
            NameSearchBean userInfo = (NameSearchBean) data;
            // Any code other than 1 leaves the text view as it was and shows no toast. Only onFail
            // reports an error.
            if (userInfo.getCode() == 1) {
              tv_result.setVisibility(View.VISIBLE);
              tv_result.setText("河南省有" + userInfo.getResultData() + "个人叫" + name + "。");
            }
          }

          @Override
          public void onFail(int requestId, String message) {
            ToastUtils.showShort("查询失败");
          }
        });
      }
    });

  }


}
