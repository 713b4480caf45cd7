/*
 * Screen that searches storage for files once read access is held and returns the tapped one to
 * its caller. onCreate sets up the list and scroll button, creates the presenter with its listener
 * and calls searchFiles, which searches at once or requests the permission.
 * onRequestPermissionsResult resumes the search or finishes. showFiles binds a result list, and
 * returnFile picks from that same list by position, so both must see one list for a tap to map to
 * the right file.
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
import com.pellevik.activity.databinding.PickFileActivityBinding;
import com.pellevik.activity.model.entity.FileEntity;
import com.pellevik.activity.presenter.FileSearchPresenter;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.view.adapter.FileSelectAdapter;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.view.widget.MyDecoration;

import java.util.List;

/**
 * 功    能:选择文件，查找存储卡上的文档与压缩包；点击后以 RESULT_OK 返回，extra "file" 为 FileEntity
 */
public class PickFileActivity extends BaseActivity {

    private PickFileActivityBinding binding;
    private FileSearchPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pick_file);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("选择文件", true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new MyDecoration(this, MyDecoration.HORIZONTAL_LINE));
        binding.recyclerView.setEmptyView(binding.emptyView);
        binding.scrollTop.setOnClickListener(PickFileClickListener.create(this));
        presenter = new FileSearchPresenter(this);
        // The listener is attached before searchFiles runs, so the first results already have a
        // receiver.
        presenter.setListener(PickFileListCallback.create(this));
        searchFiles();
    }

    private void searchFiles() {
        PermissionChecker checker = new PermissionChecker(getApplicationContext());
        // 请求码 0 与 onRequestPermissionsResult 对应
        if (checker.lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        } else {
            presenter.search();
        }
    }

    /**
     * Smoothly scrolls to the first row; the view argument is ignored.
     */
    static void onBackClick(PickFileActivity activity, View view) {
        activity.binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * The raw List is cast to List<FileEntity> unchecked; a list holding other types fails only
     * when an element is read as a FileEntity.
     */
    static void showFiles(PickFileActivity activity, List files) {
        FileSelectAdapter adapter = new FileSelectAdapter(activity, (List<FileEntity>) files);
        // 点击监听持有与适配器相同的列表
        adapter.setItemListener(PickFileAdapterCallback.create(activity, files));
        // Replaces any adapter left from an earlier search.
        activity.binding.recyclerView.setAdapter(adapter);
    }

    static void returnFile(PickFileActivity activity, List files, int position) {
        Intent intent = new Intent();
        // position indexes the list handed to showFiles; a position outside it throws
        // IndexOutOfBoundsException before any result is set.
        intent.putExtra("file", (FileEntity) files.get(position));
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            // With grants {GRANTED} the search starts; with {DENIED} or an empty array from a
            // cancelled request the screen closes.
            if (allPermissionsGranted(grantResults)) {
                presenter.search();
            } else {
                // 拒绝读取存储卡则关闭页面
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
