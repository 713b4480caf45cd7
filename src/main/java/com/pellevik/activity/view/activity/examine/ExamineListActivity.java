/*
 * Paged, filterable list of approvals: "my applications" when the intent type is 0, "my approvals"
 * otherwise. onCreate builds the recycler, creates the state selector, wires the listeners and
 * asks the presenter for types. onTypesLoaded builds the type selector and issues the first page
 * load. Each filter change or pull-down resets presenter12.pageIndex to 1 and reloads with the
 * current listType, typeId and stateId. onApprovesLoaded replaces the items on page 1, appends
 * otherwise, then advances the page; small listener classes reach the private handlers through the
 * static bridge methods.
 */
package com.pellevik.activity.view.activity.examine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ExamineListActivityBinding;
import com.pellevik.activity.model.entity.Approve;
import com.pellevik.activity.model.entity.Choose;
import com.pellevik.activity.model.entity.State;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.presenter.ApproveListPresenter;
import com.pellevik.activity.view.adapter.ApproveAdapter;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.view.widget.PopSelector;
import com.pellevik.activity.view.widget.PopStateSelector;
import com.pellevik.activity.view.widget.SpaceItemDecoration;

import java.util.List;

/**
 * 我发起的、我审批的
 */

public class ExamineListActivity extends BaseActivity implements ApproveListPresenter.ApproveListListener {

    private ExamineListActivityBinding binding;
    private PopSelector typePopSelector;
    private PopStateSelector statePopSelector;
    /**
     * 0 or 1 from the intent; it is sent with every load and passed on to the detail screen.
     */
    private int listType;
    private ApproveListPresenter presenter12;
    private ApproveAdapter approveAdapter;
    /**
     * Stays null until a type is picked, so loads before that carry no type id.
     */
    private String typeId;
    /**
     * 0 until a state is picked from the state selector.
     */
    private int stateId = 0;
    /**
     * Created in setupListeners and passed as the completion callback to every loadApproves call.
     */
    private CompleteCallback subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_examine_list);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.tvTitle;

        listType = getIntent().getIntExtra("type", 0);
        // Any value other than 0 gets the approvals title.
        if (listType == 0) {
            setToolbar("我的申请", true);
        } else {
            setToolbar("我的审批", true);
        }

        // The adapter starts without data; rows arrive through onApprovesLoaded.
        approveAdapter = new ApproveAdapter(this, null);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.recyclerView.setEmptyView(binding.emptyView);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(approveAdapter);
        // Rows are separated by a vertical spacing of 10, as passed to SpaceItemDecoration.
        SpaceItemDecoration decoration = new SpaceItemDecoration(10);
        decoration.setSpaceOrientation(SpaceItemDecoration.SPACE_VERTICAL);
        binding.recyclerView.addItemDecoration(decoration);

        // Must exist before setupListeners, which sets its dismiss listener.
        statePopSelector = new PopStateSelector(this, binding.cbState);

        setupListeners();

        // The presenter gets this activity as its ApproveListListener; approves are requested only
        // after the types arrive in onTypesLoaded.
        presenter12 = new ApproveListPresenter(this);
        presenter12.loadTypes();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the detail screen (request code 0) reloads, starting again
        // from page 1.
        if (resultCode == RESULT_OK && requestCode == 0){
            presenter12.pageIndex.set(1);
            presenter12.loadApproves(listType,typeId, stateId,subscription);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setupListeners() {
        subscription = ExamineListRefreshListener.create(this);

        statePopSelector.setOnDismissListener(ExamineListDismissListener.create(this));

        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ExamineListCheckedListener.create(this);
        binding.cbState.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.cbType.setOnCheckedChangeListener(onCheckedChangeListener);

        // BOTH enables pull-down refresh and pull-up loading; loadList tells them apart by
        // direction.
        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        binding.refreshLayout.setOnRefreshListener(ExamineListSwipeListener.create(this));

        approveAdapter.setListener(ExamineListApproveListener.create(this));

        binding.scrollTop.setOnClickListener(ExamineListClickListener.create(this));
    }

    @Override
    public void onTypesLoaded(List<Choose> types) {
        // The type selector exists only from this point on, which is why onFilterChecked checks it
        // for null.
        typePopSelector = new PopSelector(this, binding.cbType, types);

        typePopSelector.setOnDismissListener(ExamineListSelectorDismissListener.create(this));

        typePopSelector.setOnSelectListener(ExamineListChooseListener.create(this));

        // The state selector gets its select listener only here, so before types load a state pick
        // has no listener attached.
        statePopSelector.setOnSelectListener(ExamineListStateListener.create(this));

        // First page load, normally with typeId still null and stateId 0.
        presenter12.loadApproves(listType,typeId,stateId,subscription);
    }

    @Override
    public void onApprovesLoaded(List<Approve> approves) {
        // A null result leaves both the list and the page index unchanged.
        if (approves != null) {
            int pageIndex = presenter12.pageIndex.get();
            // Page 1 replaces the current rows (true) and later pages append. The index then
            // advances, so after page 1 it becomes 2 and the next pull-up requests page 2.
            if (pageIndex == 1) {
                approveAdapter.addApproves(approves, true);
            } else {
                approveAdapter.addApproves(approves, false);
            }
            presenter12.pageIndex.set(++pageIndex);
        }
    }

    private void onBackClick(View view) {
        binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * 选中时弹出对应的筛选框
     * @param button
     * @param b
     */
    private void onFilterChecked(CompoundButton button, boolean b) {
        // Only checking a box opens a popup; unchecking does nothing here.
        switch (button.getId()) {
            case R.id.cb_state:
                if (b) {
                    statePopSelector.pop();
                }
                break;
            case R.id.cb_type:
                // The type popup cannot open until onTypesLoaded has built the selector.
                if (typePopSelector != null && b) {
                    typePopSelector.pop();
                }
                break;
        }
    }

    /**
     * 刷新或加载更多
     * @param direction
     */
    private void loadList(SwipyRefreshLayoutDirection direction) {
        // Pull-down restarts at page 1; pull-up keeps the index left by the last successful load,
        // so it fetches the next page.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            presenter12.pageIndex.set(1);
        }
        presenter12.loadApproves(listType,typeId,stateId,subscription);
    }

    /**
     * 打开该条申请详情页面
     * @param approve
     */
    private void openDetail(Approve approve) {
        Intent intent = new Intent(this, ApproveDetailActivity.class);
        // Request code 0 makes a RESULT_OK return reload the list in onActivityResult; the list
        // type tells the detail screen which list opened it.
        intent.putExtra("applyid", approve.getId());
        intent.putExtra("type", listType);
        startActivityForResult(intent, 0);
    }

    /**
     * 按选中的类型筛选
     */

    private void applyTypeFilter(Choose type) {
        typeId = type.getId();
        binding.cbType.setText(type.getName());

        // Any filter change restarts paging at 1 so the new results replace the old rows.
        presenter12.pageIndex.set(1);
        presenter12.loadApproves(listType,typeId,stateId,subscription);
    }

    private void applyStateFilter(State state) {
        stateId = state.getId();
        binding.cbState.setText(state.getName());

        presenter12.pageIndex.set(1);
        presenter12.loadApproves(listType,typeId,stateId,subscription);
    }

    /**
     * Static bridges used by the listener classes to call the private handlers.
     */
    static void onBackClick(ExamineListActivity activity, View view) {
        activity.onBackClick(view);
    }

    static void onFilterChecked(ExamineListActivity activity, CompoundButton button, boolean b) {
        activity.onFilterChecked(button, b);
    }

    static void loadList(ExamineListActivity activity, SwipyRefreshLayoutDirection direction) {
        activity.loadList(direction);
    }

    static void openDetail(ExamineListActivity activity, Approve approve) {
        activity.openDetail(approve);
    }

    static void applyTypeFilter(ExamineListActivity activity, Choose type) {
        activity.applyTypeFilter(type);
    }

    static void applyStateFilter(ExamineListActivity activity, State state) {
        activity.applyStateFilter(state);
    }

    /**
     * Hides the swipe spinner only if it is currently showing.
     */
    final void stopRefreshing() {
        if (binding.refreshLayout != null) {
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Unchecking goes through the checked listener, but onFilterChecked ignores unchecked events,
     * so this does not reopen a popup.
     */
    final void uncheckType() {
        binding.cbType.setChecked(false);
    }

    final void uncheckState() {
        binding.cbState.setChecked(false);
    }
}
