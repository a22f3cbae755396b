/*
 * Paged list screen like BaseListActivity but with several item layouts: a MultiItemCommonAdapter
 * asks the subclass for a view type per item and a layout per type, and the list always uses a
 * vertical linear layout with a divider. Pages count from 0. getData(int) writes pagesize and
 * pageindex into the inherited map and calls the subclass's getData(), whose reply must reach
 * onSuccess or onFail as type 2001. onSuccess replaces mdatas on page 0 and appends on later
 * pages, and failures on later pages roll index back.
 */
package baseModule.activity;

import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.open.R;
import com.bribedex.open.utils.ToastUtil;
import com.example.baselibrary.base.ClickListner;
import com.example.baselibrary.base.CommonAdapter;
import com.example.baselibrary.base.MultiItemCommonAdapter;
import com.example.baselibrary.base.MultiItemTypeSupport;
import com.example.baselibrary.base.ViewHolder;
import com.example.baselibrary.globle.BaseConst;
import com.example.baselibrary.utils.LogUtil;
import com.example.baselibrary.widget.DividerList;
import com.example.baselibrary.widget.NoDataView;
import com.example.baselibrary.widget.TitleControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMutiListActivity<T> extends BaseHttpActivity{
    @BindView(R.id.titleControl)
    public TitleControl title;
    @BindView(R.id.load)
    ImageView loading;
    @BindView(R.id.nodata_lay)
    NoDataView nodata;
    @BindView(R.id.swipe_target)
    RecyclerView mList;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipe;
    private AnimationDrawable loadAnim;
    public CommonAdapter adapter;
    private List<T> mdatas = new ArrayList<>();
    /**
     * Page last requested, starting at 0; refresh resets it and load-more raises it before the
     * request.
     */
    private int index = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list);
        ButterKnife.bind(this);

        // The cast requires the loading image's drawable to be an AnimationDrawable.
        loadAnim = (AnimationDrawable) loading.getDrawable();
        loadAnim.start();
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 0;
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
        adapter = new MultiItemCommonAdapter<T>(mContext, mdatas,
                new MultiItemTypeSupport() {
                    @Override
                    public int getLayoutId(int viewType) {
                        // The adapter resolves each position to a type through setItemViewType and
                        // then that type to a layout through setLayoutId, so the two methods must
                        // agree on type values.
                        return setLayoutId(viewType);
                    }

                    @Override
                    public int getItemViewType(int position, Object o) {
                        return setItemViewType(position, o);
                    }
                }) {
            @Override
            public void convert(ViewHolder holder, T t, int position) {
                convertItem(holder, t, position);
            }
        };
        mList.setAdapter(adapter);
        // The divider and the linear layout manager are fixed here, so subclasses cannot pick
        // another layout manager.
        mList.addItemDecoration(new DividerList(mContext, LinearLayoutManager.VERTICAL, 2));
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        title.setLeftImg(R.drawable.img_back_white);
        title.setLeftClick(new ClickListner() {
            @Override
            public void onClick() {
                BaseMutiListActivity.this.finish();
            }
        });
        // Requests page 0 while the loading animation runs.
        getData(index);
    }

    protected abstract void getData();
    protected abstract int setLayoutId(int itemType);
    protected abstract int setItemViewType(int position, Object o);
    protected abstract void convertItem(ViewHolder holder, T t, int position);
    protected abstract void updateUIOpt(int type, Object data);
    /**
     * Gets the type code only, not the failure message.
     */
    protected abstract void errorOpt(int type);
    protected abstract List<T> parseArray(Object data, int page);

    /**
     * Same fade as the two-argument stopAnim, with the list shown and loading hidden, also over
     * 2000 ms.
     */
    private void stopAnim() {
        mList.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                loading.setAlpha(value);
                mList.setAlpha(1.0f - value);
                if (value == 0) {
                    loading.setVisibility(View.GONE);
                    loadAnim.stop();
                }
            }
        });
        valueAnimator.start();
    }

    private void stopAnim(final View visitView, final View goneView) {
        visitView.setVisibility(View.VISIBLE);
        // Over 2000 ms, value runs from 1 to 0; goneView's alpha follows it and visitView's is 1
        // minus it, so when value is 0.25, goneView is at 0.25 and visitView at 0.75.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                goneView.setAlpha(value);
                visitView.setAlpha(1.0f - value);
                if (value == 0) {
                    goneView.setVisibility(View.GONE);
                    if (goneView == loading) loadAnim.stop();
                }
            }
        });
        valueAnimator.start();
    }

    @Override
    public void onSuccess(int type, Object data) {
        switch (type){
            case 2001:
                swipe.finishRefresh();
                swipe.finishLoadMore();
                // parseArray also receives the page index, so the subclass can treat pages
                // differently.
                List<T> list = parseArray(data, index);
                if(index == 0) {
                    // An empty page 0 shows the no-data view by fading out loading, and leaves
                    // mdatas and the adapter as they were.
                    if (list == null || list.size() == 0) {
                        nodata.setLoadTxt(R.string.no_data);
                        nodata.setOnClickListener(null);
                        stopAnim(nodata, loading);
                    } else {
                        mdatas.clear();
                        mdatas.addAll(list);
                        nodata.setVisibility(View.GONE);
                        // Loading fades only once; after it is gone, later refreshes just update
                        // the adapter.
                        if (loading.getVisibility() == View.VISIBLE) {
                            stopAnim(mList, loading);
                        }
                        adapter.update(mdatas);
                    }
                }else{
                    if(list == null || list.size() == 0){
                        ToastUtil.show(R.string.no_data);
                        swipe.setEnableAutoLoadMore(false);
                        // The empty page is asked for again on the next load-more.
                        index--;
                        break;
                    }else {
                        mdatas.addAll(list);
                        adapter.update(mdatas);
                        // A short later page stops automatic load-more but leaves manual load-more
                        // on; with 20 items a page, a reply of 7 stops auto-loading.
                        if(list.size() < BaseConst.pageNum){
                            swipe.setEnableAutoLoadMore(false);
                        }
                    }
                }
                LogUtil.e("count = " + mdatas.size());
                break;
            default:
                updateUIOpt(type, data);
                break;
        }
    }

    @Override
    public void onFail(final int type, String msg) {
        switch (type){
            case 2001:
                swipe.finishRefresh();
                swipe.finishLoadMore();
                // A failed later page steps index back, so the next load-more repeats it.
                if(index > 0){
                    index--;
                }else {
                    // On page 0 with items already shown, only a toast appears and the list stays;
                    // with nothing shown, the error view takes over with a retry click.
                    if (mdatas.size() > 0) {
                        ToastUtil.show(R.string.erro_data);
                    } else {
                        nodata.setLoadTxt(R.string.erro_data);
                        if (loading.getVisibility() == View.VISIBLE) {
                            stopAnim(nodata, loading);
                        }
                        nodata.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                index = 0;
                                // Retry resets to page 0, fades loading back in over the error
                                // view, restarts its drawable and requests again.
                                stopAnim(loading, nodata);
                                loadAnim = (AnimationDrawable) loading.getDrawable();
                                loadAnim.start();
                                getData(index);
                            }
                        });
                    }
                }
                break;
            default:
                errorOpt(type);
                break;
        }
    }

    /**
     * Keys as sent: "pagesize" carries BaseConst.pageNum and "pageindex" the 0-based page, so the
     * second page is pageindex=1. The subclass's getData() must send map.
     */
    private void getData(final int page){
        map.put("pagesize", String.valueOf(BaseConst.pageNum));
        map.put("pageindex", String.valueOf(page));
        getData();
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
}
