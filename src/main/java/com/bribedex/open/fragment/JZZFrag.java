/*
 * Shows a JZZBean.JZZCard, plus a separate ID string that is used as the portrait key. newInstance
 * stores both in the arguments. onCreateView looks up every view, including iv_head.
 * onActivityCreated reads both values back, fills the text fields, formats the validity range and
 * starts the photo load. The photo is keyed by the passed idcard rather than by the card's own
 * GMSFZH.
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
import com.bribedex.open.bean.JZZBean;
import com.bribedex.open.presenter.LoadImgPresenter;
import com.bribedex.open.utils.ControlUtil;

/**
 * 居住证
 */

public class JZZFrag extends Fragment {
    TextView                     xingming;//姓名
    TextView                     qianfajiguan;//签发机关
    TextView                     youxiaoqixian;//有效期限
    TextView                     xingbie;//性别
    TextView                     minzu;//民族
    TextView                     chushengriqi;//出生日期
    TextView                     shenfenzhenghaoma;//身份证号码
    TextView                     juzhubianhao;//居住编号
    TextView                     hukousuozaidi;//户口所在地
    TextView                     xianjuzhudizhi;//现居住地址
    JZZBean.JZZCard card;
    /**
     * ID string passed next to the card; it is the key for the photo load, not shown as text.
     */
    private String idcard;

    /**
     * card goes in as Serializable under "bean", and idcard as a String under "idcard";
     * onActivityCreated reads back both keys.
     */
    public static JZZFrag newInstance(JZZBean.JZZCard card, String idcard) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", card);
        bundle.putString("idcard", idcard);
        JZZFrag frag = new JZZFrag();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            idcard = arguments.getString("idcard");
            // The card under "bean" must be non-null, because each setText below calls one of its
            // getters.
            card = (JZZBean.JZZCard) arguments.getSerializable("bean");
            xingming.setText(card.getXM());
            xingbie.setText(card.getXB());
            minzu.setText(card.getMZ());
            shenfenzhenghaoma.setText(card.getGMSFZH());
            chushengriqi.setText(card.getCSRQ());
            xianjuzhudizhi.setText(card.getXJZDZ());
            juzhubianhao.setText(card.getJZZBH());
            hukousuozaidi.setText(card.getHJSZD());
            // Each end of the range is passed through ControlUtil.textformat1 before joining with
            // " 至 ", which has spaces on both sides, unlike the plain 至 in JSZFrag.
            youxiaoqixian.setText(ControlUtil.textformat1(card.getYXQ_Q()) + " 至 " + ControlUtil.textformat1(card.getYXQ_Z()));
            qianfajiguan.setText(card.getQFJG());

            LoadImgPresenter loadImgPresenter = new LoadImgPresenter(getContext());
            // Loads into iv_head with type 4, keyed by the idcard argument; iv_head is assigned in
            // onCreateView, which runs before this method.
            loadImgPresenter.getImgUrl(4, iv_head, idcard);
        }
    }

    /**
     * Field for the portrait view; it is set in onCreateView.
     */
    ImageView iv_head;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Null parent: the layout root's params are not taken from the container.
        View view = inflater.inflate(R.layout.fram_jzz, null);
        xingming = (TextView) view.findViewById(R.id.txt_xingming);
        iv_head=(ImageView)view.findViewById(R.id.iv_head);

        youxiaoqixian = (TextView) view.findViewById(R.id.txt_youxiaoqixian);
        xingbie = (TextView) view.findViewById(R.id.txt_xingbie);
        minzu = (TextView) view.findViewById(R.id.txt_minzu);
        chushengriqi = (TextView) view.findViewById(R.id.txt_chushengriqi);
        shenfenzhenghaoma = (TextView) view.findViewById(R.id.txt_shenfenzhenghaoma);
        juzhubianhao = (TextView) view.findViewById(R.id.txt_juzhubianhao);
        hukousuozaidi = (TextView) view.findViewById(R.id.txt_hukousuozaidi);
        xianjuzhudizhi = (TextView) view.findViewById(R.id.txt_xianjuzhudizhi);
        youxiaoqixian = (TextView) view.findViewById(R.id.txt_youxiaoqixian);
        qianfajiguan = (TextView) view.findViewById(R.id.txt_qianfajiguan);

        return view;
    }
}
