/*
 * Feeds a ViewPager from the fragment list given at construction: page i is fragments.get(i), and
 * the page count is the list's size. The list is held by reference, not copied, so both methods
 * read its contents as they are when the pager calls them.
 */
package com.example.baselibrary.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments, one page each.
 */
public class ViewPageAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<Fragment> fragments;

    public ViewPageAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.mContext = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
