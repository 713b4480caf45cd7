package com.pellevik.activity.view.activity.attendance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityAttendanceSearchBinding;
import com.pellevik.activity.model.entity.Attendance;
import com.pellevik.activity.presenter.AttendanceListPresenter;
import com.pellevik.activity.view.adapter.AttendanceAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.Calendar;
import java.util.List;

/**
 * 考勤搜索页面
 */
public class AttendanceSearchActivity extends BaseActivity<AttendanceListPresenter>
        implements AttendanceListPresenter.AttendanceListView {
    private ActivityAttendanceSearchBinding binding;
    private SwipyRefreshLayout refreshLayout;
    private String keyword;
    private String startDate;
    private String endDate;
    private DatePickerDialog startDatePicker;
    private Calendar startCalendar;
    private DatePickerDialog endDatePicker;
    private Calendar endCalendar;
    private AttendanceAdapter adapter;

    /**
     * 格式化日期字符串
     *
     * @param year     年
     * @param month    月
     * @param dayOfMon 日
     * @return 格式化日期字符串
     */
    private String formatDate(int year, int month, int dayOfMon, Calendar calendar) {
        // Month is zero-based, as in Calendar and DatePicker, so it displays as month + 1: month 8
        // and day 5 become "09" and "05". The time of day from creation is kept.
        calendar.set(year, month, dayOfMon);
        String monthText = month >= 9 ? String.valueOf(month + 1) : "0" + (month + 1);
        String dayText = dayOfMon >= 10 ? String.valueOf(dayOfMon) : "0" + dayOfMon;
        return year + "-" + monthText + "-" + dayText;
    }

    /**
     * 查询历史考勤信息
     *
     * @param view 查询按钮
     */
    final void search(View view) {
        keyword = binding.searchEdit.getText().toString().trim();
        // A blank keyword is sent as "". startDate and endDate stay null until picked.
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        // A search always reloads from the first page.
        presenter.loadHistory(keyword, startDate, endDate, true, true);
    }

    /**
     * 显示结束日期选择框
     *
     * @param view 结束日期视图
     */
    void onBackClick(View view) {
        // Shows the end date picker.
        endDatePicker.show();
    }

    /**
     * 显示开始日期选择框
     *
     * @param view 开始日期视图
     */
    void showStartDatePicker(View view) {
        // Shows the start date picker.
        startDatePicker.show();
    }

    /**
     * 结束日期选择处理
     *
     * @param view        日期选择器
     * @param year        年
     * @param monthOfYear 月
     * @param dayOfMonth  日
     */
    void onEndDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        endDate = formatDate(year, monthOfYear, dayOfMonth, endCalendar);
        // Same day for both passes, since the end calendar was created after the start one and
        // keeps that time of day. A rejected date is dropped, as the button shows.
        if (startDate != null && endCalendar.before(startCalendar)) {
            showToast("结束时间不能小于开始时间");
            binding.endButton.setText("请选择结束时间");
            endDate = null;
        } else {
            binding.endButton.setText(endDate);
            presenter.loadHistory(keyword, startDate, endDate, true, true);
        }
    }

    /**
     * 打开签到页面
     *
     * @param parent   Adapter父视图
     * @param view     点击条目视图
     * @param position 点击位置
     * @param id       点击ID
     */
    void openSign(AdapterView parent, View view, int position, long id) {
        // Opens the sign page with no extras; the clicked row is not passed on.
        startActivity(new Intent(this, AttendanceSignActivity.class));
    }

    /**
     * 刷新处理
     *
     * @param direction 刷新方向
     */
    void handleRefresh(SwipyRefreshLayoutDirection direction) {
        // Top clears the list and reloads the first page with the current filters; bottom appends
        // the next page.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            adapter.clear();
            presenter.loadHistory(keyword, startDate, endDate, true, false);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            presenter.loadHistory(keyword, startDate, endDate, false, false);
        }
    }

    /**
     * 开始日期选择处理
     *
     * @param view       日期选择器
     * @param year       年
     * @param monthOfYear 月
     * @param dayOfMonth 日
     */
    void onStartDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The start date is checked against the end date once one is chosen, and the load runs even
        // while endDate is still null. A rejected date is dropped, as the button shows.
        startDate = formatDate(year, monthOfYear, dayOfMonth, startCalendar);
        if (endDate != null && endCalendar.before(startCalendar)) {
            showToast("开始时间不能大于结束时间");
            binding.startButton.setText("请选择开始时间");
            startDate = null;
            return;
        }
        presenter.loadHistory(keyword, startDate, endDate, true, true);
        binding.startButton.setText(startDate);
    }

    @Override
    public void onRequestFinished() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showAttendances(List<Attendance> attendances, boolean isFirstPage) {
        // First-page results replace the list, so searches and date changes do not append to old
        // rows.
        if (isFirstPage) {
            adapter.clear();
        }
        adapter.addItems(attendances);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance_search);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.titleText;
        setToolbar("历史记录", true);
        presenter = new AttendanceListPresenter(this, this);
        adapter = new AttendanceAdapter(this);
        refreshLayout = binding.refreshLayout;
        refreshLayout.setOnRefreshListener(AttendanceSearchRefreshListener.create(this));
        binding.listView.setAdapter(adapter);
        binding.listView.setEmptyView(binding.emptyImage);
        binding.listView.setOnItemClickListener(AttendanceSearchItemClickListener.create(this));
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        // Both date pickers open at today's date.
        startDatePicker = new DatePickerDialog(this,
                AttendanceSearchFromDateListener.create(this),
                startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DATE));
        endDatePicker = new DatePickerDialog(this,
                AttendanceSearchToDateListener.create(this),
                endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE));
        binding.searchButton.setOnClickListener(AttendanceSearchQueryClickListener.create(this));
        binding.startButton.setOnClickListener(AttendanceSearchResetClickListener.create(this));
        binding.endButton.setOnClickListener(AttendanceSearchConfirmClickListener.create(this));
    }
}
