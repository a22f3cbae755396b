/*
 * Lists the logged-in user's vehicle licence expiry dates. onCreate sets up an empty list and
 * posts the user's ID card number to the ExpireTime URL with request code 2001; onSuccess fills
 * the list from the xsz entries of the parsed answer, and a failure only shows its message.
 */
package com.bribedex.open.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import baseModule.activity.BaseHttpActivity;

import com.bribedex.open.R;
import com.bribedex.open.adapter.ExpireTimeAdapter;
import com.bribedex.open.bean.ExpireTimeBean;
import com.bribedex.open.globle.UrlGloble;
import com.bribedex.open.utils.ToastUtil;

/**
 * Expiry reminders: the logged-in user's vehicle licences with the date each falls due
 * (cardInfo/expire).
 */
public class ExpireTimeActivity extends BaseHttpActivity {
    private ExpireTimeAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expire_time);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Starts with no data; rows appear only when setNewData runs on success.
        adapter = new ExpireTimeAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        map.put("idCard", app.getLoginIdCard());
        // Tells httpUtil to parse the answer into ExpireTimeBean, which the cast in onSuccess
        // relies on.
        httpUtil.setClass(ExpireTimeBean.class);
        httpUtil.postJson(2001, UrlGloble.ExpireTime, map, true, getResources().getString(R.string.txt_loading), this);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        adapter.setNewData(((ExpireTimeBean) result).getResult().getXsz());
    }

    @Override
    public void onFail(int requestCode, String msg) {
        ToastUtil.show(msg);
    }
}
