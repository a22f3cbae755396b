/*
 * Keeps one HomeBean whose result groups the document types, and binds a home list row from it for
 * a given type. setBean stores the first bean outright. Later beans are merged into that first
 * result part by part, and old parts are kept wherever the new one is null. controler fills the
 * row's title, masked number, colours, images and count badge from the chosen part. It then sets a
 * click listener that reads the stored bean again when tapped and starts the matching detail
 * activity for a result. Because the listener reads the field at tap time, a merge after binding
 * changes what the tap sends.
 */
package com.bribedex.open.controler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribedex.open.R;
import com.bribedex.open.activity.DZ_HZActivity;
import com.bribedex.open.activity.DZ_IdCardActivity;
import com.bribedex.open.activity.DZ_JSZActivity;
import com.bribedex.open.activity.DZ_JZZActivity;
import com.bribedex.open.activity.DZ_TXZActivity;
import com.bribedex.open.activity.DZ_XSZActivity;
import com.bribedex.open.activity.DZ_YYZZActivity;
import com.bribedex.open.activity.MainActivity;
import com.bribedex.open.bean.HZBean;
import com.bribedex.open.bean.HomeBean;
import com.bribedex.open.bean.JSZBean;
import com.bribedex.open.bean.JZZBean;
import com.bribedex.open.bean.SFZBean;
import com.bribedex.open.bean.TXZBean;
import com.bribedex.open.bean.XSZBean;
import com.bribedex.open.bean.YYZZBean;
import com.bribedex.open.globle.ReqCodeGloble;
import com.example.baselibrary.base.ViewHolder;
import com.example.baselibrary.utils.LogUtil;

import java.io.Serializable;
import java.util.List;

public class HomeController {
    /**
     * Null until the first setBean call with a non-null argument. controler and its click listener
     * both dereference it, so setBean must run before any row is bound.
     */
    private HomeBean bean;

    public HomeBean getBean() {
        return bean;
    }

    /**
     * If nothing is held yet, the argument is stored as is, even when it is null. Otherwise only
     * the result inside it is used: each of its eight parts that is non-null is handed to the
     * setter of the held result. The held object is therefore changed in place, and getBean
     * callers see the update. For example, holding sfz and jsz and then receiving only xsz leaves
     * all three set.
     */
    public void setBean(HomeBean bean) {
        if (this.bean == null)
            this.bean = bean;
        else {
            // Both results must be non-null here, and so must the argument, or this throws
            // NullPointerException. Fields of the argument other than result are not kept.
            HomeBean.Result oriResult = this.bean.getResult();
            HomeBean.Result newResult = bean.getResult();
            // A null part leaves the held part unchanged, so a response with fewer types never
            // clears earlier ones.
            if (newResult.getSfz() !=null)
                oriResult.setSfz(newResult.getSfz());
            if (newResult.getJsz() !=null){
                oriResult.setJsz(newResult.getJsz());
            }
            if (newResult.getXsz()!=null)
            oriResult.setXsz(newResult.getXsz());
            if (newResult.getJzz() !=null)
                oriResult.setJzz(newResult.getJzz());
            if (newResult.getPthz() !=null)
                oriResult.setPthz(newResult.getPthz());
            if (newResult.getWlgatxz() !=null)
                oriResult.setWlgatxz(newResult.getWlgatxz());
            if (newResult.getDljmwltwtxz() !=null)
                oriResult.setDljmwltwtxz(newResult.getDljmwltwtxz());
            if (newResult.getYyzz() !=null)
                oriResult.setYyzz(newResult.getYyzz());
        }

    }


    /**
     * type is the document type: 1–7 or 10, with no 8 or 9. Any other value leaves the row's
     * text and images untouched. position is not read. mContext must be a MainActivity, because
     * the click handler casts it.
     */
    public void controler(Context mContext, ViewHolder holder, int type, int position) {

        // totalTv is the count badge and noTV the masked number. The badge is hidden first because
        // the cases below only ever make it visible. Without this, a zero count would keep a badge
        // shown by an earlier bind of this holder.
        TextView totalTv = holder.getView(R.id.itemhome_num);
        TextView noTV = holder.getView(R.id.itemhome_no);
        totalTv.setVisibility(View.GONE);

        // Each case needs its part of the result to be non-null and its list non-empty. Otherwise
        // the card lookup throws NullPointerException or IndexOutOfBoundsException.
        switch (type) {
            case 1:
                // The part is read now for display and again by the listener at tap time. If
                // setBean merges a new sfz part in between, the opened card can differ from the
                // row shown.
                SFZBean sfzBean = bean.getResult().getSfz();
                // The first card of the list supplies the number shown in the row, the one a tap opens.
                SFZBean.SFZCard sfz = sfzBean.getList().get(0);

                // The badge shows a positive count; it is hidden above otherwise.
                if (sfzBean.getNum() > 0) {
                    // The badge shows num as stored, not the list size: a num of 3 with one card
                    // still shows 3.
                    totalTv.setVisibility(View.VISIBLE);
                    totalTv.setText(String.valueOf(sfzBean.getNum()));
                }
                String sfzNo = sfz.getGMSFHM();
                // Keeps a "*" and the characters from index 14 on, so an 18-character value shows
                // as "*" and its last four characters. Values shorter than 14 throw
                // StringIndexOutOfBoundsException, and null throws NullPointerException.
                sfzNo = "*" + sfzNo.substring(14);
                noTV.setText(sfzNo);
                // Cases 1 to 3 use dark text (#333333) and the others white (#ffffff). Every case
                // sets both colours, so none carries over from a previous bind.
                holder.setText(R.id.itemhome_title, "电子身份证");
                holder.getView(R.id.itemhome_bg).setBackgroundResource(R.mipmap.sfzbg);
                ((ImageView) holder.getView(R.id.itemhome_logo)).setImageResource(R.mipmap.sfz);
                ((TextView) holder.getView(R.id.itemhome_title)).setTextColor(Color.parseColor("#333333"));
                ((TextView) holder.getView(R.id.itemhome_no)).setTextColor(Color.parseColor("#333333"));

                break;
            case 2:
                JSZBean jszBean = bean.getResult().getJsz();
                JSZBean.JSZCard jsz = jszBean.getList().get(0);

                if (jszBean.getNum() > 0) {
                    totalTv.setVisibility(View.VISIBLE);
                    totalTv.setText(String.valueOf(jszBean.getNum()));
                }
                String jszNo = jsz.getZH();
                // Same masking as case 1, so ZH needs at least 14 characters.
                jszNo = "*" + jszNo.substring(14);
                noTV.setText(jszNo);
                holder.setText(R.id.itemhome_title, "电子驾驶证");
                holder.getView(R.id.itemhome_bg).setBackgroundResource(R.mipmap.jszbg);
                ((ImageView) holder.getView(R.id.itemhome_logo)).setImageResource(R.mipmap.jsz);
                ((TextView) holder.getView(R.id.itemhome_title)).setTextColor(Color.parseColor("#333333"));
                ((TextView) holder.getView(R.id.itemhome_no)).setTextColor(Color.parseColor("#333333"));
                break;
            case 3:
                XSZBean xszBean = bean.getResult().getXsz();
                // Unlike most cases, this one shows the last card: with three cards, size 3 gives
                // index 2. An empty list gives index -1 and throws.
                int xszlen = xszBean.getList().size();
                XSZBean.XSZCard xsz = xszBean.getList().get(xszlen - 1);

                if (xszBean.getNum() > 0) {
                    totalTv.setVisibility(View.VISIBLE);
                    totalTv.setText(String.valueOf(xszBean.getNum()));
                }

                String xszNo = xsz.getHPHM();
                // Replaces only the first character, so a seven-character value becomes "*" and
                // the remaining six.
                xszNo = "*" + xszNo.substring(1);
                noTV.setText(xszNo);
                holder.setText(R.id.itemhome_title, "电子行驶证");
                holder.getView(R.id.itemhome_bg).setBackgroundResource(R.mipmap.xszbg);
                ((ImageView) holder.getView(R.id.itemhome_logo)).setImageResource(R.mipmap.xsz);
                ((TextView) holder.getView(R.id.itemhome_title)).setTextColor(Color.parseColor("#333333"));
                ((TextView) holder.getView(R.id.itemhome_no)).setTextColor(Color.parseColor("#333333"));
                break;
            case 4:
                JZZBean jzzBean = bean.getResult().getJzz();
                JZZBean.JZZCard jzz = jzzBean.getList().get(0);

                if (jzzBean.getNum() > 0) {
                    totalTv.setVisibility(View.VISIBLE);
                    totalTv.setText(String.valueOf(jzzBean.getNum()));
                }
                String jzzNo = jzz.getGMSFZH();
                // Keeps everything from index 3 on, so an 18-character value shows as "*" plus 15
                // characters. A value with fewer than three characters throws.
                jzzNo = "*" + jzzNo.substring(3);
                noTV.setText(jzzNo);
                holder.setText(R.id.itemhome_title, "电子居住证");
                holder.getView(R.id.itemhome_bg).setBackgroundResource(R.mipmap.jzzbg);
                ((ImageView) holder.getView(R.id.itemhome_logo)).setImageResource(R.mipmap.jzz);
                ((TextView) holder.getView(R.id.itemhome_title)).setTextColor(Color.parseColor("#ffffff"));
                ((TextView) holder.getView(R.id.itemhome_no)).setTextColor(Color.parseColor("#ffffff"));
                break;
            case 5:
                HZBean hzBean = bean.getResult().getPthz();
                HZBean.HZCard hz = hzBean.getList().get(0);

                if (hzBean.getNum() > 0) {
                    totalTv.setVisibility(View.VISIBLE);
                    totalTv.setText(String.valueOf(hzBean.getNum()));
                }
                String hzNo = hz.getHZHM();
                // Drops the first four characters, so HZHM needs at least four.
                hzNo = "*" + hzNo.substring(4);
                noTV.setText(hzNo);
                holder.setText(R.id.itemhome_title, "电子护照");
                holder.getView(R.id.itemhome_bg).setBackgroundResource(R.mipmap.hzbg);
                ((ImageView) holder.getView(R.id.itemhome_logo)).setImageResource(R.mipmap.hz);
                ((TextView) holder.getView(R.id.itemhome_title)).setTextColor(Color.parseColor("#ffffff"));
                ((TextView) holder.getView(R.id.itemhome_no)).setTextColor(Color.parseColor("#ffffff"));
                break;
            case 6:
                // Cases 6 and 7 read the same card type from two different parts of the result. On
                // tap they go to the same activity, told apart by the "type" extra.
                TXZBean gtxzBean = bean.getResult().getWlgatxz();
                TXZBean.TXZCard gtxz = gtxzBean.getList().get(0);

                if (gtxzBean.getNum() > 0) {
                    totalTv.setVisibility(View.VISIBLE);
                    totalTv.setText(String.valueOf(gtxzBean.getNum()));
                }
                String gtxzNo = gtxz.getZJHM();

                gtxzNo = "*" + gtxzNo.substring(4);
                noTV.setText(gtxzNo);
                holder.setText(R.id.itemhome_title, "港澳通行证");
                holder.getView(R.id.itemhome_bg).setBackgroundResource(R.mipmap.gatxzbg);
                ((ImageView) holder.getView(R.id.itemhome_logo)).setImageResource(R.mipmap.gatxz);
                ((TextView) holder.getView(R.id.itemhome_title)).setTextColor(Color.parseColor("#ffffff"));
                ((TextView) holder.getView(R.id.itemhome_no)).setTextColor(Color.parseColor("#ffffff"));
                break;
            case 7:
                TXZBean txzBean = bean.getResult().getDljmwltwtxz();
                TXZBean.TXZCard txz = txzBean.getList().get(0);

                if (txzBean.getNum() > 0) {
                    totalTv.setVisibility(View.VISIBLE);
                    totalTv.setText(String.valueOf(txzBean.getNum()));
                }
                String txzNo = txz.getZJHM();
                txzNo = "*" + txzNo.substring(4);
                noTV.setText(txzNo);
                holder.setText(R.id.itemhome_title, "大陆居民往来台湾通行证");
                holder.getView(R.id.itemhome_bg).setBackgroundResource(R.mipmap.txzbg);
                ((ImageView) holder.getView(R.id.itemhome_logo)).setImageResource(R.mipmap.txz);
                ((TextView) holder.getView(R.id.itemhome_title)).setTextColor(Color.parseColor("#ffffff"));
                ((TextView) holder.getView(R.id.itemhome_no)).setTextColor(Color.parseColor("#ffffff"));
                break;
            case 10:
                YYZZBean yyzzBean = bean.getResult().getYyzz();
                int yyzzlen = yyzzBean.getList().size();
                // As in case 3, the last card is shown, so the list must not be empty.
                YYZZBean.YYZZCard yyzz = yyzzBean.getList().get(yyzzlen - 1);

                if (yyzzBean.getNum() > 0) {
                    totalTv.setVisibility(View.VISIBLE);
                    totalTv.setText(String.valueOf(yyzzBean.getNum()));
                }
                String yyzzNo = yyzz.getXYDM();
                yyzzNo = "*" + yyzzNo.substring(4);
                noTV.setText(yyzzNo);
                holder.setText(R.id.itemhome_title, "营业执照");
                holder.getView(R.id.itemhome_bg).setBackgroundResource(R.mipmap.yyzzbg);
                ((ImageView) holder.getView(R.id.itemhome_logo)).setImageResource(R.mipmap.yyzz);
                ((TextView) holder.getView(R.id.itemhome_title)).setTextColor(Color.parseColor("#ffffff"));
                ((TextView) holder.getView(R.id.itemhome_no)).setTextColor(Color.parseColor("#ffffff"));
                break;
        }

        // A new listener is set on every bind, replacing the previous one, so a tap always uses
        // the type of the latest bind.
        holder.getView(R.id.itemhome_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes at error level on every tap, and the text does not depend on type.
                LogUtil.e("点击了条目------------------------------------------------------");
                Intent intent;
                // type is the parameter captured by this anonymous class, while bean is the field,
                // read now at tap time. After the switch, the intent goes through
                // MainActivity.startActivityForResult with Refresh_code, so the reply comes back
                // to that activity's onActivityResult.
                switch (type) {
                    case 1:
                        intent = new Intent(mContext, DZ_IdCardActivity.class);
                        // The detail screen receives element 0 under the key "bean", as a
                        // Serializable extra.
                        intent.putExtra("bean", bean.getResult().getSfz().getList().get(0));

                        break;
                    case 2:
                        intent = new Intent(mContext, DZ_JSZActivity.class);
                        intent.putExtra("bean", bean.getResult().getJsz().getList().get(0));
                        break;
                    case 3:
                        intent = new Intent(mContext, DZ_XSZActivity.class);
                        // Case 3 sends the whole list rather than one card. The cast succeeds only
                        // when the list's runtime class implements Serializable, as ArrayList
                        // does, and throws ClassCastException otherwise.
                        List<XSZBean.XSZCard> list = bean.getResult().getXsz().getList();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", (Serializable) list);
                        intent.putExtras(bundle);
                        break;
                    case 4:
                        intent = new Intent(mContext, DZ_JZZActivity.class);
                        intent.putExtra("bean", bean.getResult().getJzz().getList().get(0));
                        break;
                    case 5:
                        intent = new Intent(mContext, DZ_HZActivity.class);
                        intent.putExtra("bean", bean.getResult().getPthz().getList().get(0));
                        break;
                    case 6:
                        intent = new Intent(mContext, DZ_TXZActivity.class);
                        // The extra tells the shared DZ_TXZActivity which of the two parts the
                        // card came from: 6 or 7, matching type.
                        intent.putExtra("type", 6);
                        intent.putExtra("bean", bean.getResult().getWlgatxz().getList().get(0));
                        break;
                    case 7:
                        intent = new Intent(mContext, DZ_TXZActivity.class);
                        intent.putExtra("type", 7);
                        intent.putExtra("bean", bean.getResult().getDljmwltwtxz().getList().get(0));
                        break;
                    case 10:
                        intent = new Intent(mContext, DZ_YYZZActivity.class);
                        // As in case 3, the full list is sent, under the same cast condition.
                        List<YYZZBean.YYZZCard> list1 = bean.getResult().getYyzz().getList();
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("bean", (Serializable) list1);
                        intent.putExtras(bundle1);
                        break;
                    // Reached only for a type outside the cases above, which leaves intent null.
                    default:
                        intent = null;
                }
                ((MainActivity) mContext).startActivityForResult(intent, ReqCodeGloble.Refresh_code);
                LogUtil.e("点击了身份证************************************");
            }
        });

    }


}
