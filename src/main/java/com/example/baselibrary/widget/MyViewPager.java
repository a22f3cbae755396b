package com.example.baselibrary.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.example.baselibrary.R;
import com.example.baselibrary.base.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of a card's pages (fragments of the host FragmentActivity) with a row of points under it:
 * the point of the page shown is red, the others grey. Each pager needs its own view id.
 */
public class MyViewPager extends ViewPager {
    private List<ImageView> points = new ArrayList<>();

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                lightPoint(position);
            }
        });
    }

    /**
     * Pages fragments; points.get(i) marks page i.
     */
    public void initView(List<Fragment> fragments, List<ImageView> points) {
        this.points = points;
        setAdapter(new ViewPageAdapter(getActivity().getSupportFragmentManager(), getContext(), fragments));
        lightPoint(getCurrentItem());
    }

    private void lightPoint(int position) {
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setImageResource(i == position ? R.drawable.point_red : R.drawable.point_grey);
        }
    }

    private FragmentActivity getActivity() {
        Context context = getContext();
        while (!(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }
}
