package com.pellevik.activity.view.activity.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityGroupMembersBinding;
import com.pellevik.activity.model.entity.Contact;
import com.pellevik.activity.presenter.ContactListPresenter;
import com.pellevik.activity.view.adapter.ContactSelectAdapter;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.view.widget.MyDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能:邀请群成员，勾选联系人后以 RESULT_OK 返回，extra "contacts" 为选中的 ArrayList&lt;Contact&gt;
 */
public class GroupMembersActivity extends BaseActivity {

    private ActivityGroupMembersBinding binding;
    private ContactListPresenter presenter;
    private ContactSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_members);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("邀请成员", true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new MyDecoration(this, MyDecoration.HORIZONTAL_LINE));
        binding.recyclerView.setEmptyView(binding.emptyView);
        binding.scrollTop.setOnClickListener(GroupMembersClickListener.create(this));
        binding.ensure.setOnClickListener(GroupMembersActionClickListener.create(this));
        binding.checkboxAll.setOnCheckedChangeListener(GroupMembersCheckedChangeListener.create(this));
        presenter = new ContactListPresenter(this);
        presenter.setCallback(GroupMembersResultCallback.create(this));
        // 从整个通讯录中选择要邀请的人
        presenter.loadContacts("");
    }

    static void onBackClick(GroupMembersActivity activity, View view) {
        activity.binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * 确定：返回选中的联系人
     */
    static void confirmSelection(GroupMembersActivity activity, View view) {
        if (activity.adapter == null || activity.adapter.getCheckedContacts().isEmpty()) {
            activity.showToast("请选择要邀请的成员");
            return;
        }
        ArrayList<Contact> contacts = new ArrayList<>(activity.adapter.getCheckedContacts());
        activity.setResult(RESULT_OK, new Intent().putExtra("contacts", contacts));
        activity.finish();
    }

    /**
     * 全选 / 全不选
     */
    static void onSelectAllChanged(GroupMembersActivity activity, CompoundButton button, boolean isChecked) {
        if (activity.adapter != null) {
            activity.adapter.setAllChecked(isChecked);
        }
    }

    static void showMembers(GroupMembersActivity activity, List contacts, String message) {
        activity.adapter = new ContactSelectAdapter(activity, (List<Contact>) contacts);
        activity.binding.recyclerView.setAdapter(activity.adapter);
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        presenter = null;
        super.onDestroy();
    }
}
