/*
 * Fills one CJZBean card view inside a fragment. newInstance packs the card and an id string into
 * the arguments, and onCreateView inflates fram_cjz and binds views through ButterKnife.
 * onActivityCreated then writes the text and hands the header ImageView to LoadImgPresenter.
 * onDestroyView releases the bindings.
 */
package com.bribedex.open.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bribedex.open.R;
import com.bribedex.open.bean.CJZBean;
import com.bribedex.open.presenter.LoadImgPresenter;

public class CJZCardFrag extends Fragment {

    private CJZBean.CJZCard bean;
    /**
     * Read only from the arguments and passed to LoadImgPresenter together with the header view.
     */
    private String idcard;

    /**
     * Values go into the arguments Bundle so they survive fragment recreation. That requires
     * CJZCard to be Serializable.
     */
    public static CJZCardFrag newInstance(CJZBean.CJZCard bean, String idcard) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putString("idcard", idcard);
        CJZCardFrag fragment = new CJZCardFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout_ attributes on the XML root are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.fram_cjz, null);
        // The bound fields are usable only between here and onDestroyView. The returned Unbinder
        // is kept so they can be cleared there.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bun = getArguments();
        // Without arguments (a fragment not created through newInstance), every view keeps its
        // layout defaults and no image is requested.
        if (null != bun) {
            bean = (CJZBean.CJZCard) bun.getSerializable("bean");
            idcard = bun.getString("idcard");
            name.setText(bean.getXM());
            // Html.fromHtml turns this into styled text: the getLB value and the getCJZH value are
            // bold, with a line break before the number.
            String detail1 = "为<strong>" + bean.getLB() + "</strong>残疾人， 残疾人证号：<br/><strong>" + bean.getCJZH() + "</strong>";
            detail.setText(Html.fromHtml(detail1));
            String time = bean.getCSRQ() + "<br/>有效期十年";
            endTime.setText(Html.fromHtml(time));

            LoadImgPresenter loadImgPresenter = new LoadImgPresenter(getContext());
            loadImgPresenter.getImgUrl(9, header, idcard);
        }
    }

    @BindView(R.id.bugcard_header)
    ImageView header;
    @BindView(R.id.bugcard_name)
    TextView name;
    @BindView(R.id.bugcard_detail)
    TextView detail;
    @BindView(R.id.bugcard_endTime)
    TextView endTime;
    @BindView(R.id.bugcard_seal)
    ImageView seal;
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. A second call would throw IllegalStateException, as the
        // binding's unbind shows.
        unbinder.unbind();
    }
}
