/*
 * Shows questions in three ViewPager pages, each filtered by a type, and keeps them in step with a
 * three-button RadioGroup. initViewPager builds the FragEntity list and hands it to
 * MyFragmentAdapter. It then links both ways: selecting a page checks the matching button, and
 * checking a button (through QuestionTabListener into onTabChecked) moves the pager. Page
 * positions 0, 1 and 2 map to types 1, 2 and 0 and to the answered, unanswered and all buttons.
 */
package com.pellevik.activity.view.activity.psychology;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.QuestionListActivityBinding;
import com.pellevik.activity.model.entity.FragEntity;
import com.pellevik.activity.view.adapter.MyFragmentAdapter;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.view.widget.DepthPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class QuestionListActivity extends BaseActivity {

    private QuestionListActivityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_question_list);
        mBinding.setActivity(this);

        toolbar = mBinding.toolBar;
        titleView = mBinding.title;
        setToolbar("问题列表", true);
        initViewPager();
    }

    private void initViewPager() {
        // The order of the adds fixes the page positions, so reordering them means changing both
        // switch maps below as well.
        List<FragEntity> fragList = new ArrayList<>();
        FragEntity frag1 = new FragEntity();
        FragEntity frag2 = new FragEntity();
        FragEntity frag3 = new FragEntity();

        // 1已回复2未回复
        frag1.type = 1;
        frag1.title = "已回复";
        frag2.type = 2;
        frag2.title = "未回复";
        // 全部
        frag3.type = 0;
        frag3.title = "全部";

        fragList.add(frag1);
        fragList.add(frag2);
        fragList.add(frag3);
        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragList);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.setPageTransformer(true, new DepthPageTransformer());

        // tab listener and page listener
        mBinding.radioGroup.setOnCheckedChangeListener(QuestionTabListener.create(this));

        // Checking a button that is already checked, or moving to the page already shown, fires no
        // listener again, so the two listeners do not loop.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mBinding.radioGroup.check(R.id.radio_answered);
                        break;
                    case 1:
                        mBinding.radioGroup.check(R.id.radio_unanswered);
                        break;
                    case 2:
                        mBinding.radioGroup.check(R.id.radio_all);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // first is checked
        mBinding.radioAnswered.setChecked(true);
    }

    /**
     * i is the checked view id; any other id, such as -1 when the group is cleared, leaves the
     * page as it is.
     */
    void onTabChecked(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_all:
                mBinding.viewPager.setCurrentItem(2);
                break;
            case R.id.radio_answered:
                mBinding.viewPager.setCurrentItem(0);
                break;
            case R.id.radio_unanswered:
                mBinding.viewPager.setCurrentItem(1);
                break;
        }
    }
}
