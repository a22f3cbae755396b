/*
 * Shows the home list of a user's documents using BaseListActivity paging. getListData turns the
 * base page into a zero-based index for getHomeList, which posts to "cardInfo/info" for index 0
 * and to "document/second" after that. parseArray turns each HomeBean response into integer type
 * codes, one per document present, and hands the bean to HomeController. convertItem then passes
 * each code to HomeController to fill a row. The backtype from one response is sent as "type" with
 * the next request. Paging is forced on after the first page and off after any later page.
 */
package com.bribedex.open.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import baseModule.activity.BaseListActivity;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.bean.HomeBean;
import com.bribedex.open.controler.HomeController;
import com.bribedex.open.globle.ReqCodeGloble;
import com.bribedex.open.utils.WaterMarkUtile;
import com.example.baselibrary.base.ClickListner;
import com.example.baselibrary.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseListActivity {

    private MyApplication app;
    private HomeController controller;

    /**
     * Zero-based page of the latest request, read by parseArray and onSuccess to tell the first
     * page from later ones.
     */
    private int index;

    /**
     * The backtype value of the last response, sent as "type" on the next request and reset to ""
     * for page 0.
     */
    String backtype = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // app is assigned before super.onCreate, so it is already set if the base class asks for
        // data during its own onCreate.
        app = MyApplication.getApp();
        super.onCreate(savedInstanceState);
        initView();
        controller = new HomeController();
    }

    private void initView() {
        title.setTitleColor("电子证件", R.color.write);
        title.setBackgroundResource(R.color.bg_title);
        title.setRightImgAndClick(R.mipmap.img_personcenter, new ClickListner() {
            @Override
            public void onClick() {

                startActivity(new Intent(mContext, PercenterActivity.class));
            }
        });

        title.setLeftVisible(View.GONE);
        ImageView markView = (ImageView) findViewById(R.id.water_mark);
        markView.setVisibility(View.VISIBLE);
        WaterMarkUtile.Watermark(mContext, markView);

    }

    @Override
    protected void convertItem(ViewHolder holder, Object item, int position) {
        // Items are the Integer codes built in parseArray; the cast unboxes them.
        int type = (int) item;
        controller.controler(mContext, holder, type, position);
    }

    @Override
    protected void getListData(int curpage) {
        // BaseListActivity counts pages from 1, getHomeList from 0.
        getHomeList(curpage - 1);
    }

    @Override
    public void onSuccess(int type, Object data) {
        super.onSuccess(type, data);
        // BaseListActivity ends the paging on a page shorter than pageNum; page 0 is never the last.
        if (type == 2001 && index == 0) swipe.setEnableLoadMore(true);
    }

    @Override
    protected RecyclerView.LayoutManager setLayoutManager(RecyclerView recyclerView) {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected List parseArray(Object object) {
        // Any page after the first ends the paging by turning off both load-more switches.
        if (index > 0) {
            swipe.setEnableAutoLoadMore(false);
            swipe.setEnableLoadMore(false);
        }
        List reslist = new ArrayList();
        HomeBean homeBean = (HomeBean) object;
        controller.setBean(homeBean);
        HomeBean.Result result = homeBean.getResult();
        // Each document present adds its code in this fixed order. For example, a result holding
        // only sfz and yyzz gives [1, 10]; codes 8 and 9 are never added.
        if (result.getSfz() != null) reslist.add(1);
        if (result.getJsz() != null) reslist.add(2);
        if (result.getXsz() != null) reslist.add(3);
        if (result.getJzz() != null) reslist.add(4);
        if (result.getPthz() != null) reslist.add(5);
        if (result.getWlgatxz() != null) reslist.add(6);
        if (result.getDljmwltwtxz() != null) reslist.add(7);
        if (result.getYyzz() != null) reslist.add(10);
        // An empty backtype leaves the previous value in place.
        if (!TextUtils.isEmpty(homeBean.getBacktype()))
            backtype = homeBean.getBacktype();
        return reslist;
    }

    @Override
    protected void updateUIOpt(int reqcode, Object result) {

    }

    @Override
    protected void errorOpt(int reqcode, String msg) {

    }


    @Override
    protected int setLayoutId() {
        return R.layout.item_home;
    }

    public void getHomeList(int curpage) {
        index = curpage;
        // Page 0 starts a new sequence, so a backtype from an earlier load is not sent.
        if (index == 0) backtype = "";
        map.clear();
        map.put("type", backtype);
        map.put("idCard", app.getLoginIdCard());
        httpUtil.setClass(HomeBean.class);
        // Both endpoints use request code 2001, so onSuccess and parseArray tell the pages apart
        // only by index.
        if (index == 0) {
            httpUtil.postJson(2001, "cardInfo/info", map, false, "", this);
        } else {
            httpUtil.postJson(2001, "document/second", map, false, "", this);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 0 when a child started with Refresh_code returns RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == ReqCodeGloble.Refresh_code) {
            getHomeList(0);
        }
    }

}
