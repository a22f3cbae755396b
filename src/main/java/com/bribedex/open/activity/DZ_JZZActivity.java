/*
 * Displays the card object passed in the launching Intent under "bean". The screen has a title bar
 * whose back button closes it, a two-page pager with two indicator dots, a status row built from
 * the card's YXQ_Z value, and an area of extra lines and notices in msgLay. onCreate builds all of
 * this once. onActivityResult rebuilds only the extras and notices area, after a successful
 * Refresh_code result.
 */
package com.bribedex.open.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import baseModule.activity.BaseHttpActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.open.R;
import com.bribedex.open.bean.ExtraLine;
import com.bribedex.open.bean.JZZBean;
import com.bribedex.open.fragment.JZZFrag;
import com.bribedex.open.fragment.JZZFrag1;
import com.bribedex.open.globle.ReqCodeGloble;
import com.bribedex.open.presenter.ServerPersenter;
import com.bribedex.open.utils.ControlUtil;
import com.bribedex.open.utils.WaterMarkUtile;
import com.bribedex.open.view.AddMsgView;
import com.bribedex.open.view.StateView;
import com.example.baselibrary.base.ClickListner;
import com.example.baselibrary.widget.MyViewPager;
import com.example.baselibrary.widget.TitleControl;

import java.util.ArrayList;
import java.util.List;

public class DZ_JZZActivity extends BaseHttpActivity{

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
    /**
     * These two lists are filled in step, so page 0 goes with point1 and page 1 with point2 when
     * both are handed to initView.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<ImageView> points = new ArrayList<>();
    private String idcard;
    JZZBean.JZZCard card;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_viewpager);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout and stay null until then.
        ButterKnife.bind(this);
        WaterMarkUtile.Watermark(mContext,(ImageView) findViewById(R.id.water_mark));

        title.setTitleColor("居住证",R.color.write);
        title.setLeftClick(new ClickListner() {
            @Override
            public void onClick() {
                finis();
            }
        });
        // The card must be present: card.getYXQ_Z() is called below without a null check, so a
        // launch without "bean" fails in onCreate.
        card = (JZZBean.JZZCard) getIntent().getSerializableExtra("bean");
        JZZFrag frag = JZZFrag.newInstance(card,idcard);
        JZZFrag1 frag1 = JZZFrag1.newInstance();
        fragments.add(frag);
        fragments.add(frag1);
        points.add(point1);points.add(point2);

        viewpager.initView(fragments,points);

        // ControlUtil.isLater on the card's end value picks one of two status labels, and the same
        // raw value fills the third field.
        stateView.setFirst("状态", ControlUtil.isLater(card.getYXQ_Z())?"正常" : "已过期");
        stateView.setthree("下次检验日期",card.getYXQ_Z());

        updateExtra();
    }

    /**
     * Both HTTP callbacks are empty, since this class makes no httpUtil request of its own.
     */
    @Override
    public void onSuccess(int code, Object data) {

    }

    @Override
    public void onFail(int code, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for Refresh_code triggers a redraw. The inherited isUpdate flag is set
        // before the extras are rebuilt.
        if(resultCode == RESULT_OK&& requestCode == ReqCodeGloble.Refresh_code){
            isUpdate = true;
            updateExtra();
        }
    }

    /**
     * The layout is cleared first, so repeated calls don't stack duplicate rows. Each call adds
     * one fixed extra line, then asks ServerPersenter to append notices for 1201 with type 4 and
     * an empty third argument into the same layout.
     */
    private void updateExtra() {
        msgLay.removeAllViews();
        List<ExtraLine> list = new ArrayList<>();
        list.add(new ExtraLine("暂住证延续申请","",""));
        AddMsgView.addExtra(mContext,msgLay,list);
        new ServerPersenter(mContext).newGetNoticeToView(1201,4,"",msgLay);

    }
}
