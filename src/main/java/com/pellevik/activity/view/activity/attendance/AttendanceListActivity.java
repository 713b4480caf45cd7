/*
 * Paged list of attendances loaded by AttendanceListPresenter into an AttendanceAdapter, with an
 * image shown while the list is empty. The first page loads in onCreate. Pulling down at the top
 * clears the adapter and reloads the first page, pulling up at the bottom requests the next one,
 * and onRequestFinished stops the refresh spinner. The options menu depends on the user type: type
 * "3" gets menu_attendance and anyone else gets attendance_history. The add item opens
 * AttendanceCreateActivity and the list item opens AttendanceSearchActivity.
 */
package com.pellevik.activity.view.activity.attendance;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityAttendanceListBinding;
import com.pellevik.activity.model.entity.Attendance;
import com.pellevik.activity.presenter.AttendanceListPresenter;
import com.pellevik.activity.view.adapter.AttendanceAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.List;

/**
 * 考勤列表页面
 */
public class AttendanceListActivity extends BaseActivity<AttendanceListPresenter>
        implements AttendanceListPresenter.AttendanceListView {
    private ActivityAttendanceListBinding binding;
    private SwipyRefreshLayout refreshLayout;
    /**
     * Rows accumulate across pages and are only removed by a top refresh.
     */
    private AttendanceAdapter adapter;

    /**
     * 刷新处理
     *
     * @param direction 刷新方向
     */
    void handleRefresh(SwipyRefreshLayoutDirection direction) {
        // The adapter is cleared before the request, so the reloaded first page is not appended
        // after old rows; refreshes pass false as the second flag where onCreate passes true.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            adapter.clear();
            presenter.loadSignedList(true, false);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            presenter.loadSignedList(false, false);
        }
    }

    @Override
    public void onRequestFinished() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showAttendances(List<Attendance> attendances, boolean isFirstPage) {
        // Rows are always appended and isFirstPage is ignored; duplicates are avoided only because
        // a top refresh has already cleared the adapter.
        adapter.addItems(attendances);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance_list);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.titleText;
        setToolbar("考勤", true);
        refreshLayout = binding.refreshLayout;
        adapter = new AttendanceAdapter(this);
        refreshLayout.setOnRefreshListener(AttendanceListRefreshListener.create(this));
        binding.listView.setAdapter(adapter);
        binding.listView.setEmptyView(binding.emptyImage);
        presenter = new AttendanceListPresenter(this, this);
        // First page, with the second flag true, unlike the refresh calls.
        presenter.loadSignedList(true, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The constant is written first, so a null user type takes the else branch instead of
        // throwing.
        if ("3".equals(appHelper.getUserType())) {
            getMenuInflater().inflate(R.menu.menu_attendance, menu);
        } else {
            getMenuInflater().inflate(R.menu.attendance_history, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            startActivity(new Intent(this, AttendanceCreateActivity.class));
        } else if (item.getItemId() == R.id.list) {
            startActivity(new Intent(this, AttendanceSearchActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
