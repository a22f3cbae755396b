/*
 * Collects a feedback title, a description and pictures, then posts them with the user's ID card
 * number. Picking runs through selectPicture, which checks permissions first; the picker result
 * replaces pictures and rebuilds items, the adapter's list, as the pictures followed by the add
 * slot. submit checks both texts, turns every picture into Base64 and posts once; success thanks
 * the user and closes the screen.
 */
package com.bribedex.open.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import baseModule.activity.BasePermissionActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.open.R;
import com.bribedex.open.adapter.PictureAdapter;
import com.bribedex.open.globle.ConstGloble;
import com.bribedex.open.globle.UrlGloble;
import com.bribedex.open.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baselibrary.utils.BitmapUtile;
import com.example.baselibrary.utils.MyImageSelect;
import com.example.baselibrary.widget.TitleControl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 问题反馈: a title, the problem text and up to 9 pictures, sent to postProblem with the pictures
 * as Base64. The picture list ends with the "add" slot, which opens the picker.
 */
public class FeedbackActivity extends BasePermissionActivity {
    @BindView(R.id.titleControl)
    TitleControl titleControl;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_problem)
    EditText etProblem;
    @BindView(R.id.rl_picture)
    RecyclerView rlPicture;
    @BindView(R.id.regist_submit)
    Button registSubmit;
    @BindView(R.id.tv_add_picture)
    TextView tvAddpicture;

    private static final String ADD = "add";
    /** The chosen pictures' paths, without the "add" slot. */
    private ArrayList<String> pictures = new ArrayList<>();
    /**
     * The adapter's data: the pictures in order plus ADD as the last entry, so with two pictures
     * it holds [p1, p2, "add"].
     */
    private List<String> items = new ArrayList<>();
    private PictureAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        items.add(ADD);
        adapter = new PictureAdapter(this, items);
        rlPicture.setLayoutManager(new GridLayoutManager(mContext, 4));
        rlPicture.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add slot opens the picker; tapping a picture does nothing.
                if (ADD.equals(items.get(position))) {
                    selectPicture();
                }
            }
        });
    }

    @OnClick({R.id.rl_picture, R.id.regist_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_picture:
                selectPicture();
                break;
            case R.id.regist_submit:
                submit();
                break;
        }
    }

    private void selectPicture() {
        // When the permissions are not yet granted, the picker is opened from askPermissionSuc
        // instead.
        if (getPermission(FeedbackActivity.this, ConstGloble.SetHeaderPermissions)) {
            // The current pictures go in as the preselection, with request code 101 matched in
            // onActivityResult.
            MyImageSelect.selectMuli9(FeedbackActivity.this, 101, pictures);
        }
    }

    @Override
    protected void askPermissionSuc() {
        MyImageSelect.selectMuli9(FeedbackActivity.this, 101, pictures);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancel or a missing Intent leaves pictures and items as they were.
        if (resultCode == RESULT_OK && requestCode == 101 && data != null) {
            // The picker returns the whole selection, including the pictures passed in.
            pictures = data.getStringArrayListExtra("select_result");
            items.clear();
            items.addAll(pictures);
            // ADD is appended after the pictures each time, so it stays the last cell of the grid.
            items.add(ADD);
            adapter.notifyDataSetChanged();
        }
    }

    private void submit() {
        String title = etTitle.getText().toString().trim();
        String problem = etProblem.getText().toString().trim();
        // Texts are trimmed first, so a title of only spaces counts as empty.
        if (StringUtils.isEmpty(title)) {
            ToastUtil.show("请输入标题");
            return;
        }
        if (StringUtils.isEmpty(problem)) {
            ToastUtil.show("请输入问题描述");
            return;
        }
        List<String> pictureList = new ArrayList<>();
        // One unreadable picture aborts the whole submit with an error toast, and nothing is sent.
        try {
            for (String path : pictures) {
                pictureList.add(BitmapUtile.GetBaSe64ByPath(path));
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(R.string.erro_app);
            return;
        }
        // map is a field kept across requests, so it is cleared to drop keys left from earlier
        // ones.
        map.clear();
        map.put("idCard", app.getLoginIdCard());
        map.put("title", title);
        map.put("content", problem);
        // Sent as a list of Base64 strings in the order the pictures were chosen; the list is
        // empty when none were picked.
        map.put("pictures", pictureList);
        // No bean class is set because the answer is not read: onSuccess only thanks the user and
        // finishes.
        httpUtil.setClass(null);
        httpUtil.postProblemJson(3001, UrlGloble.postProblem, map, true, "正在提交，请稍后...", this);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        ToastUtil.show("提交成功，感谢您的反馈");
        finish();
    }

    @Override
    public void onFail(int requestCode, String msg) {
        ToastUtil.show(msg);
    }
}
