/*
 * Lists the school's chat groups and opens a group chat when a row is tapped. SchoolGroupPresenter
 * loads the groups, and its results come back through a callback object created for this activity.
 * showGroups is the static entry point for that result: it sets emptyState and gives the list a
 * new GroupAdapter built on the returned groups. Tapping a row hands that row's group to openChat,
 * which builds a ChatActivity intent from the group and from the current user's session. The
 * presenter is released in onDestroy.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.OfficeGroupActivityBinding;
import com.pellevik.activity.databinding.OfficeGroupItemBinding;
import com.pellevik.activity.model.entity.SchoolGroup;
import com.pellevik.activity.presenter.SchoolGroupPresenter;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.activity.message.ChatActivity;
import com.pellevik.activity.view.primary.App;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.view.widget.MyDecoration;

import java.util.List;

/**
 * 功    能:办公群，列出学校的聊天群，点击进入群聊
 */
public class OfficeGroupActivity extends BaseActivity {

    /**
     * 没有群时为 true
     */
    public ObservableBoolean emptyState = new ObservableBoolean(false);

    private OfficeGroupActivityBinding binding;
    private SchoolGroupPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_office_group);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.titleText;
        setToolbar("办公群", true);
        initSystemBar();

        // No adapter is set here, so the list stays blank until the first result reaches
        // showGroups.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new MyDecoration(this, 0));

        presenter = new SchoolGroupPresenter(this);
        // The callback is set before loadGroups, so the first result already has a receiver.
        presenter.setCallback(OfficeGroupResultCallback.create(this));
        presenter.loadGroups();
    }

    /**
     * The activity is passed in explicitly because the method is static. type is not read here.
     * groups is a raw List and is taken by GroupAdapter as List<SchoolGroup>. A null list gives
     * emptyState true and an adapter with 0 rows, and each call replaces the adapter instead of
     * updating the old one.
     */
    static void showGroups(OfficeGroupActivity activity, List groups, String type) {
        activity.emptyState.set(groups == null || groups.isEmpty());
        activity.binding.recyclerView.setAdapter(new GroupAdapter(activity, groups));
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        presenter = null;
        super.onDestroy();
    }

    /**
     * Holds the context it was built with, which is the activity in showGroups. It uses that
     * context to inflate rows, load images and start the chat screen.
     */
    static class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {
        private Context context;
        private List<SchoolGroup> groups;

        GroupAdapter(Context context, List<SchoolGroup> groups) {
            this.context = context;
            this.groups = groups;
        }

        /**
         * 进入群聊：userId 为聊天服务器的群 id，setId 为办公群的 id
         */
        static void openChat(GroupAdapter adapter, SchoolGroup group, View view) {
            // The current user's head photo and nickname come from the app-wide session, while
            // everything else in the intent comes from the tapped group.
            UserSession session = App.getInstance().appHelper;
            Intent intent = new Intent(adapter.context, ChatActivity.class);
            intent.putExtra("chatType", 2);
            intent.putExtra("userId", group.getGroupid());
            intent.putExtra("setId", group.getId());
            intent.putExtra("groupName", group.getName());
            intent.putExtra("groupHead", group.getImagepath());
            intent.putExtra("userHead", session.getHeadPhoto());
            intent.putExtra("nickName", session.getNickname());
            // The chat is started from the adapter's stored context.
            adapter.context.startActivity(intent);
        }

        @Override
        public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToParent is false because the RecyclerView attaches the row view itself.
            OfficeGroupItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_office_group, parent, false);
            return new GroupViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(GroupViewHolder holder, int position) {
            SchoolGroup group = groups.get(position);
            holder.binding.setSchoolGroup(group);
            // Glide first shows a copy at 10% of full size while the full image loads.
            Glide.with(context).load(group.getImagepath()).thumbnail(0.1f).into(holder.binding.image);
            // A new listener is bound with each bind, so a recycled row opens the group it shows
            // now and not the one it showed before.
            holder.itemView.setOnClickListener(OfficeGroupItemClickListener.create(this, group));
        }

        @Override
        public int getItemCount() {
            // A null list counts as 0 rows, which is why showGroups can pass null.
            return groups == null ? 0 : groups.size();
        }

        static class GroupViewHolder extends RecyclerView.ViewHolder {
            final OfficeGroupItemBinding binding;

            GroupViewHolder(OfficeGroupItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
