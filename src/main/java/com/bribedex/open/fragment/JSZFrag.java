/*
 * Shows the front of a card held in a JSZBean.JSZCard. newInstance puts the card into the fragment
 * arguments under "bean". onCreateView inflates the layout and stores each child view in a field.
 * onActivityCreated, which runs after onCreateView, reads the card back, writes its values into
 * those views and asks LoadImgPresenter to load the portrait. The view lookups must therefore
 * finish before any text is set.
 */
package com.bribedex.open.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribedex.open.R;
import com.bribedex.open.bean.JSZBean;
import com.bribedex.open.presenter.LoadImgPresenter;
import com.example.baselibrary.widget.AlignTextView;

/**
 * 驾驶证正面
 */

public class JSZFrag extends Fragment {
    TextView           guoji;//国籍
    TextView           xingming;//姓名
    TextView           zhenghao;//证号
    TextView           sex;//性别
    TextView           chushengriqi;//出生日期
    TextView           dizhi;//地址
    TextView           chucilingzheng;//初次领证时间
    TextView           zhunjiachexing;//准驾车型
    TextView           danganbianhao;//档案编号
    TextView           youxiaoqixian;//有效期限
    ImageView          touxiang; //头像
    AlignTextView zhang1;
    AlignTextView zhang2;
    AlignTextView zhang3;

    /**
     * Card read from the arguments in onActivityCreated; it stays null until then.
     */
    JSZBean.JSZCard card;

    /**
     * The card must be Serializable to go into the Bundle, and it comes back through the same
     * "bean" key.
     */
    public static JSZFrag newInstance(JSZBean.JSZCard card) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", card);
        JSZFrag jszFrag = new JSZFrag();
        jszFrag.setArguments(bundle);
        return jszFrag;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The arguments must hold a non-null card under "bean", because every following line
            // calls a getter on it.
            card = (JSZBean.JSZCard) arguments.getSerializable("bean");
            xingming.setText(card.getXM());
            zhenghao.setText(card.getGMSFZH());
            dizhi.setText(card.getZZ());
            sex.setText(card.getXB());
            chushengriqi.setText(card.getCSRQ());
            chucilingzheng.setText(card.getCCLZRQ());
            danganbianhao.setText(card.getDABH());
            zhunjiachexing.setText(card.getZJCX());
            LoadImgPresenter loadImgPresenter = new LoadImgPresenter(getContext());
            // Starts the portrait load into touxiang, passing type 1 and the card's GMSFZH value
            // as the key.
            loadImgPresenter.getImgUrl(1, touxiang, card.getGMSFZH());
            // Joins start and end with 至, so "2015-01-01" and "2021-01-01" give
            // "2015-01-01至2021-01-01"; a null getter result is written as "null" by string
            // concatenation.
            youxiaoqixian.setText(card.getYXQS() + "至" + card.getYXQZ());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout root gets no layout params from the container.
        View view = inflater.inflate(R.layout.fram_jsz, null);
        youxiaoqixian = (TextView) view.findViewById(R.id.txt_youxiaoqixian);
        zhunjiachexing = (TextView) view.findViewById(R.id.txt_zhunjiachexing);
        chucilingzheng = (TextView) view.findViewById(R.id.txt_chucilingzhengriqi);
        zhang1=view.findViewById(R.id.zhang1);
        zhang2=view.findViewById(R.id.zhang2);
        zhang3=view.findViewById(R.id.zhang3);

        sex = (TextView) view.findViewById(R.id.txt_xingbie);
        chushengriqi = (TextView) view.findViewById(R.id.txt_chushengriqi);
        guoji = (TextView) view.findViewById(R.id.txt_guoji);
        dizhi = (TextView) view.findViewById(R.id.txt_dizhi);

        xingming = (TextView) view.findViewById(R.id.txt_xingming);
        zhenghao = (TextView) view.findViewById(R.id.txt_zhenghao);
        danganbianhao = (TextView) view.findViewById(R.id.txt_danganbianhao);
        touxiang = (ImageView) view.findViewById(R.id.image_touxiang);
        return view;
    }
}
