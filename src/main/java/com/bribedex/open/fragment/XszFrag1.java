/*
 * Shows a second group of fields from one XSZBean.XSZCard, following the same sequence as XszFrag.
 * newInstance puts the card under "bean", onCreateView inflates fram_xsz1 and caches the views,
 * and onActivityCreated fills them afterwards. Most optional fields pass through one rule: an
 * empty value or the text "null" shows "--", otherwise the value is shown, some with a unit
 * appended. The qr and qrValue views are looked up but not set here.
 */
package com.bribedex.open.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribedex.open.R;
import com.bribedex.open.bean.XSZBean;

public class XszFrag1 extends Fragment {

    TextView hphm;
    TextView anbh;
    TextView hdrs;
    TextView zzl;
    TextView zbzl;
    TextView hdzzl;
    TextView wkcc;
    TextView zqyzzl;
    TextView qrValue;
    ImageView qr;
    TextView bz;
    TextView jxjl;

    /**
     * Card read back from the arguments in onActivityCreated.
     */
    XSZBean.XSZCard card;

    /**
     * The card is passed through the argument bundle so it survives the fragment being recreated,
     * and it must be Serializable to be stored there.
     */
    public static XszFrag1 newInstance(XSZBean.XSZCard card) {

        Bundle args = new Bundle();
        args.putSerializable("bean", card);
        XszFrag1 fragment = new XszFrag1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments every view keeps its layout text.
        if (args != null) {
            card = (XSZBean.XSZCard) args.getSerializable("bean");

            hphm.setText("豫" + card.getHPHM());
            // Example of the shared rule: "" gives "--", "null" gives "--", and any other value is
            // shown as is.
            if (TextUtils.isEmpty(card.getDABH()) || TextUtils.equals("null", card.getDABH())) {
                anbh.setText("--");
            } else {
                anbh.setText(card.getDABH());
            }

            if (TextUtils.isEmpty(card.getHDZRS()) || TextUtils.equals("null", card.getHDZRS())) {
                hdrs.setText("--");
            } else {
                // A count suffix is appended only to real values, so "5" becomes "5人" while a
                // missing value stays "--" without a suffix.
                hdrs.setText(card.getHDZRS() + "人");
            }

            if (TextUtils.isEmpty(card.getZZL()) || TextUtils.equals("null", card.getZZL())) {
                zzl.setText("--");
            } else {
                // Weights get a "KG" suffix, for example "1500" becomes "1500KG".
                zzl.setText(card.getZZL() + "KG");
            }

            if (TextUtils.isEmpty(card.getZBZL()) || TextUtils.equals("null", card.getZBZL())) {
                zbzl.setText("--");
            } else {
                zbzl.setText(card.getZBZL() + "KG");
            }

            if (TextUtils.isEmpty(card.getHDZZL()) || TextUtils.equals("null", card.getHDZZL())) {
                hdzzl.setText("--");
            } else {
                hdzzl.setText(card.getHDZZL());
            }

            if (TextUtils.isEmpty(card.getWKCC()) || TextUtils.equals("null", card.getWKCC())) {
                wkcc.setText("--");
            } else {
                // This is the only field that is trimmed. Surrounding spaces are removed before
                // "mm" is added, so " 4500 " becomes "4500mm" with no gap before the unit.
                wkcc.setText(card.getWKCC().trim() + "mm");
            }

            if (TextUtils.isEmpty(card.getZQYZL()) || TextUtils.equals("null", card.getZQYZL())) {
                zqyzzl.setText("--");
            } else {
                zqyzzl.setText(card.getZQYZL());
            }

            if (TextUtils.isEmpty(card.getBZ()) || TextUtils.equals("null", card.getBZ())) {
                bz.setText("--");
            } else {
                bz.setText(card.getBZ());
            }

            // expiry date comes as yyyy-MM-dd
            if (!TextUtils.isEmpty(card.getYXQZ()) && !TextUtils.equals("null", card.getYXQZ())) {
                String[] ymd = card.getYXQZ().split("-");
                // Only the first three hyphen-separated pieces are used. Each is followed by its
                // year, month or day character, after a fixed leading phrase.
                jxjl.setText("检验有效期至" + ymd[0] + "年" + ymd[1] + "月" + ymd[2] + "日");
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fram_xsz1, null);
        hphm = (TextView) view.findViewById(R.id.xsz1_hphm);
        // The field anbh is bound to the dabh id and is filled from getDABH.
        anbh = (TextView) view.findViewById(R.id.xsz1_dabh);
        hdrs = (TextView) view.findViewById(R.id.xsz1_hdrs);
        zzl = (TextView) view.findViewById(R.id.xsz1_zzl);
        zbzl = (TextView) view.findViewById(R.id.xsz1_zbzl
        );
        hdzzl = (TextView) view.findViewById(R.id.xsz1_hdzzl
        );
        wkcc = (TextView) view.findViewById(R.id.xsz1_wkcc
        );
        zqyzzl = (TextView) view.findViewById(R.id.xsz1_zqyzzl
        );
        qrValue = (TextView) view.findViewById(R.id.xsz1_qr_value
        );
        qr = (ImageView) view.findViewById(R.id.xsz1_qr);
        bz = (TextView) view.findViewById(R.id.xsz1_bz);
        jxjl = (TextView) view.findViewById(R.id.xsz1_jyjl
        );
        return view;
    }
}
