/*
 * Paged list screen: onCreate binds the base_list layout, wires pull-to-refresh and load-more,
 * builds a single-layout adapter over mdatas and requests page 1. Each load goes through getData,
 * which writes paging parameters into the inherited map and calls the subclass's getListData. The
 * reply must come back to onSuccess or onFail with type 2001, where parseArray turns it into a
 * list that replaces or extends mdatas. Other type codes are passed to updateUIOpt and errorOpt.
 * The index field holds the page last requested and is rolled back when a later page fails.
 */
package baseModule.activity;

import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import baseModule.utils.HttpUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.open.R;
import com.bribedex.open.controler.HomeTwoController;
import com.bribedex.open.utils.ToastUtil;
import com.example.baselibrary.base.ClickListner;
import com.example.baselibrary.base.CommonAdapter;
import com.example.baselibrary.base.Interface.PublicCallBack;
import com.example.baselibrary.base.ViewHolder;
import com.example.baselibrary.globle.BaseConst;
import com.example.baselibrary.widget.NoDataView;
import com.example.baselibrary.widget.TitleControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<T> extends BaseHttpActivity implements PublicCallBack{
    @BindView(R.id.titleControl)
    public TitleControl title;
    @BindView(R.id.load)
    ImageView loading;
    @BindView(R.id.nodata_lay)
    NoDataView nodata;
    @BindView(R.id.swipe_target)
    RecyclerView mList;
    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipe;
    @BindView(R.id.baselay)
    public RelativeLayout baselay;
    @BindView(R.id.clear)
    public Button clear;

    public AnimationDrawable loadAnim;
    public CommonAdapter adapter;
    protected List<T> mdatas = new ArrayList<>();
    /**
     * Page numbers start at 1; refresh resets to 1, and load-more adds one before requesting.
     */
    private int index = 1;
    protected int itemLayoutId;
    /**
     * Hides the httpUtil field of BaseHttpActivity; code in this class and its subclasses that
     * names httpUtil gets this instance.
     */
    protected HttpUtils httpUtil;
    private HomeTwoController controller;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list);
        // The bound views are usable only after this call, so every step below depends on this
        // order.
        ButterKnife.bind(this);
        controller = new HomeTwoController();
        httpUtil = new HttpUtils<>(mContext);

        // The cast requires the loading image's drawable to be an AnimationDrawable.
        loadAnim = (AnimationDrawable) loading.getDrawable();
        loadAnim.start();
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 1;
                getData(index);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                index++;
                getData(index);
            }
        });
        itemLayoutId = setLayoutId();
        adapter = new CommonAdapter<T>(mContext, itemLayoutId, mdatas) {
            @Override
            public void convert(ViewHolder holder, T o, int position) {
                // A position equal to the list size has no item, so it is skipped rather than
                // passed to convertItem.
                if(position == mdatas.size()){
                    return;
                }
                convertItem(holder, o, position);
            }
        };
        mList.setAdapter(adapter);
        mList.setLayoutManager(setLayoutManager(mList));
        title.setLeftImg(R.drawable.img_back_white);
        title.setLeftClick(new ClickListner() {
            @Override
            public void onClick() {
                BaseListActivity.this.finish();
            }
        });
        // First load of page 1; the loading animation keeps running until the reply arrives.
        getData(index);
    }

    protected abstract int setLayoutId();
    protected abstract RecyclerView.LayoutManager setLayoutManager(RecyclerView mList);
    protected abstract void convertItem(ViewHolder holder, T t, int position);

    //渐隐toHideView，渐显toShowView，结束后停止加载动画
    private void stopAnim(final View toShowView, final View toHideView) {
        if (toShowView != null) {
            toShowView.setVisibility(View.VISIBLE);
        }
        // Over 500 ms, value runs from 1 to 0: the hidden view's alpha follows it and the shown
        // view's alpha is 1 minus it, so when value is 0.5 both are at 0.5.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                toHideView.setAlpha(value);
                toShowView.setAlpha(1.0f - value);
                if (value == 0) {
                    toHideView.setVisibility(View.GONE);
                    if (toHideView == loading) loadAnim.stop();
                }
            }
        });
        valueAnimator.start();
    }

    @Override
    public void onSuccess(final int type, final Object data) {
        switch (type){
            case 2001:
                // The fade runs only while loading is still visible; once it has faded out, later
                // replies skip it.
                if(loading.getVisibility() == View.VISIBLE) {
                    stopAnim(mList, loading);
                }
                swipe.finishRefresh();
                swipe.finishLoadMore();
                List<T> list = parseArray(data);
                // On page 1 the list is rebuilt; a null or empty reply shows the no-data view with
                // its retry click removed.
                if(index == 1) {
                    mdatas.clear();
                    if (list != null) mdatas.addAll(list);
                    if (list == null || mdatas.size() == 0) {
                        nodata.setVisibility(View.VISIBLE);
                        nodata.setLoadTxt(R.string.no_data);
                        nodata.setOnClickListener(null);
                    }else{
                        nodata.setVisibility(View.GONE);
                    }
                    adapter.update(mdatas);
                    // A reply shorter than BaseConst.pageNum is taken as the last page. For
                    // example, with a page size of 20 a reply of 12 items turns load-more off; a
                    // full one turns it back on.
                    boolean more = list != null && list.size() >= BaseConst.pageNum;
                    swipe.setEnableAutoLoadMore(more);
                    swipe.setEnableLoadMore(more);
                }else{
                    // An empty later page keeps index at its raised value and turns load-more off,
                    // so no further page is requested until a refresh.
                    if(list == null || list.size() == 0){
                        ToastUtil.show(R.string.no_data);
                        swipe.setEnableAutoLoadMore(false);
                        swipe.setEnableLoadMore(false);
                    }else {
                        mdatas.addAll(list);
                        adapter.update(mdatas);
                        // A partial later page also ends paging: with 20 items a page, a reply of
                        // 7 turns load-more off, while a reply of 20 leaves it on.
                        if(list.size() < BaseConst.pageNum){
                            swipe.setEnableAutoLoadMore(false);
                            swipe.setEnableLoadMore(false);
                        }
                    }
                }
                break;
            default:
                updateUIOpt(type, data);
                break;
        }
    }

    @Override
    public void onFail(int type, String msg) {
        switch (type){
            case 2001:
                swipe.finishRefresh();
                swipe.finishLoadMore();
                // A failed later page steps index back, so the next load-more asks for the same
                // page again; a failure on page 1 shows the error view with a retry.
                if(index > 1){
                    index--;
                }else {
                    nodata.setLoadTxt(R.string.erro_data);
                    if (loading.getVisibility() == View.VISIBLE) {
                        stopAnim(nodata, loading);
                    }
                    // Retry resets to page 1, restarts the loading drawable and fades loading in
                    // over the error view before requesting.
                    nodata.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            index = 1;
                            loadAnim = (AnimationDrawable) loading.getDrawable();
                            loadAnim.start();
                            stopAnim(loading, nodata);
                            getData(index);
                        }
                    });
                }
                break;
            default:
                errorOpt(type, msg);
                break;
        }
    }

    protected abstract void getListData(int page);
    protected abstract void updateUIOpt(int type, Object data);
    protected abstract void errorOpt(int type, String msg);
    protected abstract List<T> parseArray(Object data);

    /**
     * Replaces the reference only; the adapter is not told, so call update() to show the new list.
     */
    public void setMdatas(List<T> mdatas) {
        this.mdatas = mdatas;
    }

    /**
     * Keys as sent: "page" carries the page size BaseConst.pageNum and "index" the page number, so
     * load-more from page 2 writes index=3. getListData must send map and report back with type
     * 2001.
     */
    protected void getData(final int page){
        map.put("page", String.valueOf(BaseConst.pageNum));
        map.put("index", String.valueOf(page));
        getListData(page);
    }

    public void setTitle(String mstr){
        title.setTitle(mstr);
    }

    public void setLeftClick(ClickListner listner){
        title.setLeftClick(listner);
    }

    public void setRightClick(ClickListner listner){
        title.setRightClick(listner);
    }

    public void update(){
        adapter.update(mdatas);
    }

    /**
     * Replaces one item and refreshes just that position in the adapter; position must be inside
     * mdatas.
     */
    public void updateIndex(int position, T t){
        mdatas.set(position, t);
        adapter.updateIndex(position, t);
    }

    /**
     * Unlike setMdatas, this swaps the list and refreshes the adapter in one step.
     */
    public void updateData(List<T> list){
        mdatas = list;
        adapter.update(mdatas);
    }
}
