/*
 * Lists class scores for a date range and lets the user narrow that range with two date pickers.
 * onCreate loads today's scores. Each picker callback formats the chosen day into startDate or
 * endDate and mirrors it into startCalendar or endCalendar so the two can be compared; a rejected
 * choice resets the label and nulls the string. onSearchClick sends the current strings to
 * ClassScorePresenter, which answers through showScores. Tapping a row opens
 * ClassScoreItemActivity for that one class in read-only mode with the same range, and users of
 * type "3" get a menu entry that opens SelectClassScoreActivity.
 */
package com.pellevik.activity.view.activity.grade;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ClassScoreBinding;
import com.pellevik.activity.model.entity.ScoreObject;
import com.pellevik.activity.presenter.ClassScorePresenter;
import com.pellevik.activity.view.adapter.base.BaseListAdapter;
import com.pellevik.activity.view.adapter.base.ViewFinder;
import com.pellevik.activity.view.primary.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ClassScoreActivity extends BaseActivity<ClassScorePresenter> implements ClassScorePresenter.ClassScoreView {

    private ListView scoreList;
    private ScoreAdapter adapter;
    private DatePickerDialog startDatePicker;
    private DatePickerDialog endDatePicker;
    private String scoreType;
    /**
     * The calendars hold the picked days for ordering checks, while startDate and endDate hold the
     * yyyy-MM-dd strings sent to the presenter; a null string means no valid choice.
     */
    private Calendar startCalendar;
    private String startDate;
    private Calendar endCalendar;
    private String endDate;
    private ClassScoreBinding binding;

    /**
     * Moves calendar to the chosen day and builds a zero-padded yyyy-MM-dd string. The month
     * argument is zero-based, as DatePicker reports it, so 8 becomes "09" and 9 becomes "10"; a
     * day of 5 becomes "05".
     */
    private String formatDate(int year,int month,int dayOfMonth,Calendar calendar) {
        calendar.set(year,month,dayOfMonth);
        return year + "-" + (month >= 9 ? String.valueOf(month + 1) : "0" + (month + 1)) + "-" +
                (dayOfMonth >= 10 ? String.valueOf(dayOfMonth) : "0" + dayOfMonth);
    }

    private void showEndDatePicker(View v) {
        endDatePicker.show();
    }

    /**
     * The end date is refused only when a start date exists and the end calendar falls before the
     * start calendar. In that case the placeholder replaces the label and endDate becomes null, so
     * the next search passes null for it.
     */
    private void onEndDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        endDate = formatDate(year,monthOfYear,dayOfMonth,endCalendar);
        if(startDate != null && endCalendar.before(startCalendar)) {
            showToast("结束时间不能小于开始时间");
            binding.tvEndDate.setText("请选择结束时间");
            endDate = null;
        }else {
            binding.tvEndDate.setText(endDate);
        }

    }

    private void showStartDatePicker(View v) {
        startDatePicker.show();
    }

    /**
     * Mirrors onEndDateSet, but the ordering check runs only once an end date has been chosen,
     * since endDate stays null until the end picker sets it.
     */
    private void onStartDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        startDate = formatDate(year,monthOfYear,dayOfMonth,startCalendar);
        if(endDate != null && endCalendar.before(startCalendar)) {
            showToast("开始时间不能大于结束时间");
            binding.tvStartDate.setText("请选择开始时间");
            startDate = null;
        }else {
            binding.tvStartDate.setText(startDate);
        }
    }

    /**
     * Clearing the adapter first removes the previous rows while the new request is pending. The
     * third argument is always null in this screen, unlike the keyword search in
     * SelectClassScoreActivity.
     */
    final void onSearchClick(View v) {
        if(adapter != null) {
            adapter.clear();
        }
        presenter.loadScores(startDate,endDate,null);
    }

    /**
     * The adapter and empty view are attached on the first result only; later results replace the
     * items of that same adapter.
     */
    @Override
    public void showScores(List<ScoreObject> scoreObjects) {
        if(adapter == null) {
            adapter = new ScoreAdapter(this);
            scoreList.setEmptyView(binding.emptyView);
            scoreList.setAdapter(adapter);
        }
        adapter.setItems(scoreObjects);
    }

    class ScoreAdapter extends BaseListAdapter<ScoreObject> {


        public ScoreAdapter(Context context) {
            super(context, R.layout.item_class_score);
        }

        /**
         * Opens the detail screen with type 1 and isView 1, which ClassScoreItemActivity reads as
         * single-item and read-only. It also passes the current range, and either bound may be
         * null.
         */
        private void openScoreDetail(int position,View v) {
            ScoreObject item = adapter.getItem(position);
            ClassScoreActivity.this.startActivity(
                    new Intent(ClassScoreActivity.this,ClassScoreItemActivity.class)
                            .putExtra("objectid",item.getId())
                            .putExtra("type",1)
                            .putExtra("isView",1)
                            .putExtra("startDate",ClassScoreActivity.this.startDate)
                            .putExtra("endDate",ClassScoreActivity.this.endDate)
            );
        }

        /**
         * The click listener is reattached on every bind because list rows are recycled, so the
         * lambda must capture the position currently shown.
         */
        @Override
        public void bindView(int position,View view,ScoreObject scoreObject) {
            RelativeLayout scoreItem = (RelativeLayout) ViewFinder.findCachedView(view,R.id.item_score);
            TextView nameView = (TextView) ViewFinder.findCachedView(view,R.id.tv_name);
            ImageView rightArr = (ImageView) ViewFinder.findCachedView(view,R.id.right);
            TextView scoreView = (TextView) ViewFinder.findCachedView(view,R.id.score);

            scoreItem.setOnClickListener(v -> openScoreDetail(position,v));
            rightArr.setVisibility(View.VISIBLE);
            scoreView.setText(scoreObject.getScore());
            nameView.setText(scoreObject.getName());
        }

        @Override public void setItems(List<ScoreObject> list) {
            super.setItems(list);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_classes_score);
        // Exposes this activity to the layout's data-binding expressions.
        binding.setHandler(this);
        toolbar = binding.toolBar;
        titleView = binding.title;
        scoreType = "0";
        setToolbar("文明班",true);
        scoreList = binding.listView;
        // Today in the same yyyy-MM-dd form that formatDate produces. The first load below uses it
        // as both bounds, while endDate itself stays null until the end picker sets it.
        startDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        binding.tvStartDate.setText(startDate);
        binding.tvEndDate.setText(startDate);

        presenter = new ClassScorePresenter(this,this);
        presenter.loadScores(startDate,startDate,null);

        binding.btnSearch.setOnClickListener(this::onSearchClick);

        // Both calendars start at the current moment, so each picker opens on today.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startDatePicker = new DatePickerDialog(this,this::onStartDateSet,startCalendar.get(Calendar.YEAR),startCalendar.get(Calendar.MONTH),startCalendar.get(Calendar.DAY_OF_MONTH));
        endDatePicker = new DatePickerDialog(this,this::onEndDateSet,endCalendar.get(Calendar.YEAR),endCalendar.get(Calendar.MONTH),endCalendar.get(Calendar.DAY_OF_MONTH));
        binding.tvStartDate.setOnClickListener(this::showStartDatePicker);
        binding.tvEndDate.setOnClickListener(this::showEndDatePicker);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The scoring entry is added only for users whose type is "3".
        if (appHelper.getUserType().equals("3")) {
            getMenuInflater().inflate(R.menu.to_score, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.toScore) {
            // Today is passed as "title" in a year/month/day form with Chinese unit characters.
            // SelectClassScoreActivity uses that string both as its toolbar title and as its
            // initial date value.
            String date = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
            Intent intent = new Intent(this,SelectClassScoreActivity.class);
            intent.putExtra("title",date);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }
}
