/*
 * Shows the back of an ID card from the card passed to newInstance: the issuing authority and a
 * validity period built from its start and end dates.
 */
package com.bribedex.open.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bribedex.open.R;
import com.bribedex.open.bean.SFZBean;
import com.bribedex.open.utils.ControlUtil;

/**
 * 身份证背面：签发机关、有效期限
 */

public class SFZCardFrag2 extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.txt_qianfajiguan)
    TextView txtQianfajiguan;//签发机关
    @BindView(R.id.txt_youxiaoqixian)
    TextView txtYouxiaoqixian;//有效期限
    /**
     * Kept after onActivityCreated reads it from the arguments.
     */
    private SFZBean.SFZCard bean;

    public static SFZCardFrag2 newInstance(SFZBean.SFZCard card) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", card);
        SFZCardFrag2 frag = new SFZCardFrag2();
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * The validity period is printed as on the card, e.g. "2010.01.31-2030.01.31".
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the ButterKnife fields are bound by the time their text is
        // set.
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, the two fields keep the layout's own text.
        if (arguments != null) {
            bean = (SFZBean.SFZCard) arguments.getSerializable("bean");
            txtQianfajiguan.setText(bean.getQFJG());
            txtYouxiaoqixian.setText(ControlUtil.textformat1(bean.getYXQXQSRQ()) + "-" + ControlUtil.textformat1(bean.getYXQXJZRQ()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fram_sfz2, null);
        // The Unbinder is held so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references when the view goes away; the fragment itself may live on and
        // get a new view from onCreateView.
        unbinder.unbind();
    }
}
