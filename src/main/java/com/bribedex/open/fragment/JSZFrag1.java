/*
 * Second page for the same JSZBean.JSZCard. It uses the same "bean" argument pattern as JSZFrag:
 * views are looked up in onCreateView and filled in onActivityCreated with the card's ID number,
 * name and file number.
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

import com.bribedex.open.R;
import com.bribedex.open.bean.JSZBean;

public class JSZFrag1 extends Fragment {

    JSZBean.JSZCard card;

    /**
     * Looked up in onCreateView; onActivityCreated writes text into zhengNo, name and danAnNo.
     */
    private TextView zhengNo, name, danAnNo, sxjz;//证号，名字,档案号，准驾车型

    public static JSZFrag1 newInstance(JSZBean.JSZCard card) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", card);
        JSZFrag1 frag = new JSZFrag1();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Needs a non-null card under "bean", because the next lines call its getters.
            card = (JSZBean.JSZCard) arguments.getSerializable("bean");
            zhengNo.setText(card.getGMSFZH());
            name.setText(card.getXM());
            danAnNo.setText(card.getDABH());
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fram_jsz_2, null);
        zhengNo = (TextView) view.findViewById(R.id.txt_zhenghao);
        name = (TextView) view.findViewById(R.id.dzjsz2_name);
        danAnNo = (TextView) view.findViewById(R.id.dzjsz2_dabh);
        sxjz = (TextView) view.findViewById(R.id.dzjsz2_sxjz);
        return view;
    }


}
