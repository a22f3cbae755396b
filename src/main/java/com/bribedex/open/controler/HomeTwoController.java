/*
 * Lays out the home-screen tiles from HomeItemModel entries and sends taps on them to the matching
 * card screen. getList builds the fixed tile sequence. controler is called once per tile with a
 * ViewHolder: it sets the title, icon, background and count badge by the model's type, then
 * installs a click listener that builds and starts the target activity. The HomeBean in the bean
 * field supplies the card lists and counts for types 4, 5, 6, 7 and 10, so setBean must run before
 * those tiles are bound or tapped while they have a card. showDialog is a separate prompt that
 * leads to GureLockActivity.
 */
package com.bribedex.open.controler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribedex.open.R;
import com.bribedex.open.activity.DZ_HZActivity;
import com.bribedex.open.activity.DZ_JSZActivity;
import com.bribedex.open.activity.DZ_JZZActivity;
import com.bribedex.open.activity.DZ_TXZActivity;
import com.bribedex.open.activity.DZ_XSZActivity;
import com.bribedex.open.activity.DZ_YYZZActivity;
import com.bribedex.open.activity.GureLockActivity;
import com.bribedex.open.activity.MainTwoActivity;
import com.bribedex.open.bean.HZBean;
import com.bribedex.open.bean.HomeBean;
import com.bribedex.open.bean.HomeItemModel;
import com.bribedex.open.bean.JZZBean;
import com.bribedex.open.bean.TXZBean;
import com.bribedex.open.bean.YYZZBean;
import com.bribedex.open.globle.ReqCodeGloble;
import com.bribedex.open.view.ResultDialog;
import com.example.baselibrary.base.ViewHolder;
import com.example.baselibrary.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.BaiduVerify.FaceLivenessExpActivity;

public class HomeTwoController {

    /**
     * Shared by binding and by the click listeners. The listeners read it at tap time, not at bind
     * time, so a later setBean changes what a tap opens. Null here makes any card-holding tile of
     * types 4 to 10 throw NullPointerException.
     */
    private HomeBean bean;

    public HomeBean getBean() {
        return bean;
    }

    public void setBean(HomeBean bean) {
        this.bean = bean;
    }

    /**
     * Precondition: mContext must be a MainTwoActivity, because the click listener casts it to
     * start the detail screen for a result.
     */
    public void controler(final Context mContext, ViewHolder cHolder,
                          final HomeItemModel model, final int position) {
        RelativeLayout homeBg = cHolder.getView(R.id.maintwo_bg);
        TextView num = cHolder.getView(R.id.mainmaintwo_num);
        TextView title = cHolder.getView(R.id.mainmaintwo_name);
        ImageView dimg = cHolder.getView(R.id.mainmaintwo_logo);
        // type selects both the look set below and the target chosen in the click listener. Values
        // other than 1 to 7 and 10 leave the title, icon and text color as the holder already had
        // them.
        final int type = model.getType();
        // These two are reset on every bind, so a badge or background set by an earlier call on
        // the same holder does not carry over. The cases below only override them.
        num.setVisibility(View.GONE);
        homeBg.setBackgroundResource(R.color.write);
        switch (type) {
            case 1:
                title.setText("电子身份证");
                // Only this type's no-card branch greys the whole tile background. The other types
                // show the no-card state through a grey icon alone, on the white background set
                // above.
                if (model.isHasCard()) {
                    title.setTextColor(mContext.getResources().getColor(R.color.txt_black));
                    dimg.setImageResource(R.mipmap.im_id_card_no);
                } else {
                    title.setTextColor(mContext.getResources().getColor(R.color.txt_black));
                    dimg.setImageResource(R.mipmap.im_id_card_gray);
                    homeBg.setBackgroundResource(R.drawable.shape_home_item_grey);
                }
                break;
            case 2:
                title.setText("电子驾驶证");
                if (model.isHasCard()) {
                    title.setTextColor(mContext.getResources().getColor(R.color.txt_black));
                    dimg.setImageResource(R.mipmap.im_driving_license_no);
                } else {
                    title.setTextColor(mContext.getResources().getColor(R.color.txt_black));
                    dimg.setImageResource(R.mipmap.im_driving_license_gray);
                }

                break;
            case 3:
                title.setText("电子行驶证");
                if (model.isHasCard()) {
                    title.setTextColor(mContext.getResources().getColor(R.color.txt_black));
                    dimg.setImageResource(R.mipmap.im_driving_l_no);
                } else {
                    title.setTextColor(mContext.getResources().getColor(R.color.txt_black));
                    dimg.setImageResource(R.mipmap.im_driving_l_gray);
                }
                break;
            case 4:
                title.setText("电子居住证");
                title.setTextColor(mContext.getResources().getColor(R.color.txt_black));
                if (model.isHasCard()) {
                    homeBg.setBackgroundResource(R.mipmap.homebg_jzz);
                    dimg.setImageResource(R.mipmap.im_residence_no);
                    // Needs bean set and a non-empty card list: for size 0, get(size-1) becomes
                    // get(-1) and throws IndexOutOfBoundsException. The same holds for types 5, 6,
                    // 7 and 10 below.
                    JZZBean jzz = bean.getResult().getJzz();
                    int size = jzz.getList().size();
                    JZZBean.JZZCard card =jzz.getList().get(size-1);
                    // The badge is made visible only for a positive count; it is hidden above otherwise.
                    if (jzz.getNum() > 0) {
                        num.setVisibility(View.VISIBLE);
                        // String.valueOf is required because setText(int) would treat the number
                        // as a string resource id and fail. For example, getNum() 3 shows "3".
                        num.setText(String.valueOf(jzz.getNum()));
                    }
                } else {
                    dimg.setImageResource(R.mipmap.im_residence_gray);
                }
                break;
            case 5:
                title.setText("电子护照");
                title.setTextColor(mContext.getResources().getColor(R.color.txt_black));
                if (model.isHasCard()) {
                    homeBg.setBackgroundResource(R.mipmap.homebg_hz);
                    dimg.setImageResource(R.mipmap.im_passport_no);
                    // Same pattern as type 4, reading the group from getPthz. The badge count
                    // comes from getNum, not from the list size, so a list of 2 with getNum() 0
                    // shows no badge.
                    HZBean hz = bean.getResult().getPthz();
                    int size = hz.getList().size();
                    HZBean.HZCard card = hz.getList().get(size-1);
                    if (hz.getNum() > 0) {
                        num.setVisibility(View.VISIBLE);
                        num.setText(String.valueOf(hz.getNum()));
                    }
                } else {
                    dimg.setImageResource(R.mipmap.im_passport_gray);
                }
                break;
            case 6:
                title.setText("港澳通行证");
                title.setTextColor(mContext.getResources().getColor(R.color.txt_black));
                if (model.isHasCard()) {
                    homeBg.setBackgroundResource(R.mipmap.homebg_ga);
                    dimg.setImageResource(R.mipmap.im_exit_and_entry_progerss__no);
                    // Types 6 and 7 both use the TXZBean shape but read different groups
                    // (getWlgatxz here, getDljmwltwtxz for type 7), so their badges count
                    // separately.
                    TXZBean txz = bean.getResult().getWlgatxz();
                    int size = txz.getList().size();
                    TXZBean.TXZCard card =txz.getList().get(size-1);
                    if (txz.getNum() > 0) {
                        num.setVisibility(View.VISIBLE);
                        num.setText(String.valueOf(txz.getNum()));
                    }
                } else {
                    dimg.setImageResource(R.mipmap.im_exit_and_entry_progerss_search_gray);
                }
                break;
            case 7:
                title.setText("台湾通行证");
                title.setTextColor(mContext.getResources().getColor(R.color.txt_black));
                if (model.isHasCard()) {
                    homeBg.setBackgroundResource(R.mipmap.homebg_tw);
                    dimg.setImageResource(R.mipmap.im_taiwan_permit_no);
                    TXZBean txz = bean.getResult().getDljmwltwtxz();
                    int size = txz.getList().size();
                    TXZBean.TXZCard card =txz.getList().get(size-1);
                    if (txz.getNum() > 0) {
                        num.setVisibility(View.VISIBLE);
                        num.setText(String.valueOf(txz.getNum()));
                    }

                } else {
                    dimg.setImageResource(R.mipmap.im_taiwan_permit_gray);
                }
                break;
            case 10:
                title.setText("电子户口簿");
                if (model.isHasCard()) {
                    // Only this type changes the title color between branches: txt_hz with a card,
                    // txt_black without. Both branches must set it, because the color is not reset
                    // at the top of the method.
                    title.setTextColor(mContext.getResources().getColor(R.color.txt_hz));
                    homeBg.setBackgroundResource(R.mipmap.homelogo_yyzz);
                    dimg.setImageResource(R.mipmap.im_account_no);

                    YYZZBean yyzz = bean.getResult().getYyzz();
                    int size = yyzz.getList().size();
                    YYZZBean.YYZZCard card = yyzz.getList().get(size - 1);
                    if (yyzz.getNum() > 0) {
                        num.setVisibility(View.VISIBLE);
                        num.setText(String.valueOf(yyzz.getNum()));
                    }
                } else {
                    title.setTextColor(mContext.getResources().getColor(R.color.txt_black));
                    dimg.setImageResource(R.mipmap.im_account_gray);
                }
                break;
        }
        // A listener is installed on every bind and replaces any earlier one on the same view. It
        // captures this bind's model, type and mContext.
        homeBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Tiles whose model has no card ignore taps, and no intent is built for them.
                if (!model.isHasCard()) {
                    return;
                }
                Intent goIntent = null;
                switch (type) {
                    case 1:
                        // Type 1 opens the face-liveness screen rather than a card screen, passing
                        // fromType 2 and detailFlag 1 as int extras.
                        goIntent = new Intent(mContext, FaceLivenessExpActivity.class);
                        goIntent.putExtra("fromType", 2);
                        goIntent.putExtra("detailFlag", 1);
                        break;
                    case 2:
                        goIntent = new Intent(mContext, DZ_JSZActivity.class);
                        break;
                    case 3:
                        goIntent = new Intent(mContext, DZ_XSZActivity.class);
                        break;
                    case 4:
                        goIntent = new Intent(mContext, DZ_JZZActivity.class);
                        // Detail screens for types 4 to 7 receive the group's first card under
                        // "bean", so the list must also be non-empty at tap time.
                        JZZBean.JZZCard jzzCard = bean.getResult().getJzz().getList().get(0);
                        goIntent.putExtra("bean", jzzCard);
                        break;
                    case 5:
                        goIntent = new Intent(mContext, DZ_HZActivity.class);
                        HZBean.HZCard hzcard = bean.getResult().getPthz().getList().get(0);
                        goIntent.putExtra("bean", hzcard);
                        break;
                    case 6:
                        // Types 6 and 7 open the same activity. They differ only by the "type"
                        // extra (6 or 7) and by the group the passed card comes from.
                        goIntent = new Intent(mContext, DZ_TXZActivity.class);
                        goIntent.putExtra("type", 6);
                        TXZBean.TXZCard txzcard = bean.getResult().getWlgatxz().getList().get(0);
                        goIntent.putExtra("bean", txzcard);
                        break;
                    case 7:
                        goIntent = new Intent(mContext, DZ_TXZActivity.class);
                        goIntent.putExtra("type", 7);
                        TXZBean.TXZCard twcard = bean.getResult().getDljmwltwtxz().getList().get(0);
                        goIntent.putExtra("bean", twcard);
                        break;
                    case 10:
                        goIntent = new Intent(mContext, DZ_YYZZActivity.class);
                        // Type 10 passes the whole list rather than one card. The Serializable
                        // cast succeeds only if the list object the bean returns implements
                        // Serializable; otherwise the tap throws ClassCastException.
                        List<YYZZBean.YYZZCard> yyzzCs = bean.getResult().getYyzz().getList();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", (Serializable) yyzzCs);
                        goIntent.putExtras(bundle);
                        break;
                }
                ((MainTwoActivity) mContext).startActivityForResult(goIntent, ReqCodeGloble.Refresh_code);
            }
        });
    }

    /**
     * Builds a non-cancelable two-button ResultDialog whose text is the no_Gurepsw string. The
     * left button only dismisses it. The right button starts GureLockActivity with type 0 through
     * mContext and then dismisses it.
     */
    public void showDialog(final Context mContext) {
        final ResultDialog dialog = new ResultDialog(mContext);
        dialog.setContent(mContext.getString(R.string.no_Gurepsw));
        dialog.setCancelable(false);
        dialog.setLeftClick("取消", new ResultDialog.ClickLister() {
            @Override
            public void OnClick() {
                dialog.dismiss();
            }
        });
        dialog.setRightClick("去设置", new ResultDialog.ClickLister() {
            @Override
            public void OnClick() {
                Intent intent = new Intent(mContext, GureLockActivity.class);
                intent.putExtra("type", 0);
                mContext.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns a new list on each call, always eight items in fixed order. Types 1, 2 and 3 are
     * built with true, followed by 4, 5, 6, 7 and 10 built with false. The log line therefore
     * prints 8.
     */
    public List<HomeItemModel> getList() {
        List<HomeItemModel> initList = new ArrayList<>();
        List<HomeItemModel> GATlist = new ArrayList<>();
        initList.add(new HomeItemModel(1, true));
        initList.add(new HomeItemModel(2, true));
        initList.add(new HomeItemModel(3, true));
        GATlist.add(new HomeItemModel(4, false));
        GATlist.add(new HomeItemModel(5, false));
        GATlist.add(new HomeItemModel(6, false));
        GATlist.add(new HomeItemModel(7, false));
        GATlist.add(new HomeItemModel(10, false));
        initList.addAll(GATlist);
        LogUtil.e("=====" + initList.size());
        return initList;
    }
}
