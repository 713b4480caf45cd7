/*
 * Shows a pull-to-refresh list of notices whose header depends on the current user's role type,
 * and lets the user switch class, publish a notice and delete their own notices. onCreateView
 * inflates the binding and calls setupViews, which wires a NoticeListAdapter, a ClassHomePresenter
 * and the refresh layout, then starts loading ads, notices and the class list. The presenter's
 * pageIndex is the shared paging state. Pulling from the top, choosing a class or returning from a
 * successful publish resets it to 1 before reloading, while pulling from the bottom reloads
 * without a reset. Deleting passes through a one-item menu, a confirm dialog and an ownership
 * check before the presenter is asked to delete.
 */
package com.pellevik.activity.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.FragmentClassBinding;
import com.pellevik.activity.presenter.ClassHomePresenter;
import com.pellevik.activity.model.entity.ClassEntity;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.activity.grade.PublishNoticeActivity;
import com.pellevik.activity.view.adapter.NoticeListAdapter;
import com.pellevik.activity.view.primary.App;
import com.pellevik.activity.view.widget.ChooseClassModel;
import com.pellevik.activity.view.widget.MyDecoration;

import java.util.List;

public class ClassFragment extends Fragment {
   private String mParam1;
    private String mParam2;
    private FragmentClassBinding binding;
    /**
     * Session taken from the App singleton in onCreate; setupViews and onPublishNotice read the
     * role type and notice id from it, so it must be set before the view is created, which the
     * fragment lifecycle ensures.
     */
    private UserSession currentUser;
    /**
     * Created in setupViews; the refresh, class-switch, publish-result and delete handlers all go
     * through it, so they only work once the view has been created.
     */
    private ClassHomePresenter noticeLoader;
    private List<Fragment> fragments;
    /**
     * Stays null until the presenter reports the class list through showClassChooser;
     * onChooserToggled checks for null because the checkbox can be toggled before that list
     * arrives.
     */
    private ChooseClassModel classChooser;

    public ClassFragment() {
        // Required empty public constructor
    }


    /**
     * Values go into the arguments Bundle under "param1" and "param2" and are read back in
     * onCreate, so they survive the system recreating the fragment.
     */
    public static ClassFragment newInstance(String param1, String param2) {
        ClassFragment fragment = new ClassFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews() {
        // Calls equals on the role type, so it must not be null. Types "4", "5" and "6" get the
        // top bar with a title and an add-notice button, and every other type gets rlHead instead.
        final String roleId = currentUser.getUserType();
        if (roleId.equals("4") || roleId.equals("5") || roleId.equals("6")) {
            binding.rlHead.setVisibility(View.GONE);
            binding.rlTop.setVisibility(View.VISIBLE);
            // Only "6" gets the first title; "4" and "5" share the second.
            if (roleId.equals("6")) {
                binding.title.setText("中心学校公告");
            } else {
                binding.title.setText("教育局公告");
            }
            binding.addNotice.setOnClickListener(this::onPublishNotice);
        } else {
            binding.rlHead.setVisibility(View.VISIBLE);
            binding.rlTop.setVisibility(View.GONE);
        }
        SwipyRefreshLayout refreshLayout = binding.refreshLayout;
        // The adapter starts without data; the presenter fills it as loads complete.
        NoticeListAdapter adapter = new NoticeListAdapter(this, null, null);
        adapter.setActionListener(this::showDeleteMenu);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.noticeList.setLayoutManager(manager);
        binding.noticeList.setAdapter(adapter);
        binding.noticeList.addItemDecoration(new MyDecoration(getActivity(), 0));
        noticeLoader = new ClassHomePresenter(getActivity(), adapter, refreshLayout);
        // When the presenter has the class list it hands it to showClassChooser, which builds the
        // class picker.
        noticeLoader.setListener(this::showClassChooser);
        // Both directions are enabled because onRefreshDirection treats them differently: a top
        // pull reloads page 1 and a bottom pull loads with the current page index.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        refreshLayout.setOnRefreshListener(this::onRefreshDirection);
        // Exceptions thrown synchronously by these calls are printed and swallowed, so the view is
        // still returned. A failure in one call skips the calls after it.
        try {
            noticeLoader.loadAdvertisements();
            noticeLoader.loadNotices();
            noticeLoader.loadClassList();
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.checkbox.setOnCheckedChangeListener(this::onChooserToggled);
        binding.scrollTop.setOnClickListener(this::scrollToTop);
    }

    void scrollToTop(View view) {
        binding.noticeList.smoothScrollToPosition(0);
    }

    /**
     * Either change of the checked state forwards to drop(); the isChecked value is not used.
     */
    void onChooserToggled(CompoundButton buttonView, boolean isChecked) {
        if (classChooser != null) {
            classChooser.drop();
        }
    }

    /**
     * BOTTOM leaves pageIndex as it is. Any other direction sets it to 1 first, so a top pull
     * always starts again from the first page.
     */
    void onRefreshDirection(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            noticeLoader.loadNotices();
        } else {
            noticeLoader.pageIndex.set(1);
            noticeLoader.loadNotices();
        }
    }

    /**
     * Stores the chosen class id in the shared app helper, then reloads notices from page 1.
     */
    void removeClass(ClassEntity bean) {
        App.getInstance().appHelper.setClassId(bean.getId());
        noticeLoader.pageIndex.set(1);
        noticeLoader.loadNotices();
    }

    void showClassChooser(List<ClassEntity> data) {
        // The list must not be empty, or get(0) throws. The checkbox label starts as the first
        // class's name.
        binding.checkbox.setText(data.get(0).getClassname());
        classChooser = new ChooseClassModel(getActivity(), binding.checkbox, data);
        classChooser.setOnSelectListener(this::removeClass);
    }

    /**
     * Sends type "1" and the session's notice id. Request code 0 is the one onActivityResult
     * matches to reload the list.
     */
    final void onPublishNotice(View v) {
        final String noticeId = currentUser.getNoticeId();
        Intent intent = new Intent(getActivity(), PublishNoticeActivity.class);
        intent.putExtra("noticeId", noticeId);
        intent.putExtra("type", "1");
        startActivityForResult(intent, 0);
    }

    /**
     * dialog and which are ignored, because the menu has a single item and any tap means delete.
     */
    final void onDeleteItem(final String userId, final String noticeId, DialogInterface dialog, int which) {
        confirmDelete(userId, noticeId);
    }

    private void confirmDelete(final String userId, final String noticeId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("警告").setMessage("确定要删除吗？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> onDeleteConfirmed(userId, noticeId, dialog, which));
        builder.create().show();
    }

    /**
     * deleteId is the notice author's id from the adapter. If it differs from the logged-in user
     * id, a toast is shown and nothing is deleted.
     */
    final void onDeleteConfirmed(final String deleteId, final String noticeId, DialogInterface dialog, int which) {
        final String userId = App.getInstance().appHelper.getUserId();
        if (!userId.equals(deleteId)) {
            Toast.makeText(getContext(), "您不能删除别人公告", Toast.LENGTH_SHORT).show();
            return;
        }
        noticeLoader.deleteNotice(noticeId);
    }

    /**
     * The adapter reports (noticeId, userId) and the lambda passes them on to onDeleteItem in the
     * order (userId, noticeId).
     */
    void showDeleteMenu(final String noticeId, final String userId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(new String[]{"删除"}, (dialog, which) -> onDeleteItem(userId, noticeId, dialog, which));
        builder.create().show();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only an OK result for request 0, the publish screen, reloads from page 1; a cancelled
        // return keeps the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            noticeLoader.pageIndex.set(1);
            noticeLoader.loadNotices();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
        currentUser = App.getInstance().appHelper;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_class, container, false);
        binding.setFragment(this);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        mParam1 = null;
        mParam2 = null;
        fragments = null;
        binding = null;
        super.onDestroy();
    }
}
