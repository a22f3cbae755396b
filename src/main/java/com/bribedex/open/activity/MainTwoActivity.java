/*
 * Builds the home screen: a four-column grid of document cells whose items come from
 * HomeTwoController, plus a row of search shortcuts. onCreate binds the views, fills the grid
 * through initView, then posts one request. onSuccess hands the HomeBean reply to the controller
 * and uses it to mark which of grid items 3 to 7 the user holds. The same start-up checks for an
 * app update and, on the first login only, shows the controller's dialog. Clicks on the shortcut
 * rows reach onViewClicked, which opens SearchActivity with a numeric flag or one of two dedicated
 * screens.
 */
package com.bribedex.open.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import baseModule.activity.BaseHttpActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.open.R;
import com.bribedex.open.bean.HomeBean;
import com.bribedex.open.bean.HomeItemModel;
import com.bribedex.open.controler.HomeTwoController;
import com.bribedex.open.globle.UrlGloble;
import com.bribedex.open.utils.WaterMarkUtile;
import com.bribedex.open.view.SpacesItemDecoration;
import com.example.baselibrary.base.ClickListner;
import com.example.baselibrary.base.CommonAdapter;
import com.example.baselibrary.base.ViewHolder;
import com.example.baselibrary.utils.DownLoad.DownRefreshUtil;
import com.example.baselibrary.utils.SystemUtil;
import com.example.baselibrary.widget.NoDataView;
import com.example.baselibrary.widget.TitleControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 主页模块
 */

public class MainTwoActivity extends BaseHttpActivity {
    @BindView(R.id.titleControl)
    TitleControl titleControl;
    @BindView(R.id.titleLine)
    View titleLine;
    @BindView(R.id.load)
    ImageView load;
    @BindView(R.id.clear)
    Button clear;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_expiration_time)
    LinearLayout llExpirationTime;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_id_deal_progress_search)
    LinearLayout llIdDealProgressSearch;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.car_illegal_search)
    LinearLayout carIllegalSearch;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.driving_licence_search)
    LinearLayout drivingLicenceSearch;
    @BindView(R.id.view_line3)
    View viewLine3;
    @BindView(R.id.province_name_search)
    LinearLayout provinceNameSearch;
    @BindView(R.id.view_line4)
    View viewLine4;
    @BindView(R.id.exit_and_entry_progerss_search)
    LinearLayout exitAndEntryProgerssSearch;
    @BindView(R.id.view_line5)
    View viewLine5;
    @BindView(R.id.exit_and_entry_search)
    LinearLayout exitAndEntrySearch;
    @BindView(R.id.ll_bianmin)
    LinearLayout llBianmin;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.nodata_lay)
    NoDataView nodataLay;
    @BindView(R.id.water_mark)
    ImageView waterMark;
    @BindView(R.id.baselay)
    RelativeLayout baselay;
    /**
     * Built in initView over list; onSuccess changes item flags and then refreshes it.
     */
    private CommonAdapter adapter;
    private List<HomeItemModel> list;
    /**
     * Supplies the grid items, renders each cell, keeps the latest HomeBean and shows the
     * first-login dialog.
     */
    private HomeTwoController controller;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // initView reads the bound titleControl and swipeTarget, so binding has to come first.
        ButterKnife.bind(this);
        WaterMarkUtile.Watermark(mContext, (ImageView) findViewById(R.id.water_mark));
        // The controller must exist before initView, which takes the grid list from it.
        controller = new HomeTwoController();
        initView();
        // The documents of cells 4, 5, 6, 7 and 10 (HomeBean), as MainActivity's second page asks.
        map.put("type", "");
        // The inherited request map carries the login id card; setClass names HomeBean, which is
        // the type onSuccess casts the reply to.
        map.put("idCard", app.getLoginIdCard());
        httpUtil.setClass(HomeBean.class);
        httpUtil.postJson(2001, "document/second", map, false, "", this);
        // 去检查更新
        String url = UrlGloble.updateUrl + SystemUtil.getVersionName(mContext);
        DownRefreshUtil.checkUpdate(mContext, url);

        // 首次登录时弹出对话框，并记录为非首次登录
        if (app.isFirstLogin()) {
            app.setFirstLogin(false);
            controller.showDialog(mContext);
        }
    }

    private void initView() {
        titleControl.setTitleColor("电子证件系统", R.color.write);
        titleControl.setBackgroundResource(R.color.bg_title);

        // The right title icon opens the personal centre; the left one is hidden.
        titleControl.setRightImgAndClick(R.mipmap.img_personcenter, new ClickListner() {
            @Override
            public void onClick() {
                startActivity(new Intent(mContext, PercenterActivity.class));
            }
        });
        titleControl.setLeftVisible(View.GONE);

        ImageView imgWaterMask = (ImageView) findViewById(R.id.water_mark);
        imgWaterMask.setVisibility(View.VISIBLE);

        list = controller.getList();
        WaterMarkUtile.Watermark(mContext, imgWaterMask);
        adapter = new CommonAdapter<HomeItemModel>(mContext, R.layout.item_main_two, list) {
            @Override
            public void convert(ViewHolder holder, HomeItemModel homeItemModel, int position) {
                // A position equal to list.size() lies past the last item and is skipped, so
                // convertItem only gets indices inside list.
                if(position == MainTwoActivity.this.list.size()){
                    return;
                }
                convertItem(holder, homeItemModel, position);
            }


        };
        swipeTarget.setAdapter(adapter);
        swipeTarget.setLayoutManager(setLayoutManager(swipeTarget));
    }

    private void convertItem(ViewHolder holder, HomeItemModel homeItemModel, int position) {
        // All cell rendering is handed to the controller along with the position.
        controller.controler(mContext, holder, homeItemModel, position);

    }

    private RecyclerView.LayoutManager setLayoutManager(RecyclerView recyclerView) {
        // Each call adds another decoration, and this is called only from initView; the first
        // argument matches the grid's 4 spans.
        recyclerView.addItemDecoration(new SpacesItemDecoration(4, 30, true));
        return new GridLayoutManager(mContext, 4);
    }


    @Override
    public void onSuccess(int requestCode, Object result) {
        // The reply is cast without checking requestCode; 2001 is the only request this class
        // sends.
        HomeBean bean = (HomeBean) result;
        controller.setBean(bean);
        HomeBean.Result res = bean.getResult();
        // list holds the grid in HomeTwoController.getList()'s order: types 4, 5, 6, 7, 10 at 3-7.
        list.get(3).setHasCard(res.getJzz() != null && isHeld(res.getJzz().getList()));
        list.get(4).setHasCard(res.getPthz() != null && isHeld(res.getPthz().getList()));
        list.get(5).setHasCard(res.getWlgatxz() != null && isHeld(res.getWlgatxz().getList()));
        list.get(6).setHasCard(res.getDljmwltwtxz() != null && isHeld(res.getDljmwltwtxz().getList()));
        list.get(7).setHasCard(res.getYyzz() != null && isHeld(res.getYyzz().getList()));
        // One full refresh after all five flags are set redraws the cells.
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true only for a non-null, non-empty list: null or an empty list give false, a
     * one-item list gives true.
     */
    private static boolean isHeld(List<?> cards) {
        return cards != null && !cards.isEmpty();
    }

    @Override
    public void onFail(int requestCode, String error) {

    }

    @OnClick({R.id.ll_expiration_time, R.id.ll_id_deal_progress_search, R.id.car_illegal_search, R.id.driving_licence_search
            , R.id.province_name_search, R.id.exit_and_entry_progerss_search, R.id.exit_and_entry_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_id_deal_progress_search:
                startActivity(1);
                break;
            case R.id.car_illegal_search:
                startActivity(2);
                break;
            case R.id.driving_licence_search:
                startActivity(3);
                break;
            case R.id.ll_expiration_time:
                Intent intent = new Intent(this, ExpireTimeActivity.class);
                startActivity(intent);
                break;
            case R.id.province_name_search:
                startActivity(new Intent(this, NameSearchActivity.class));
                break;
            case R.id.exit_and_entry_progerss_search:
                startActivity(5);
                break;
            case R.id.exit_and_entry_search:
                startActivity(6);
                break;
        }
    }

    /**
     * Overloads Activity.startActivity with an int; the flag travels to SearchActivity as the int
     * extra search_flag.
     */
    public void startActivity(int flag) {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("search_flag", flag);
        startActivity(intent);
    }
}
