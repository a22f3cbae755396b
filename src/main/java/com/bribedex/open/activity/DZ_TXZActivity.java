/*
 * Displays one card passed under "bean", in one of two forms chosen by the Intent int "type",
 * which defaults to 6. Type 6 reads XM, YXQZ and QFDD and uses one background. Any other type
 * reads ZWXM, ZJYXQZ and GJDQ with another background. The fields both forms share are filled
 * after the branch. updateExtra builds type-specific extra lines and notices, and runs again after
 * a Refresh_code result. The header image is requested last from LoadImgPresenter, using the type
 * and the logged-in id card.
 */
package com.bribedex.open.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import baseModule.activity.BaseHttpActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.bean.ExtraLine;
import com.bribedex.open.bean.TXZBean;
import com.bribedex.open.globle.ReqCodeGloble;
import com.bribedex.open.presenter.LoadImgPresenter;
import com.bribedex.open.presenter.ServerPersenter;
import com.bribedex.open.utils.ControlUtil;
import com.bribedex.open.utils.WaterMarkUtile;
import com.bribedex.open.view.AddMsgView;
import com.bribedex.open.view.StateView;
import com.example.baselibrary.base.ClickListner;
import com.example.baselibrary.widget.TitleControl;

import java.util.ArrayList;
import java.util.List;

public class DZ_TXZActivity extends BaseHttpActivity {
    @BindView(R.id.title)
    TitleControl title;
    @BindView(R.id.txz_cardlay)
    RelativeLayout cardLay;
    @BindView(R.id.txz_name)
    TextView name;
    @BindView(R.id.txz_title)
    TextView zjTitle;
    @BindView(R.id.txz_name_value)
    TextView nameValue;
    @BindView(R.id.txz_no)
    TextView no;
    @BindView(R.id.txz_header)
    ImageView header;
    @BindView(R.id.txz_birth_value)
    TextView birthDay;
    @BindView(R.id.txz_sex_value)
    TextView sex;
    @BindView(R.id.txz_endDate_value)
    TextView endDate;
    @BindView(R.id.txz_address_value)
    TextView address;
    @BindView(R.id.txz_state)
    StateView stateView;
    @BindView(R.id.txz_msg)
    LinearLayout msgLay;
    private TXZBean.TXZCard card;
    private int type;
    private MyApplication app;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dz_txz);
        ButterKnife.bind(this);
        WaterMarkUtile.Watermark(mContext,(ImageView) findViewById(R.id.water_mark));

        app = MyApplication.getApp();
        card = (TXZBean.TXZCard) getIntent().getSerializableExtra("bean");
        // A missing extra falls back to 6 and so takes the first branch; for example, type 7 takes
        // the else branch.
        type = getIntent().getIntExtra("type",6);
        title.setLeftClick(new ClickListner() {
            @Override
            public void onClick() {
                finis();
            }
        });

        // zjTitle is set only in this branch; for other types it keeps whatever text the layout
        // gives it.
        if(type == 6){
            title.setTitle("港澳通行证");
            zjTitle.setText("港澳通行证");
            name.setText(card.getXM());
            cardLay.setBackgroundResource(R.mipmap.dzbg_gatxz);
            // Every hyphen in the end value becomes a dot. A null value would throw a
            // NullPointerException here, and the same holds for ZJYXQZ in the other branch.
            endDate.setText(card.getYXQZ().replaceAll("-","."));
            address.setText(card.getQFDD());
            stateView.setFirst("状态",ControlUtil.isLater(card.getYXQZ())?"正常" : "已过期");
            stateView.setthree("下次检验日期",card.getYXQZ());
        }else{
            title.setTitle("往来台湾通行证");
            name.setText(card.getZWXM());
            cardLay.setBackgroundResource(R.mipmap.dzbg_twtxz);
            endDate.setText(card.getZJYXQZ().replaceAll("-","."));
            address.setText(card.getGJDQ());
            stateView.setFirst("状态",ControlUtil.isLater(card.getZJYXQZ())?"正常" : "已过期");
            stateView.setthree("下次检验日期",card.getZJYXQZ());
        }

        no.setText(card.getZJHM());
        // String concatenation joins the two fields with a comma, and a null field appears as the
        // text "null".
        nameValue.setText(card.getYWX()+","+card.getYWM());
        sex.setText(card.getXB());
        birthDay.setText(card.getCSRQ());
        updateExtra();

        // The type, the header view and the id card from the application object obtained above are
        // all passed to the presenter that fills the header image.
        new LoadImgPresenter(mContext).getImgUrl(type,header,app.getLoginIdCard());
    }

    @Override
    public void onSuccess(int code, Object data) {

    }

    @Override
    public void onFail(int code, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK&& requestCode == ReqCodeGloble.Refresh_code){
            isUpdate = true;
            updateExtra();
        }
    }

    /**
     * The layout is cleared first so a redraw doesn't duplicate rows. Each type adds exactly two
     * extra lines, and the same type value is passed as the notice argument, for example 6 for the
     * first form.
     */
    private void updateExtra() {
        msgLay.removeAllViews();
        List<ExtraLine> list = new ArrayList<>();
        if(type == 6){
            list.add(new ExtraLine("往来港澳通行证签注申请","",""));
            list.add(new ExtraLine("内地居民赴港澳团队旅游签注申请","",""));
        }else{
            list.add(new ExtraLine("往来台湾通行证签注申请","",""));
            list.add(new ExtraLine("内地居民赴台湾团队旅游签注申请","",""));
        }
        AddMsgView.addExtra(mContext,msgLay,list);
        new ServerPersenter(mContext).newGetNoticeToView(1201,type,"",msgLay);


    }
}
