/*
 * Loads the user's card list from the server and shows each entry as a row containing a two-page
 * pager. onCreate posts idCard and type 3 to "cardInfo/allInfo" with request code 2001 and
 * HomeBean as the result class. onSuccess looks at the first element of the xsz list. If that
 * element's SYR is null and its sfzCode is 1, a blocking dialog leads to MainTwoActivity.
 * Otherwise the whole list is appended to mdatas and the adapter is told to redraw. convertItem
 * builds each row's pager, status and notices. A Refresh_code result rebinds the existing rows.
 */
package com.bribedex.open.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import baseModule.activity.BaseHttpActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.bean.HomeBean;
import com.bribedex.open.bean.XSZBean;
import com.bribedex.open.fragment.XszFrag;
import com.bribedex.open.fragment.XszFrag1;
import com.bribedex.open.globle.ReqCodeGloble;
import com.bribedex.open.presenter.ServerPersenter;
import com.bribedex.open.utils.WaterMarkUtile;
import com.bribedex.open.view.HintDialog;
import com.bribedex.open.view.StateView;
import com.example.baselibrary.base.ClickListner;
import com.example.baselibrary.base.CommonAdapter;
import com.example.baselibrary.base.ViewHolder;
import com.example.baselibrary.utils.LogUtil;
import com.example.baselibrary.widget.MyViewPager;
import com.example.baselibrary.widget.NoDataView;
import com.example.baselibrary.widget.TitleControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DZ_XSZActivity extends BaseHttpActivity {
    @BindView(R.id.titleControl)
    TitleControl title;
    @BindView(R.id.load)
    ImageView loading;
    @BindView(R.id.nodata_lay)
    NoDataView nodata;
    @BindView(R.id.baselay)
    public RelativeLayout baselay;
    @BindView(R.id.swipe_target)
    RecyclerView mList;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout Swip ;
    /**
     * This list backs the adapter. onSuccess appends to it, and onActivityResult passes it back to
     * adapter.update.
     */
    protected List<XSZBean.XSZCard> mdatas = new ArrayList<>();
    private int index;
    /**
     * Set to this in onCreate, then used for the watermark, for ServerPersenter in each row and
     * for the dialog.
     */
    private Context mContext;
    private CommonAdapter adapter;
    private MyApplication app;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list);
        ButterKnife.bind(this);
        title.setTitleColor("电子行驶证",R.color.write);
        title.setBackgroundResource(R.color.bg_title);
        title.setLeftClick(new ClickListner() {
            @Override
            public void onClick() {
                finis();
            }
        });
        mContext = this;
        app = MyApplication.getApp();
        // map and httpUtil come from the base class. Clearing map first makes sure only idCard and
        // type are posted.
        map.clear();
        map.put("idCard",app.getLoginIdCard());
        map.put("type",3);
        httpUtil.setClass(HomeBean.class);
        httpUtil.postJson(2001,"cardInfo/allInfo",map,true,"加载中...",this);
        // The loading image is hidden straight after the post is issued; the request's own
        // progress text is passed in the postJson call.
        loading.setVisibility(View.GONE);
        adapter = new CommonAdapter<XSZBean.XSZCard>(this, R.layout.item_card_viewpager,mdatas) {

            @Override
            public void convert(ViewHolder holder, XSZBean.XSZCard bean,int position) {
                convertItem(holder,bean,position);
            }
        };
        mList.setAdapter(adapter);
        mList.setLayoutManager(new LinearLayoutManager(this));
        title.setLeftImg(R.drawable.img_back_white);
        // This back-button handler calls finish() directly.
        title.setLeftClick(new ClickListner() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Refresh and load-more are all disabled, so the list is filled only by the single request
        // made above.
        Swip.setEnableLoadMore(false);
        Swip.setEnableRefresh(false);
        Swip.setEnableAutoLoadMore(false);

        ImageView waterMark = (ImageView) findViewById(R.id.water_mark);
        waterMark.setVisibility(View.VISIBLE);
        WaterMarkUtile.Watermark(mContext,waterMark);

    }

    protected void convertItem(ViewHolder holder, XSZBean.XSZCard bean, int position){
        List<Fragment> fragments = new ArrayList<>();
        List<ImageView> points = new ArrayList<>();
        MyViewPager viewpager = holder.getView(R.id.viewpager);
        // Each row's pager gets its own id, position + 1 (row 0 gets 1, row 2 gets 3), so pagers
        // in different rows do not share one view id when their fragments are attached.
        viewpager.setId(position + 1);
        ImageView point1 = holder.getView(R.id.point1);
        ImageView point2 = holder.getView(R.id.point2);
        StateView stateView = holder.getView(R.id.cardViewpager_state);
        LinearLayout msgLay = holder.getView(R.id.cardViewpager_msg);
        XszFrag fragment = XszFrag.newInstance(bean);
        XszFrag1 fragment1 = XszFrag1.newInstance(bean);

        fragments.add(fragment);
        fragments.add(fragment1);
        points.add(point1);points.add(point2);

        viewpager.initView(fragments,points);

        // The status text comes straight from the card's ZT value, not from a date comparison.
        stateView.setFirst("状态",bean.getZT());
        stateView.setthree("下次换证日期",bean.getYXQZ());

        // A recycled holder may still hold notice views from an earlier bind, so they are cleared
        // before new notices for this row's HPHM are added.
        msgLay.removeAllViews();
        new ServerPersenter(mContext).newGetNoticeToView(1201,3,bean.getHPHM(),msgLay);

    }

    @Override
    public void onSuccess(int code, Object data) {
        HomeBean bean = (HomeBean) data;
        // Assumes the list has at least one element; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        LogUtil.e("XSZ=======" + bean.getResult().getXsz().getList().get(0).getSYR());
        // Only the first element decides the outcome. When SYR is null and sfzCode is anything
        // other than 1, nothing is shown and the list stays empty.
        if(bean.getResult().getXsz().getList().get(0).getSYR() == null){
            if(bean.getResult().getXsz().getList().get(0).getSfzCode() == 1){
                showDialog(DZ_XSZActivity.this,"证件信息不存在");
            }
        }else{
            // addAll appends, and onCreate sends only one request, so the list is filled once.
            mdatas.addAll( bean.getResult().getXsz().getList());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onFail(int code, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK&& requestCode == ReqCodeGloble.Refresh_code){
            isUpdate = true;
            // No new request is made; the rows are rebound from the data already held, which
            // rebuilds each row's notices.
            adapter.update(mdatas);
        }
    }

    /**
     * The dialog cannot be cancelled. Its only button opens MainTwoActivity, then finishes this
     * screen and dismisses the dialog.
     */
    public void showDialog(Context mContext, String msg){
        final HintDialog dialog = new HintDialog(mContext,msg);
        dialog.setContent(msg);
        dialog.setCancelable(false);
        dialog.setRightClick("确定", new HintDialog.ClickLister() {
            @Override
            public void OnClick() {
                Intent in = new Intent(DZ_XSZActivity.this,MainTwoActivity.class);
                startActivity(in);
                DZ_XSZActivity.this.finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
