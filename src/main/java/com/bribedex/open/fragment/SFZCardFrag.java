/*
 * Shows an identity card held in an SFZBean.SFZCard. The card is stored in the arguments under
 * "bean", and ButterKnife binds the views in onCreateView. onActivityCreated fills name, sex,
 * ethnicity, the three date parts, address and number, then starts the photo load through
 * LoadImgPresenter with type 1, keyed by GMSFHM. The static base64ToBitmap turns a Base64 string
 * into a Bitmap. onDestroyView releases the bindings.
 */
package com.bribedex.open.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bribedex.open.R;
import com.bribedex.open.bean.SFZBean;
import com.bribedex.open.presenter.LoadImgPresenter;

/**
 * 身份证
 */

public class SFZCardFrag extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.sfz_sex)
    TextView                     sex;//性别
    @BindView(R.id.sfz_mouth)
    TextView                     mouth;//月
    @BindView(R.id.sfz_year)
    TextView                     year;//年
    @BindView(R.id.sfz_day)
    TextView                     day;//日
    @BindView(R.id.sfz_address)
    TextView                     address;//住址
    @BindView(R.id.sfz_idcard)
    TextView                     idcard;//身份证号码
    @BindView(R.id.sfz_header)
    ImageView header;//头像
    @BindView(R.id.sfz_team)
    TextView                     team;//民族
    @BindView(R.id.sfz_name)
    TextView                     name;//名字
    /**
     * Card from the arguments; it is null until onActivityCreated runs.
     */
    private SFZBean.SFZCard bean;

    public static SFZCardFrag newInstance(SFZBean.SFZCard card) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", card);
        SFZCardFrag frag = new SFZCardFrag();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Needs a non-null card under "bean", because every following line calls one of its
            // getters.
            bean = (SFZBean.SFZCard) arguments.getSerializable("bean");
            name.setText(bean.getXM());
            sex.setText(bean.getXB());
            team.setText(bean.getMZ());
            // The date is shown as three separate views, filled from getYear, getMonth and getDay.
            year.setText(bean.getYear());
            mouth.setText(bean.getMonth());
            day.setText(bean.getDay());
            address.setText(bean.getZZ());
            idcard.setText(bean.getGMSFHM());
            LoadImgPresenter loadImgPresenter = new LoadImgPresenter(getContext());
            // Loads the portrait into header with type 1, using the card number as the key.
            loadImgPresenter.getImgUrl(1, header, bean.getGMSFHM());
        }
    }

    /*
     * Base64转bitmap
     */
    public static Bitmap base64ToBitmap(String str) {
        byte[] bitmapArray;
        // Base64.decode throws IllegalArgumentException on malformed input.
        bitmapArray = Base64.decode(str, Base64.DEFAULT);
        // decodeByteArray returns null when the decoded bytes are not an image format it can read.
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, then bound by ButterKnife before being returned.
        View view = inflater.inflate(R.layout.fram_sfz, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; onActivityCreated for a new view binds them
        // again via onCreateView.
        unbinder.unbind();
    }


}
