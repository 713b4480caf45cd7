/*
 * Turns a list of FragEntity records into pager tabs. Each page is a new QuestionListFragment
 * built from the record's type, and its tab label is the record's title, so count, content and
 * titles all index the same list.
 */
package com.pellevik.activity.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pellevik.activity.model.entity.FragEntity;
import com.pellevik.activity.view.fragment.QuestionListFragment;

import java.util.List;

/**
 * 实现FragmentPagerAdapter，完成PageView的切换容器
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {

    private List<FragEntity> frags;

    public MyFragmentAdapter(FragmentManager fm, List<FragEntity> frags) {
        super(fm);
        this.frags = frags;
    }

    @Override
    public int getCount() {
        return frags.size();
    }

    @Override
    public Fragment getItem(int position) {
        return QuestionListFragment.newInstance(frags.get(position).type);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return frags.get(position).title;
    }
}
