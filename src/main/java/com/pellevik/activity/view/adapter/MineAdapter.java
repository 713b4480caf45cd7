/*
 * Builds the single-row header of a personal-account screen: user name and id, head photo, a
 * logout button and a three-column grid of menu entries. The constructor reads the session once to
 * fill the observable name and id fields and to build the MineItem list, whose entries depend on
 * the stored user type. bindHolder binds this adapter itself as the header's data object, hands
 * the item list to a new MineItemAdapter for the grid, and attaches listeners that route back to
 * onInfoClick and onLogoutClick. refreshUser re-reads the session and rebinds the row.
 */
package com.pellevik.activity.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.MineHeadBinding;
import com.pellevik.activity.model.entity.MineItem;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.activity.mine.InformationActivity;
import com.pellevik.activity.view.activity.user.LoginActivity;
import com.pellevik.activity.view.primary.App;

import java.util.ArrayList;
import java.util.List;

public class MineAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<MineItem> items;
    /**
     * Observable, so the bound header layout updates when refreshUser sets new values; public
     * because bindHolder passes this adapter to the binding as its data object.
     */
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> userId = new ObservableField<>();
    /**
     * This adapter's own session object built from the context; the constructor and refreshUser
     * read the current user from it, and a successful logout clears it.
     */
    private UserSession prefs;

    public MineAdapter(Context context) {
        this.context = context;
        prefs = new UserSession(context);
        inflater = LayoutInflater.from(this.context);
        name.set(prefs.getUserName());
        userId.set(prefs.getUserId());
        String userType = prefs.getUserType();
        // The three arrays are parallel: index i of titles, actions and images forms one MineItem,
        // so an entry added to one array must go into all three at the same index.
        String[] itemTitles = null;
        String[] itemActions = null;
        int[] itemimages = null;
        // User types 4 and 5 only get the profile and settings entries
        if (userType.equals("4") || userType.equals("5")) {
            itemTitles = new String[]{"个人资料", "系统设置", "修改密码"};
            itemActions = new String[]{"com.pellevik.activity.view.activity.mine.PersonHomeActivity",
                    "com.pellevik.activity.view.activity.mine.SystemSettingActivity",
                    "com.pellevik.activity.view.activity.user.ChangePasswordActivity",
            };
            itemimages = new int[]{R.drawable.data, R.drawable.system_settings, R.drawable.change_passwod};
        } else {
            // Nine entries, which bindHolder's three-column grid shows as three rows of three.
            itemTitles = new String[]{"我的积分", "我的订单", "我的评分", "积分商城", "我的兑换", "时光相册",
                    "个人资料", "系统设置", "修改密码"};
            itemActions = new String[]{"com.pellevik.activity.view.activity.mine.MyIntegrationActivity",
                    "com.pellevik.activity.view.activity.WebActivity",
                    "com.pellevik.activity.view.activity.mine.MyScoreActivity",
                    "com.pellevik.activity.view.activity.WebActivity",
                    "com.pellevik.activity.view.activity.WebActivity",
                    "com.pellevik.activity.view.activity.grade.AlbumCatalogActivity",
                    "com.pellevik.activity.view.activity.mine.PersonHomeActivity",
                    "com.pellevik.activity.view.activity.mine.SystemSettingActivity",
                    "com.pellevik.activity.view.activity.user.ChangePasswordActivity",
            };
            itemimages = new int[]{
                    R.drawable.integration,
                    R.drawable.order,
                    R.drawable.score,
                    R.drawable.mall,
                    R.drawable.exchange,
                    R.drawable.album,
                    R.drawable.data,
                    R.drawable.system_settings,
                    R.drawable.change_passwod
            };
        }

        items = new ArrayList<>();
        // Bounded by the image array's length, so the title and action arrays must be at least as
        // long.
        for (int i = 0; i < itemimages.length; i++) {
            MineItem item = new MineItem();
            item.img.set(itemimages[i]);
            item.title.set(itemTitles[i]);
            item.action.set(itemActions[i]);
            items.add(item);
        }

    }

    /**
     * Entry point for LogoutClickListener; all the work is done in logout2.
     */
    final void onLogoutClick(View view) {
        logout2();
    }

    private void logout2() {
        // The dialog stays up until one of the callbacks below dismisses it, so both the success
        // and the error path call dismissProgressDialog.
        ProgressDialogHelper.showProgressDialog(context, "正在退出登录");
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                ProgressDialogHelper.dismissProgressDialog();
                // On success the stored session is cleared first, then every activity tracked by
                // App is finished and the login screen is started; the final cast requires the
                // adapter's context to be an Activity.
                prefs.clear();
                App.getInstance().finishAll();
                context.startActivity(new Intent(context, LoginActivity.class));
                ((Activity) context).finish();
            }

            @Override
            public void onError(int code, String message) {
                ProgressDialogHelper.dismissProgressDialog();
                // On failure the session is left as it was and the user sees the message passed to
                // onError; the error code is not shown.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }


    /**
     * Entry point for InfoClickListener; it opens InformationActivity from the adapter's context.
     */
    final void onInfoClick(View view) {
        context.startActivity(new Intent(context, InformationActivity.class));
    }

    public MineHeadViewHolder createHolder(ViewGroup parent,int viewType) {
        // Inflated without a parent and, unlike MemberAdapter, given no explicit layout params.
        MineHeadBinding binding = (MineHeadBinding) DataBindingUtil.inflate(inflater, R.layout.mine_head, null, false);
        MineHeadViewHolder holder = new MineHeadViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * Call after the session's user data changes: it re-reads the name and id and rebinds the
     * single header row, which also reloads the head photo and rebuilds the grid.
     */
    public void refreshUser(){
        name.set(prefs.getUserName());
        userId.set(prefs.getUserId());
        notifyDataSetChanged();
    }

    /**
     * Each bind gives the grid a new layout manager and a new MineItemAdapter built on the shared
     * items list; the index is not needed because there is only one row.
     */
    public void bindHolder(MineHeadViewHolder holder, int i) {
        MineHeadBinding binding = holder.getBinding();
        binding.setHeadInfo(this);
        RecyclerView gridView = binding.grid;
        // Three columns: the nine-entry list fills three rows and the three-entry list fills one.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        gridView.setLayoutManager(layoutManager);
        MineItemAdapter adapter = new MineItemAdapter(context, items);
        gridView.setAdapter(adapter);
        // Glide first shows a copy at a tenth of the full size, then the full head photo whose
        // address is read from the session.
        Glide.with(context).load(prefs.getHeadPhoto()).thumbnail(0.1f).into(binding.headImage);
        binding.relHead.setOnClickListener(InfoClickListener.create(this));
        binding.logout.setOnClickListener(LogoutClickListener.create(this));
    }


    @Override
    public int getItemCount() {
        // The whole screen is this one header row; the menu entries are rows of the nested grid,
        // not of this adapter.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MineHeadViewHolder viewHolder = (MineHeadViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class MineHeadViewHolder extends RecyclerView.ViewHolder {
        MineHeadBinding binding;

        public MineHeadBinding getBinding() {
            return binding;
        }

        public void setBinding(MineHeadBinding binding) {
            this.binding = binding;
        }

        public MineHeadViewHolder(View itemView) {
            super(itemView);
        }
    }
}
