/*
 * Lets the user pick a video and hands it back to the activity that started this one. onCreate
 * shows a progress dialog and asks VideoFinder to search. The finder answers through
 * onVideosFound, which dismisses the dialog, updates the empty flag and fills a vertical list.
 * Tapping a row calls returnVideo, which ends the activity with RESULT_OK.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityImageGridBinding;
import com.pellevik.activity.model.entity.VideoEntity;
import com.pellevik.activity.presenter.VideoFinder;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.view.adapter.VideoSelectAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.List;

public class ImageGridActivity extends BaseActivity implements VideoFinder.OnFoundListener {

    /**
     * Public observable, so the layout can read it through the activity passed to setActivity. It
     * starts true until the first result arrives.
     */
    public ObservableBoolean empty = new ObservableBoolean(true);
    private ActivityImageGridBinding binding;
    private VideoFinder presenter;

    /**
     * Reuses the launching intent as the result. The chosen entity goes under the "video" key, so
     * the caller reads that extra in its onActivityResult.
     */
    void returnVideo(VideoEntity videoEntity) {
        Intent data = getIntent();
        data.putExtra("video", videoEntity);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onVideosFound(List<VideoEntity> videos) {
        // The adapter is rebuilt on every callback. Both a null list and a zero-size list leave
        // empty set to true.
        ProgressDialogHelper.dismissProgressDialog();
        RecyclerView recyclerView = binding.recyclerView;
        VideoSelectAdapter videoSelectAdapter = new VideoSelectAdapter(this, videos);

        // 设置数据变化
        if (videos != null && videos.size() != 0) {
            empty.set(false);
        } else {
            empty.set(true);
        }
        LinearLayoutManager mlinearlayoutmanager = new LinearLayoutManager(this);
        mlinearlayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mlinearlayoutmanager);
        videoSelectAdapter.setItemClickListener(this::returnVideo);
        recyclerView.setAdapter(videoSelectAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_grid);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("选择视频", true);

        // The presenter is created before find() so the callback target exists. onDestroy releases
        // it and then drops the reference.
        presenter = new VideoFinder(this);
        ProgressDialogHelper.showProgressDialog(this, "");
        presenter.find();
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        presenter = null;
        binding = null;
        super.onDestroy();
    }
}
