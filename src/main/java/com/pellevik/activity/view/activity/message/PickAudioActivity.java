/*
 * Screen that lists audio from the media store once storage read access is held, then hands the
 * tapped entry back to its caller. onCreate wires the list, its empty view and the scroll button,
 * creates the presenter and calls loadAudio, which either loads at once or asks for the
 * permission. onRequestPermissionsResult then resumes the load or closes the screen. The presenter
 * reports back through onAudioLoaded, and the static helpers take the activity as their first
 * argument.
 */
package com.pellevik.activity.view.activity.message;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.PickAudioActivityBinding;
import com.pellevik.activity.model.entity.AudioEntity;
import com.pellevik.activity.presenter.AudioListPresenter;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.view.adapter.AudioSelectAdapter;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.view.widget.MyDecoration;

import java.util.List;

/**
 * 功    能:选择音频（媒体库中的音频）；点击后以 RESULT_OK 返回，extra "audio" 为 AudioEntity
 */
public class PickAudioActivity extends BaseActivity implements AudioListPresenter.AudioListView {

    /**
     * Set in onCreate before anything reads binding.toolBar or binding.recyclerView.
     */
    private PickAudioActivityBinding binding;
    private AudioListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pick_audio);
        binding.setActivity(this);
        // toolbar and titleView must be assigned before setToolbar, which silently skips whichever
        // is still null.
        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("选择音频", true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new MyDecoration(this, MyDecoration.HORIZONTAL_LINE));
        // The empty view only appears once an adapter is set, because the list checks emptiness
        // only when it has one.
        binding.recyclerView.setEmptyView(binding.emptyView);
        binding.scrollTop.setOnClickListener(PickAudioClickListener.create(this));
        // 构造时取 context 作为 AudioListView
        presenter = new AudioListPresenter(this);
        // Called last, so the presenter already exists when a load can start.
        loadAudio();
    }

    private void loadAudio() {
        PermissionChecker checker = new PermissionChecker(getApplicationContext());
        // 请求码 0 与 onRequestPermissionsResult 对应
        if (checker.lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        } else {
            presenter.loadAudio();
        }
    }

    @Override
    public void onAudioLoaded(List<AudioEntity> audioEntities) {
        // A new adapter replaces any earlier one, so a second result replaces the list rather than
        // adding to it.
        AudioSelectAdapter adapter = new AudioSelectAdapter(this, audioEntities);
        adapter.setItemClickListener(PickAudioItemCallback.create(this));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Smoothly scrolls the list back to its first row; the view argument is not used.
     */
    static void onBackClick(PickAudioActivity activity, View view) {
        activity.binding.recyclerView.smoothScrollToPosition(0);
    }

    static void returnAudio(PickAudioActivity activity, AudioEntity audio) {
        Intent intent = new Intent();
        intent.putExtra("audio", audio);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any other request code falls through to the base class untouched.
        if (requestCode == 0) {
            // An empty result array, as from a cancelled request, counts as refused and also
            // closes the screen.
            if (allPermissionsGranted(grantResults)) {
                presenter.loadAudio();
            } else {
                // 拒绝读取存储卡则关闭页面
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class runs its own teardown, then drops the
        // reference.
        presenter.release();
        presenter = null;
        super.onDestroy();
    }
}
