/*
 * Pages through image paths and builds a fresh ImageFragment for a path each time the pager asks
 * for that position. Because the adapter is state-based, the pager may destroy off-screen
 * fragments and later call getItem for them again.
 */
package com.pellevik.activity.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pellevik.activity.view.fragment.ImageFragment;

import java.util.List;

public class ImageViewPagerAdapter extends FragmentStatePagerAdapter {
    List<String> imagePaths;

    public ImageViewPagerAdapter(FragmentManager fm, List<String> imagePaths) {
        super(fm);
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFragment.newInstance(imagePaths.get(position));
    }
}
