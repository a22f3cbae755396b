/*
 * Fills the detailed view of one CJZBean card. newInstance stores the card in the arguments, and
 * onCreateView inflates fram_cjz2 and binds sixteen views with ButterKnife. onActivityCreated
 * copies the card's fields into the text views and sets the two vertical title labels.
 * onDestroyView releases the bindings.
 */
package com.bribedex.open.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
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

public class CJZCardFrag2 extends Fragment {

    private CJZBean.CJZCard bean;

    /**
     * The card goes into the arguments Bundle as Serializable, so it comes back when the fragment
     * is recreated.
     */
    public static CJZCardFrag2 newInstance(CJZBean.CJZCard bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        CJZCardFrag2 fragment = new CJZCardFrag2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fram_cjz2, null);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bun = getArguments();
        if (null != bun) {
            // Assumes the argument holds a non-null card whose getLXDH is non-null; otherwise the
            // calls below throw NullPointerException.
            bean = (CJZBean.CJZCard) bun.getSerializable("bean");
            name.setText(bean.getXM());
            sex.setText(bean.getXB());
            team.setText(bean.getMZ());
            birth.setText(bean.getCSRQ());
            type.setText(bean.getLB());
            level.setText(bean.getDJ());
            keeper.setText(bean.getJHR());
            // Show the first non-empty number from the comma-separated list
            String[] strPhone = bean.getLXDH().split(",");
            // Worked cases: "a,b" shows a, and ",b" splits to ["", "b"] and shows b. "" splits to
            // [""] and leaves the view unchanged. "," gives an empty array, because split drops
            // trailing empty strings, so nothing is set.
            if(strPhone.length > 0 && !TextUtils.isEmpty(strPhone[0])){
                phone.setText(strPhone[0]);
            } else if (strPhone.length > 1) {
                phone.setText(strPhone[1]);
            }
            address.setText(bean.getJTZZ());
        }

        // Each character is placed on its own line through <br/>, so the label reads top to
        // bottom. This runs whether or not arguments exist.
        String dept1 = "批<br/>准<br/>机<br/>关";
        okerTitle.setText(Html.fromHtml(dept1));

        String dept2 = "填<br/>写<br/>机<br/>关";
        writerTitle.setText(Html.fromHtml(dept2));
    }
    /**
     * Null until onCreateView binds them, and null again after onDestroyView, so only use these
     * inside that window.
     */
    @BindView(R.id.bugcard2_name)
    TextView name;
    @BindView(R.id.bugcard2_sex)
    TextView sex;
    @BindView(R.id.bugcard2_team)
    TextView team;
    @BindView(R.id.bugcard2_birth)
    TextView birth;
    @BindView(R.id.bugcard2_type)
    TextView type;
    @BindView(R.id.bugcard2_level)
    TextView level;
    @BindView(R.id.bugcard2_keeper)
    TextView keeper;
    @BindView(R.id.bugcard2_phone)
    TextView phone;
    @BindView(R.id.bugcard2_address)
    TextView address;
    @BindView(R.id.bugcard2_sender)
    TextView sender;
    @BindView(R.id.bugcard2_writer)
    TextView writer;
    @BindView(R.id.bugcard2_writerSeal)
    ImageView writerSeal;
    @BindView(R.id.bugcard2_oker)
    TextView oker;
    @BindView(R.id.bugcard2_okerSeal)
    ImageView okerSeal;
    Unbinder unbinder;
    @BindView(R.id.bugcard2_okerTitle)
    TextView okerTitle;
    @BindView(R.id.bugcard2_writerTitle)
    TextView writerTitle;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
