package com.pellevik.activity.view.activity.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RadioGroup;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityDownloadMembersBinding;
import com.pellevik.activity.model.entity.DownloadUser;
import com.pellevik.activity.model.rxentity.XDownloaders;
import com.pellevik.activity.presenter.DownloadListPresenter;
import com.pellevik.activity.utils.diff.DiffCallback;
import com.pellevik.activity.view.adapter.DownloadUserAdapter;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.view.widget.MyDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能:群文件的下载情况，已下载 / 未下载的成员；extras "groupId"、"fileId"
 */
public class DownloadMembersActivity extends BaseActivity {

    private ActivityDownloadMembersBinding binding;
    private DownloadListPresenter presenter;
    private DownloadUserAdapter adapter;
    private List<DownloadUser> downloaded = new ArrayList<>();
    private List<DownloadUser> notDownloaded = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_members);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("下载情况", true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new MyDecoration(this, MyDecoration.HORIZONTAL_LINE));
        adapter = new DownloadUserAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEmptyView(binding.emptyView);
        binding.radioHave.setChecked(true);
        binding.radioGroup.setOnCheckedChangeListener(DownloadMembersCheckedListener.create(this));
        presenter = new DownloadListPresenter(this);
        presenter.setCallback(DownloadMembersCallback.create(this));
        presenter.loadDownloads(getIntent().getStringExtra("groupId"), getIntent().getStringExtra("fileId"));
    }

    /**
     * isdowns、nodowns 都可能为 null，按空列表处理
     */
    void initList(XDownloaders result, String message) {
        downloaded = result.isdowns == null ? new ArrayList<DownloadUser>() : result.isdowns;
        notDownloaded = result.nodowns == null ? new ArrayList<DownloadUser>() : result.nodowns;
        onRadioChecked(binding.radioGroup, binding.radioGroup.getCheckedRadioButtonId());
    }

    void onRadioChecked(RadioGroup group, int checkedId) {
        List<DownloadUser> users = checkedId == R.id.radio_not ? notDownloaded : downloaded;
        // 先与旧列表比较，再替换列表并分发变化
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(adapter.getUsers(), users), true);
        adapter.setUsers(users);
        result.dispatchUpdatesTo(adapter);
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        presenter = null;
        super.onDestroy();
    }
}
