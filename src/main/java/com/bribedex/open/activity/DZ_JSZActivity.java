/*
 * Shows the electronic driving licence for the logged-in user. onCreate posts cardInfo/allInfo
 * with type 2 and loads the notice list. onSuccess either fills a two-page pager and the status
 * bar (points, licence state, next review date) or shows a blocking dialog when the licence is not
 * ready. A refresh result loads the notices again but does not fetch the licence again.
 */
package com.bribedex.open.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import baseModule.activity.BaseHttpActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.bean.HomeBean;
import com.bribedex.open.bean.JSZBean;
import com.bribedex.open.fragment.JSZFrag;
import com.bribedex.open.fragment.JSZFrag1;
import com.bribedex.open.globle.ReqCodeGloble;
import com.bribedex.open.presenter.ServerPersenter;
import com.bribedex.open.utils.WaterMarkUtile;
import com.bribedex.open.view.HintDialog;
import com.bribedex.open.view.StateView;
import com.example.baselibrary.base.ClickListner;
import com.example.baselibrary.utils.LogUtil;
import com.example.baselibrary.widget.MyViewPager;
import com.example.baselibrary.widget.TitleControl;

import java.util.ArrayList;
import java.util.List;

public class DZ_JSZActivity extends BaseHttpActivity {
    @BindView(R.id.cardViewpager_title)
    TitleControl title;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.point1)
    ImageView point1;
    @BindView(R.id.point2)
    ImageView point2;
    @BindView(R.id.cardViewpager_state)
    StateView stateView;
    @BindView(R.id.cardViewpager_msg)
    LinearLayout msgLay;

    List<Fragment> fragments = new ArrayList<>();
    List<ImageView> points = new ArrayList<>();
    JSZBean.JSZCard card;
    MyApplication app;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_viewpager);
        ButterKnife.bind(this);
        WaterMarkUtile.Watermark(mContext, ((ImageView) findViewById(R.id.water_mark)));
        // Back only calls finis(), unlike the ID card screen, which opens MainTwoActivity first.
        title.setLeftClick(new ClickListner() {
            @Override
            public void onClick() {
                finis();
            }
        });
        app = MyApplication.getApp();
        title.setTitleColor("电子驾驶证", R.color.write);
        map.clear();
        map.put("idCard", app.getLoginIdCard());
        // Type 2 selects the licence data. onSuccess reads it from getJsz(), not getSfz().
        map.put("type", 2);
        httpUtil.setClass(HomeBean.class);
        httpUtil.postJson(2001, "cardInfo/allInfo", map, true, "加载中...", this);
        // Called once on creation and again after a refresh, so the notice area is built the same
        // way both times.
        updateExtra();
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        HomeBean bean = (HomeBean) response;
        // Takes the first licence entry, so the jsz list must contain at least one item.
        card = bean.getResult().getJsz().getList().get(0);
        // A null name means the licence is not ready. sfzCode 1, 2 or 3 picks the dialog text; any
        // other code shows nothing and leaves the pager empty.
        if (card.getXM() == null) {
            switch (card.getSfzCode()) {
                case 1:
                    showDialog(this, "证件信息不存在");
                    break;
                case 2:
                    showDialog(this, "首次申领需要1-5分钟生成，请稍后再试");
                    break;
                case 3:
                    showDialog(this, "证照生成异常，请重试");
                    break;
            }
        } else {
            JSZFrag fragemnt = JSZFrag.newInstance(card);
            JSZFrag1 fragment1 = JSZFrag1.newInstance(card);
            fragments.add(fragemnt);
            fragments.add(fragment1);
            points.add(point1);
            points.add(point2);
            // Pages and points are added in pairs before initView, so the pager gets two pages and
            // two matching indicators.
            viewpager.initView(fragments, points);

            // The three status slots show the accumulated points, the licence state and the
            // validity end date, which is labelled as the next review time.
            stateView.setFirst("累计积分", card.getJFXX());
            stateView.setMiddleState("状态", card.getJSZZT());
            stateView.setthree("下一次审验时间", card.getYXQZ());
        }

    }

    @Override
    public void onFail(int requestCode, String error) {
        // A failed request is only logged. The pager stays empty and no dialog is shown.
        LogUtil.e("onFail=======" + error);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ReqCodeGloble.Refresh_code) {
                isUpdate = true;
                // Only a RESULT_OK reply to Refresh_code sets isUpdate and reloads the notices.
                updateExtra();
            }

        }
    }

    private void updateExtra() {
        // Old notice views are removed before the new load, so a refresh does not add a second
        // copy under the first.
        msgLay.removeAllViews();
        ServerPersenter serverPersenter = new ServerPersenter(mContext);
        // Request code 1201 with card type 2 fetches the licence notices into msgLay.
        serverPersenter.newGetNoticeToView(1201, 2, "", msgLay);
    }

    /**
     * The dialog cannot be cancelled. Its confirm button opens MainTwoActivity, finishes this
     * activity and then dismisses itself.
     */
    public void showDialog(Context context, String message) {
        final HintDialog dialog = new HintDialog(context, message);
        dialog.setContent(message);
        dialog.setCancelable(false);
        dialog.setRightClick("确定", new HintDialog.ClickLister() {
            @Override
            public void OnClick() {
                Intent intent = new Intent(DZ_JSZActivity.this, MainTwoActivity.class);
                startActivity(intent);
                finish();
                dialog.dismiss();

            }
        });
        dialog.show();
    }


}
