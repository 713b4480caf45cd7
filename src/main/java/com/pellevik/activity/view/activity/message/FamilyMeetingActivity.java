package com.pellevik.activity.view.activity.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityFamilyMeetingBinding;
import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Meeting;
import com.pellevik.activity.presenter.MeetingPresenter2;
import com.pellevik.activity.view.adapter.MeetingAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.List;

/**
 * 功    能:家长会列表，可上下拉分页；点击进入家长会群聊，已关闭的家长会点击后可删除
 */
public class FamilyMeetingActivity extends BaseActivity implements MeetingPresenter2.MeetingView {

    private ActivityFamilyMeetingBinding binding;
    private MeetingPresenter2 presenter;
    private MeetingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_family_meeting);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("家长会", true);

        adapter = new MeetingAdapter(this, null);
        binding.listView.setAdapter(adapter);
        binding.listView.setEmptyView(binding.emptyView);
        binding.listView.setOnItemClickListener(FamilyMeetingItemClickListener.create(this));
        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        binding.refreshLayout.setOnRefreshListener(FamilyMeetingRefreshListener.create(this));
        binding.scrollTop.setOnClickListener(FamilyMeetingClickListener.create(this));

        // 构造时取 context 作为 MeetingView
        presenter = new MeetingPresenter2(this);
        presenter.loadMeetings(FamilyMeetingCallback.create(this));
    }

    void onBackClick(View view) {
        binding.listView.smoothScrollToPosition(0);
    }

    /**
     * 下拉从第一页重新加载，上拉加载下一页
     */
    void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            presenter.startPage.set(1);
        }
        presenter.loadMeetings(FamilyMeetingCallback.create(this));
    }

    private void reload() {
        presenter.startPage.set(1);
        presenter.loadMeetings(FamilyMeetingCallback.create(this));
    }

    void stopRefreshing() {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    void onItemClick(AdapterView parent, View view, int position, long id) {
        Meeting meeting = adapter.getMeetings().get(position);
        // status "0"：家长会已关闭
        if ("0".equals(meeting.getStatus())) {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("家长会已关闭，确定要删除吗？")
                    .setNegativeButton("取消", FamilyMeetingCancelListener.getInstance())
                    .setPositiveButton("删除", FamilyMeetingDialogListener.create(this, meeting.getId(), meeting.getUserid()))
                    .create().show();
        } else {
            openChat(meeting);
        }
    }

    /**
     * 家长会群聊：userId 为聊天服务器的群 id，familyId 为家长会 id
     */
    private void openChat(Meeting meeting) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", meeting.getGroupid());
        intent.putExtra("familyId", meeting.getId());
        intent.putExtra("status", meeting.getStatus());
        intent.putExtra("createUserID", meeting.getUserid());
        intent.putExtra("groupName", meeting.getTitle());
        intent.putExtra("groupHead", meeting.getImagepath());
        intent.putExtra("userHead", appHelper.getHeadPhoto());
        intent.putExtra("nickName", appHelper.getNickname());
        startActivity(intent);
    }

    /**
     * 只能删除自己创建的家长会
     */
    void deleteMeeting(String meetId, String createUserId, DialogInterface dialog, int which) {
        if (!appHelper.getUserId().equals(createUserId)) {
            showToast("您不能删除别人创建的家长会");
            return;
        }
        presenter.deleteMeeting(meetId);
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void showError(String message) {
        showToast(message);
        stopRefreshing();
    }

    /**
     * 删除成功后从第一页重新加载
     */
    @Override
    public void showResult(HttpData result) {
        showToast(result.message);
        reload();
    }

    @Override
    public void showMeetings(List<Meeting> meetList) {
        // 第一页替换列表，之后的页追加；有数据时页码才前进
        adapter.updateMeetings(meetList, presenter.startPage.get() == 1);
        if (meetList.size() > 0) {
            presenter.startPage.set(presenter.startPage.get() + 1);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        presenter = null;
        super.onDestroy();
    }
}
