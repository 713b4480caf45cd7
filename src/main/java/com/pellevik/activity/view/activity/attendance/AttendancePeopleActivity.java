/*
 * Paged list of the people for one attendance, whose id comes from the "signedid" intent extra
 * that AttendanceDetailActivity supplies. AttendancePeoplePresenter loads pages for that id into
 * an AttendancePeopleAdapter. The first page loads in onCreate, a top pull clears the adapter and
 * reloads the first page, and a bottom pull requests the next page. showUsers appends each page
 * and onRequestFinished stops the spinner. onItemClick has an empty body.
 */
package com.pellevik.activity.view.activity.attendance;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityAttendancePeopleBinding;
import com.pellevik.activity.model.entity.AttendancePeople;
import com.pellevik.activity.presenter.AttendancePeoplePresenter;
import com.pellevik.activity.view.adapter.AttendancePeopleAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.List;

/**
 * 考勤人员列表页面
 */
public class AttendancePeopleActivity extends BaseActivity<AttendancePeoplePresenter>
        implements AttendancePeoplePresenter.AttendancePeopleView{
    private ActivityAttendancePeopleBinding binding;
    private SwipyRefreshLayout refreshLayout;
    private AttendancePeopleAdapter adapter;
    /**
     * Attendance id from the intent, sent unchanged with every load request; it stays null if the
     * extra is missing, and null is passed on as is.
     */
    private String signedId;

    /**
     * 条目点击处理
     *
     * @param parent   Adapter父视图
     * @param view     点击条目视图
     * @param position 点击位置
     * @param id       点击ID
     */
    static void onItemClick(AdapterView parent, View view, int position, long id) {
        // No-op
    }

    /**
     * 刷新处理
     *
     * @param direction 刷新方向
     */
    void handleRefresh(SwipyRefreshLayoutDirection direction) {
        // Clearing first keeps the reloaded first page from being appended after stale rows.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            adapter.clear();
            presenter.loadSignUsers(signedId, true, false);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            presenter.loadSignUsers(signedId, false, false);
        }
    }

    @Override
    public void onRequestFinished() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showUsers(List<AttendancePeople> peoples) {
        // Every page is appended; only a top refresh empties the adapter.
        adapter.addItems(peoples);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance_people);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.titleText;
        setToolbar("考勤人员列表", true);
        adapter = new AttendancePeopleAdapter(this);
        // Read before the first load below, since every request needs this id.
        signedId = getIntent().getStringExtra("signedid");
        refreshLayout = binding.refreshLayout;
        refreshLayout.setOnRefreshListener(AttendancePeopleRefreshListener.create(this));
        binding.listView.setAdapter(adapter);
        binding.listView.setEmptyView(binding.emptyImage);
        binding.listView.setOnItemClickListener(AttendancePeopleItemClickListener.getInstance());
        presenter = new AttendancePeoplePresenter(this, this);
        // Initial load of the first page, with the second flag true where refreshes pass false.
        presenter.loadSignUsers(signedId, true, true);
    }

}
