/*
 * Serves a fixed list of Fragment instances to a ViewPager by position and treats a null list as
 * zero pages. The pager's FragmentManager keeps fragments it has created, so getItem is only asked
 * for a page that the manager doesn't already hold.
 */
package com.pellevik.activity.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
