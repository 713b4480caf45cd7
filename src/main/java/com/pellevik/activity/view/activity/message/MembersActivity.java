/*
 * Shows the members of the office group whose id arrives as the "groupId" intent extra. onCreate
 * binds the layout, sets up the toolbar and a vertical, divided list, then has a MemberPresenter
 * load the members. showMembers fills the list from a member list it is given, and onDestroy
 * releases the presenter.
 */
package com.pellevik.activity.view.activity.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityMembersBinding;
import com.pellevik.activity.model.entity.Member;
import com.pellevik.activity.presenter.MemberPresenter;
import com.pellevik.activity.view.adapter.MemberAdapter;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.view.widget.MyDecoration;

import java.util.List;

/**
 * 功    能:群成员列表；extra "groupId" 为办公群的 id
 */
public class MembersActivity extends BaseActivity {

    private ActivityMembersBinding binding;
    private MemberPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_members);
        binding.setActivity(this);
        // The base class's toolbar and title views are taken from this layout before setToolbar is
        // called.
        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("群成员", true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new MyDecoration(this, MyDecoration.HORIZONTAL_LINE));
        presenter = new MemberPresenter(this);
        presenter.setCallback(MembersResultCallback.create(this));
        // If the extra is missing, null is passed here.
        presenter.loadMembers(getIntent().getStringExtra("groupId"));
    }

    /**
     * Each call sets a new MemberAdapter, so the list shows only the members of the latest call.
     */
    static void showMembers(MembersActivity activity, List members, String message) {
        activity.binding.recyclerView.setAdapter(new MemberAdapter(activity, (List<Member>) members));
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and dropped before the base class finishes destroying the
        // activity.
        presenter.release();
        presenter = null;
        super.onDestroy();
    }
}
