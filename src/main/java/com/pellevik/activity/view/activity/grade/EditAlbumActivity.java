package com.pellevik.activity.view.activity.grade;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.EditAlbumActivityBinding;
import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Album;
import com.pellevik.activity.presenter.AlbumPresenter;
import com.pellevik.activity.view.primary.BaseActivity;

/**
 * Edits an album's title and description. Extra "album" (Album). Saving ends with RESULT_OK and
 * the new "title" and "content" as result extras; cancel just closes the screen.
 */
public class EditAlbumActivity extends BaseActivity {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();

    private EditAlbumActivityBinding binding;
    private AlbumPresenter presenter;
    private Album album;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_album);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.tvPageTitle;
        setToolbar("修改相册", true);
        album = (Album) getIntent().getSerializableExtra("album");
        title.set(album.getTitle());
        content.set(album.getContent());
        presenter = new AlbumPresenter(this);
        presenter.setCallback(this::onAlbumUpdated);
    }

    public void click(View view) {
        if (view == binding.btnSave) {
            String newTitle = binding.etTitle.getText().toString();
            if (TextUtils.isEmpty(newTitle)) {
                showToast("请输入相册名称");
                return;
            }
            title.set(newTitle);
            content.set(binding.etDescription.getText().toString());
            presenter.updateAlbum(album.getId(), title.get(), content.get());
        } else if (view == binding.btnCancel) {
            finish();
        }
    }

    void onAlbumUpdated(HttpData data, String message) {
        showToast("修改成功");
        Intent intent = new Intent();
        intent.putExtra("title", title.get());
        intent.putExtra("content", content.get());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        binding = null;
        super.onDestroy();
    }
}
