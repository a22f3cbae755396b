/*
 * Shows one XSZBean.XSZCard on a fragment screen. newInstance stores the card in the argument
 * bundle under "bean". onCreateView inflates fram_xsz and caches its views. onActivityCreated runs
 * after onCreateView, reads the card back and writes its fields into those cached views, so the
 * views exist before any setText call. The three AlignTextView fields are looked up but never
 * written to here.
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
import android.widget.TextView;

import com.bribedex.open.R;
import com.bribedex.open.bean.XSZBean;
import com.example.baselibrary.widget.AlignTextView;

public class XszFrag extends Fragment {

    TextView txt_chepaihao;
    TextView txt_cheliangleixing;
    TextView txt_suoyouren;
    TextView txt_dizhi;
    TextView txt_shiyongxingzhi;
    TextView txt_pinpaixinghao;

    TextView txt_cheliangshibiedaihao;
    TextView txt_fangdongjihao;
    TextView txt_zhuceriqi;
    TextView txt_fazhengriqi;
    AlignTextView xsz_touxiang1;
    AlignTextView xsz_touxiang2;
    AlignTextView xsz_touxiang3;
    /**
     * Card read back from the arguments in onActivityCreated and kept for the rest of the
     * fragment's life.
     */
    XSZBean.XSZCard card;

    /**
     * The card travels in the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment. putSerializable's signature requires XSZCard to be
     * Serializable.
     */
    public static XszFrag newInstance(XSZBean.XSZCard bean) {

        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        XszFrag fragment = new XszFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, for example when the fragment was built without newInstance, nothing
        // is written and the views keep their layout text.
        if (args != null) {
            card = (XSZBean.XSZCard) args.getSerializable("bean");
            // The plate value is shown with a fixed leading character prepended.
            txt_chepaihao.setText("豫" + card.getHPHM());

            // An empty value and the literal text "null" are treated alike: both show "--". Any
            // other value is shown unchanged.
            if (TextUtils.isEmpty(card.getCLLX()) || TextUtils.equals(card.getCLLX(), "null")) {
                txt_cheliangleixing.setText("--");
            } else {
                txt_cheliangleixing.setText(card.getCLLX());
            }
            txt_suoyouren.setText(card.getSYR());
            txt_dizhi.setText(card.getZSXXDZ());
            txt_shiyongxingzhi.setText(card.getSYXZ());
            txt_pinpaixinghao.setText(card.getPPXH());
            txt_cheliangshibiedaihao.setText(card.getCLSBDH());
            // Only the exact value "无" is padded, with eight spaces on each side; every other
            // value is shown as received.
            txt_fangdongjihao.setText("无".equals(card.getFDJH()) ? "        无        " : card.getFDJH());
            txt_zhuceriqi.setText(card.getZCRQ());
            txt_fazhengriqi.setText(card.getFZRQ());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout params are not applied to the
        // layout's root view.
        View view = inflater.inflate(R.layout.fram_xsz, null);
        txt_chepaihao = (TextView) view.findViewById(R.id.txt_chepaihao);
        txt_cheliangleixing = (TextView) view.findViewById(R.id.txt_cheliangleixing);
        txt_suoyouren = (TextView) view.findViewById(R.id.txt_suoyouren);
        txt_dizhi = (TextView) view.findViewById(R.id.txt_dizhi);
        txt_shiyongxingzhi = (TextView) view.findViewById(R.id.txt_shiyongxingzhi);
        txt_pinpaixinghao = (TextView) view.findViewById(R.id.txt_pinpaixinghao);
        txt_cheliangshibiedaihao = (TextView) view.findViewById(R.id.txt_cheliangshibiedaihao);
        txt_fangdongjihao = (TextView) view.findViewById(R.id.txt_fangdongjihao);
        txt_zhuceriqi = (TextView) view.findViewById(R.id.txt_zhuceriqi);
        txt_fazhengriqi = (TextView) view.findViewById(R.id.txt_fazhengriqi);
        xsz_touxiang1 = (AlignTextView) view.findViewById(R.id.xsz_touxiang1);
        xsz_touxiang2 = (AlignTextView) view.findViewById(R.id.xsz_touxiang2);
        xsz_touxiang3 = (AlignTextView) view.findViewById(R.id.xsz_touxiang3);

        return view;
    }
}
