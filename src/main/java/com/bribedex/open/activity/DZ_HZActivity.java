/*
 * Displays passport details from a card object passed in the intent, with an extra action list and
 * further rows below them. onCreate fills every text field directly from the card, sets the status
 * lines, builds the extra list and loads the header image. onActivityResult rebuilds only the
 * extra list, and only when a launched screen returns RESULT_OK with the refresh code.
 */
package com.bribedex.open.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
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
import com.bribedex.open.bean.HZBean;
import com.bribedex.open.globle.ReqCodeGloble;
import com.bribedex.open.presenter.LoadImgPresenter;
import com.bribedex.open.presenter.ServerPersenter;
import com.bribedex.open.utils.ControlUtil;
import com.bribedex.open.utils.FormatUtil;
import com.bribedex.open.utils.WaterMarkUtile;
import com.bribedex.open.view.AddMsgView;
import com.bribedex.open.view.StateView;
import com.example.baselibrary.base.ClickListner;
import com.example.baselibrary.widget.TitleControl;

import java.util.ArrayList;
import java.util.List;

public class DZ_HZActivity extends BaseHttpActivity {

    @BindView(R.id.title)
    TitleControl title;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.line_msg)
    LinearLayout lineMsg;
    @BindView(R.id.line_content)
    RelativeLayout lineContent;
    @BindView(R.id.txt_mingzi)
    TextView txtMingzi;
    @BindView(R.id.txt_id_21)
    TextView txtId21;
    @BindView(R.id.txt_mingziyinwen)
    TextView txtMingziyinwen;
    @BindView(R.id.txt_id_22)
    TextView txtId22;
    @BindView(R.id.txt_huzhaohaoma)
    TextView txtHuzhaohaoma;
    @BindView(R.id.txt_id_92)
    TextView txtId92;
    @BindView(R.id.txt_xingbie)
    TextView txtXingbie;
    @BindView(R.id.txt_id_93)
    TextView txtId93;
    @BindView(R.id.txt_guoji)
    TextView txtGuoji;
    @BindView(R.id.txt_chushengdidian)
    TextView txtChushengdidian;
    @BindView(R.id.txt_id_52)
    TextView txtId52;
    @BindView(R.id.txt_qianfadidian)
    TextView txtQianfadidian;
    @BindView(R.id.txt_chushengriqi)
    TextView txtChushengriqi;
    @BindView(R.id.txt_qianfariqi)
    TextView txtQianfariqi;
    @BindView(R.id.txt_youxiaoqizhi)
    TextView txtYouxiaoqizhi;
    @BindView(R.id.txz_state)
    StateView txzState;
    @BindView(R.id.txt_qianfajiguan)
    TextView txtQianfajiguan;
    @BindView(R.id.txz_msg)
    LinearLayout msgLay;

    private MyApplication app;
    private HZBean.HZCard card;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dz_hz);
        ButterKnife.bind(this);
        WaterMarkUtile.Watermark(mContext,(ImageView)findViewById(R.id.water_mark));
        app = MyApplication.getApp();
        // The intent must carry the card under "bean"; the lines below read it without a null
        // check.
        card = (HZBean.HZCard) getIntent().getSerializableExtra("bean");
        title.setLeftClick(new ClickListner() {
            @Override public void onClick() {
                finis();
            }
        });
        txtMingzi.setText(card.getXM());
        txtChushengdidian.setText(card.getCSDD());
        // The English surname and given name are joined with a comma and no space, e.g. ZHANG and
        // SAN give ZHANG,SAN.
        txtMingziyinwen.setText(card.getYWX() + "," + card.getYWM());
        txtHuzhaohaoma.setText(card.getHZHM());
        txtXingbie.setText(card.getXB());
        txtGuoji.setText(card.getGJ());
        txtQianfadidian.setText(card.getQFDD());
        txtChushengriqi.setText(FormatUtil.timeformat("yyyy-M-d", card.getCSRQ()));
        txtQianfariqi.setText(FormatUtil.timeformat("yyyy-M-d", card.getQFRQ()));
        txtYouxiaoqizhi.setText(FormatUtil.timeformat("yyyy-M-d", card.getYXQZ()));
        // The status reads 正常 when isLater returns true for the expiry value and 已过期 otherwise.
        // The third state line shows that same expiry value raw, without the date formatting used
        // above.
        txzState.setFirst("状态", ControlUtil.isLater(card.getYXQZ()) ? "正常" : "已过期");
        txzState.setthree("下次检验日期", card.getYXQZ());
        // The fixed issuing authority is given in Chinese and English, split onto two lines by the
        // <br/> that Html.fromHtml renders.
        txtQianfajiguan.setText(Html.fromHtml("公安部出入境管理局<br/>MPS Exit & Entry Administration"));

        updateExtra();
        LoadImgPresenter presenter = new LoadImgPresenter(mContext);
        // The photo is requested with the logged-in user's id card from MyApplication, not with
        // any value from the passport card.
        presenter.getImgUrl(1, imgHead, app.getLoginIdCard());
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            // Only RESULT_OK with Refresh_code rebuilds the extra list; the fields filled from the
            // card are not reloaded.
            if (requestCode == ReqCodeGloble.Refresh_code){
                isUpdate = true;
                updateExtra();
            }
        }
    }

    // 设置拓展证件
    private void updateExtra() {
        // Clearing msgLay first keeps repeated calls, from onCreate and from each refresh, from
        // stacking duplicate rows.
        msgLay.removeAllViews();
        List<ExtraLine> extraLines = new ArrayList<>();
        // One fixed entry, 护照换发申请 with empty second and third values, is added before
        // newGetNoticeToView(1201, 5, ...) is called on the same layout.
        extraLines.add(new ExtraLine("护照换发申请", "", ""));
        AddMsgView.addExtra(mContext, msgLay, extraLines);
        ServerPersenter presenter = new ServerPersenter(mContext);
        presenter.newGetNoticeToView(1201,5,"",msgLay);
    }

    /**
     * No request in this class passes the activity as callback, so both handlers are left empty.
     */
    @Override public void onSuccess(int requestCode, Object obj) {

    }

    @Override public void onFail(int requestCode, String erro) {

    }

}
