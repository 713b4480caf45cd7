/*
 * Shows the image strings from the intent extra "images" as a swipeable pager of pages, opening at
 * the index given in the extra "position".
 */
package com.pellevik.activity.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityBigImageBinding;
import com.pellevik.activity.view.adapter.ImageViewPagerAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.ArrayList;

/**
 * 查看大图：左右滑动浏览，从点击的那张开始
 */
public class BigImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBigImageBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_big_image);
        binding.setActivity(this);
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        binding.viewPager.setAdapter(new ImageViewPagerAdapter(getSupportFragmentManager(), images));
        // Set after the adapter so the pager has pages to move to; without a "position" extra it
        // opens at index 0.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
