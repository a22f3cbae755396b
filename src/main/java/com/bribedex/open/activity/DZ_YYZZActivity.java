/*
 * Shows a set of business-licence cards in a swipeable pager, one CardFrag per card from the list
 * passed in the intent, with a row of page dots under it. A page-change listener keeps the status
 * bar under the pager in step with the card shown, starting with the first card. Below it one
 * extra line is added, and the notices for code 1201 are requested with the same message layout.
 */
package com.bribedex.open.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import baseModule.activity.BaseHttpActivity;

import com.bribedex.open.R;
import com.bribedex.open.bean.ExtraLine;
import com.bribedex.open.bean.YYZZBean;
import com.bribedex.open.presenter.ServerPersenter;
import com.bribedex.open.utils.WaterMarkUtile;
import com.bribedex.open.view.AddMsgView;
import com.bribedex.open.view.StateView;
import com.example.baselibrary.base.ClickListner;
import com.example.baselibrary.utils.DensityUtil;
import com.example.baselibrary.widget.MyViewPager;
import com.example.baselibrary.widget.TitleControl;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业执照: the cards come as the Serializable list extra "bean", one pager page (and one point)
 * per card, with the shown card's status, an extra row and the notices below.
 */
public class DZ_YYZZActivity extends BaseHttpActivity {
    TitleControl title;
    MyViewPager viewpager;
    LinearLayout llPoints;
    StateView stateView;
    LinearLayout msgLay;

    /**
     * fragments and points are filled in the same loop, so index i of each belongs to card i;
     * initView gets both lists.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<ImageView> points = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dz_yyzz);
        title = (TitleControl) findViewById(R.id.titleControl);
        viewpager = (MyViewPager) findViewById(R.id.myViewPager);
        llPoints = (LinearLayout) findViewById(R.id.ll_points);
        stateView = (StateView) findViewById(R.id.cardViewpager_state);
        msgLay = (LinearLayout) findViewById(R.id.cardViewpager_msg);
        WaterMarkUtile.Watermark(mContext, (ImageView) findViewById(R.id.water_mark));

        title.setTitleColor("营业执照", R.color.write);
        title.setLeftClick(new ClickListner() {
            @Override
            public void onClick() {
                finis();
            }
        });

        // Unchecked cast of the Serializable extra; the loop and cards.get(0) below expect a list
        // holding at least one card.
        final List<YYZZBean.YYZZCard> cards = (List<YYZZBean.YYZZCard>) getIntent().getSerializableExtra("bean");
        // Dot size and spacing in px: 8dp squares with 4dp on each side, so neighbouring dots sit
        // 8dp apart.
        int size = DensityUtil.dip2px(mContext, 8);
        int margin = DensityUtil.dip2px(mContext, 4);
        for (YYZZBean.YYZZCard card : cards) {
            fragments.add(CardFrag.newInstance(card));
            ImageView point = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            llPoints.addView(point, params);
            points.add(point);
        }
        viewpager.initView(fragments, points);
        // The status block follows the card shown.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is the pager index, which matches the card index because the fragments
                // were added in cards order.
                showState(cards.get(position));
            }
        });
        // The listener reacts only to later page changes, so the first card's status is set here
        // directly.
        showState(cards.get(0));

        List<ExtraLine> list = new ArrayList<>();
        list.add(new ExtraLine("营业执照变更申请", "", ""));
        // The extra line goes into msgLay first; the notice request below is handed the same
        // layout.
        AddMsgView.addExtra(mContext, msgLay, list);
        new ServerPersenter(mContext).newGetNoticeToView(1201, 10, "", msgLay);
    }

    /**
     * Fills the first and third columns of the status bar; the middle one stays hidden because
     * setMiddleState is not called.
     */
    private void showState(YYZZBean.YYZZCard card) {
        stateView.setFirst("状态", card.getState());
        stateView.setthree("营业期限", card.getYYQX());
    }

    @Override
    public void onSuccess(int requestCode, Object obj) {

    }

    @Override
    public void onFail(int requestCode, String erro) {

    }

    /**
     * One business licence: name, credit code, type, legal representative, address and founding
     * date.
     */
    public static class CardFrag extends Fragment {

        /**
         * The card travels in the fragment's arguments under "bean", so a fragment re-created by
         * the system still finds it.
         */
        public static CardFrag newInstance(YYZZBean.YYZZCard card) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", card);
            CardFrag frag = new CardFrag();
            frag.setArguments(bundle);
            return frag;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.item_yyzz_card, null);
            // Reads back the card that newInstance stored under the same key.
            YYZZBean.YYZZCard card = (YYZZBean.YYZZCard) getArguments().getSerializable("bean");
            ((TextView) view.findViewById(R.id.tv_name)).setText(card.getMC());
            ((TextView) view.findViewById(R.id.tv_code)).setText(card.getXYDM());
            ((TextView) view.findViewById(R.id.tv_type)).setText(card.getLX());
            ((TextView) view.findViewById(R.id.tv_person)).setText(card.getFDDBR());
            ((TextView) view.findViewById(R.id.tv_address)).setText(card.getZZ());
            ((TextView) view.findViewById(R.id.tv_date)).setText(card.getCLRQ());
            return view;
        }
    }
}
