/*
 * Shows a card fetched from the server as two swipeable pages. onCreate reads the idcard extra,
 * posts it with request code 1011, and passes msgLay to a ServerPersenter call. When the 1011
 * response arrives, onSuccess builds both fragments from the same card and hands them to the pager
 * together with their two indicator dots.
 */
package com.bribedex.open.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import baseModule.activity.BaseHttpActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.open.R;
import com.bribedex.open.bean.CJZBean;
import com.bribedex.open.fragment.CJZCardFrag;
import com.bribedex.open.fragment.CJZCardFrag2;
import com.bribedex.open.globle.UrlGloble;
import com.bribedex.open.presenter.ServerPersenter;
import com.bribedex.open.utils.ToastUtil;
import com.bribedex.open.utils.WaterMarkUtile;
import com.bribedex.open.view.StateView;
import com.example.baselibrary.widget.MyViewPager;
import com.example.baselibrary.widget.TitleControl;

import java.util.ArrayList;
import java.util.List;

public class DZ_CJZActivity extends BaseHttpActivity {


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
    private String idcard;
    CJZBean.CJZCard card;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_viewpager);
        ButterKnife.bind(this);
        WaterMarkUtile.Watermark(mContext,(ImageView)findViewById(R.id.water_mark));
        idcard = getIntent().getStringExtra("idcard");


        // The inherited map is cleared so only idCard is sent. setClass(CJZBean.class) pairs with
        // the cast to CJZBean in onSuccess.
        map.clear();
        map.put("idCard", idcard);
        httpUtil.setClass(CJZBean.class);
        httpUtil.postJson(1011, UrlGloble.GetCJZUrl, map, true, getResources().getString(R.string.txt_loading),this);
        ServerPersenter presenter = new ServerPersenter(mContext);
        presenter.newGetNoticeToView(1201,9,"",msgLay);
    }

    @Override public void onSuccess(int requestCode, Object obj) {
        if (requestCode == 1011){
            card = ((CJZBean) obj).getResult();
            // Only the first page also receives idcard; the second is built from the card alone.
            CJZCardFrag cjzCardFrag = CJZCardFrag.newInstance(card,idcard);
            CJZCardFrag2 cjzCardFrag2 = CJZCardFrag2.newInstance(card);
            // Fragments and dots are appended in matching order, so index 0 pairs the first page
            // with point1 and index 1 pairs the second with point2. Each successful response
            // appends again, because these lists are never cleared.
            fragments.add(cjzCardFrag);
            fragments.add(cjzCardFrag2);
            points.add(point1);
            points.add(point2);
            viewpager.initView(fragments,points);
        }
    }

    /**
     * On failure nothing is added, so the pager stays empty; the message is shown.
     */
    @Override public void onFail(int requestCode, String erro) {
        ToastUtil.show(erro);
    }
}
