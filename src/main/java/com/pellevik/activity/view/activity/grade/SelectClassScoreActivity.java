/*
 * Lets the user pick classes to score for one date, either in bulk or one at a time. selectType
 * and date drive every load. The radio group switches between "0", where rows carry checkboxes
 * tracked in ScoreSelectAdapter's checkedStates, and "1", where a row tap opens a single class.
 * The menu's date picker and the keyword search reload with the same pair. The presenter answers
 * through showScores, which builds a fresh adapter each time, and onNextClick gathers the checked
 * rows and opens ClassScoreItemActivity in batch mode with the date.
 */
package com.pellevik.activity.view.activity.grade;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.SelectScoreBinding;
import com.pellevik.activity.model.entity.ScoreObject;
import com.pellevik.activity.presenter.SelectScorePresenter;
import com.pellevik.activity.view.adapter.base.BaseListAdapter;
import com.pellevik.activity.view.adapter.base.ViewFinder;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectClassScoreActivity extends BaseActivity<SelectScorePresenter> implements SelectScorePresenter.SelectScoreView {

    private ListView scoreList;
    private ScoreSelectAdapter adapter;
    /**
     * "0" shows checkboxes for batch selection and "1" shows detail arrows; bindView reads it for
     * every row.
     */
    private String selectType;
    private Calendar calendar;
    private DatePickerDialog datePicker;
    private SelectScoreBinding binding;
    /**
     * Starts as the title extra from the launching screen and becomes yyyy-MM-dd text once a date
     * is picked; every load and launch sends it.
     */
    private String date = "";

    /**
     * Same zero-padded yyyy-MM-dd formatting as ClassScoreActivity's formatDate, with calendar
     * moved to the picked day.
     */
    private String formatDate(int year,int month,int dayOfMonth,Calendar calendar) {
        calendar.set(year,month,dayOfMonth);
        return year + "-" + (month >= 9 ? String.valueOf(month + 1) : "0" + (month + 1)) + "-" +
                (dayOfMonth >= 10 ? String.valueOf(dayOfMonth) : "0" + dayOfMonth);
    }

    /**
     * Before any result arrives there is no adapter, and the empty list makes that case show the
     * same toast as an empty selection. Type 0 marks the launch as batch, and the checked rows
     * travel as a serializable ArrayList under "selects".
     */
    private void onNextClick(View v) {
        ArrayList<ScoreObject> checkedScores = adapter == null ? new ArrayList<>() : adapter.getCheckedScores();

        if(checkedScores.size() == 0) {
            showToast("请选择评分班级");
        }else {
            Intent intent = new Intent(this,ClassScoreItemActivity.class);
            intent.putExtra("selects",checkedScores);
            intent.putExtra("selectDate",date);
            intent.putExtra("type",0);
            startActivity(intent);
        }
    }

    /**
     * Sets every row to the box's state; before the first result it does nothing.
     */
    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        if (adapter != null) adapter.setAllChecked(isChecked);
    }

    /**
     * The picked day replaces the title, and the list reloads for it with the current type and no
     * keyword.
     */
    private void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        date = formatDate(year,monthOfYear,dayOfMonth,calendar);
        titleView.setText(date);
        //更新数据
        if (adapter != null) adapter.clear();
        presenter.loadScores(selectType,date,null);
    }

    /**
     * Switching type clears the rows and reloads, and bindView then lays out the new rows for the
     * new type.
     */
    private void onTypeChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_all:
                selectType = "0";
                if (adapter != null) adapter.clear();
                presenter.loadScores(selectType,date,null);
                break;
            case R.id.radio_doc:
                selectType = "1";
                if (adapter != null) adapter.clear();
                presenter.loadScores(selectType,date,null);
                break;
        }
    }

    /**
     * Blank input is refused with a toast and triggers no reload; otherwise the trimmed keyword
     * narrows the load for the current type and date.
     */
    private void onSearchClick(View v) {
        String keyWord = binding.etSearch.getText().toString().trim();
        if(TextUtils.isEmpty(keyWord)) {
            showToast("输入内容不能为空");
        }else {
            if (adapter != null) adapter.clear();
            presenter.loadScores(selectType,date,keyWord);
        }

    }

    /**
     * A new adapter is built for every result, so row checks from the previous list are dropped.
     */
    @Override
    public void showScores(List<ScoreObject> scoreObjects) {
        adapter = new ScoreSelectAdapter(this);
        scoreList.setEmptyView(binding.emptyView);
        scoreList.setAdapter(adapter);
        adapter.setItems(scoreObjects);
    }

    class ScoreSelectAdapter extends BaseListAdapter<ScoreObject> {
        /**
         * One flag per item, at the same index as the item list; setItems sizes it, so it exists
         * once items are set.
         */
        private boolean[] checkedStates;

        public ScoreSelectAdapter(Context context) {
            super(context, R.layout.item_select_score);
        }

        /**
         * Launches a single class with type 1 and the current date. No isView extra is sent, so
         * the detail screen opens editable.
         */
        private void openScoreDetail(int position,View v) {
            ScoreObject item = adapter.getItem(position);
            SelectClassScoreActivity.this.startActivity(new Intent(SelectClassScoreActivity.this,ClassScoreItemActivity.class)
                            .putExtra("objectid",item.getId())
                            .putExtra("type",1)
                            .putExtra("selectDate",date)
            );
        }

        /**
         * Flips the flag and redraws so that bindView reapplies it to the checkbox.
         */
        final void toggleChecked(int position,View v) {
            checkedStates[position]=!checkedStates[position];
            notifyDataSetChanged();
        }

        /**
         * Collects the items whose flag is set, keeping list order.
         */
        public ArrayList<ScoreObject> getCheckedScores() {
            ArrayList<ScoreObject> list = new ArrayList<>();
            for (int i = 0;i<checkedStates.length; i++) {
                Boolean checked = checkedStates[i];
                if (checked != null && checked) {
                    list.add(getItems().get(i));
                }
            }
            return list;
        }

        @Override
        public void bindView(int position,View view,ScoreObject scoreObject) {
            RelativeLayout scoreItem = (RelativeLayout) ViewFinder.findCachedView(view,R.id.item_score);
            CheckBox checkBox = (CheckBox) ViewFinder.findCachedView(view,R.id.cb_check);
            TextView nameView = (TextView) ViewFinder.findCachedView(view,R.id.tv_name);
            ImageView headView = (ImageView) ViewFinder.findCachedView(view,R.id.iv_head);
            ImageView rightArr = (ImageView) ViewFinder.findCachedView(view,R.id.right);
            TextView scoreView = (TextView) ViewFinder.findCachedView(view,R.id.score);

            // Rows are recycled, so each bind sets the checkbox, the listener and both
            // visibilities for the current type.
            if(SelectClassScoreActivity.this.selectType.equals("0")) {
                checkBox.setChecked(checkedStates[position]);
                scoreItem.setOnClickListener(v -> toggleChecked(position,v));
                rightArr.setVisibility(View.INVISIBLE);
                checkBox.setVisibility(View.VISIBLE);
            }else {
                scoreItem.setOnClickListener(v -> openScoreDetail(position,v));
                checkBox.setVisibility(View.GONE);
                rightArr.setVisibility(View.VISIBLE);
            }

            nameView.setText(scoreObject.getName());
            // Glide first shows a thumbnail at a tenth of full size while the head photo loads.
            Glide.with(SelectClassScoreActivity.this.context).load(scoreObject.getHeadphoto())
                 .thumbnail(0.1f)
                 .into(headView);
        }

        @Override public void setItems(List<ScoreObject> list) {
            // The flag array is resized before the items are handed to the base adapter, and all
            // flags start false.
            checkedStates = new boolean[list.size()];
            super.setItems(list);
        }

        public void setAllChecked(boolean isChecked) {
            // Overwrites every flag, then redraws so the checkboxes match.
            for (int i=0;i<checkedStates.length;i++) {
                checkedStates[i] = isChecked;
            }

            notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_select_class_score);
        binding.setHandler(this);
        toolbar = binding.toolBar;
        titleView = binding.title;
        // The title extra becomes the initial date and the toolbar text, and the first load uses
        // it with type "0".
        date = getIntent().getStringExtra("title");
        selectType = "0";
        setToolbar(date,true);

        scoreList = binding.listView;
        presenter = new SelectScorePresenter(this,this);
        presenter.loadScores(selectType,date,null);

        binding.radioGroup.setOnCheckedChangeListener(this::onTypeChanged);

        // 日期弹窗
        calendar = Calendar.getInstance();
        // The picker opens on the current day and is shown from the select_date menu item.
        datePicker = new DatePickerDialog(this,this::onDateSet,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        binding.cbSelectAll.setOnCheckedChangeListener(this::onSelectAllChanged);

        binding.btnSearch.setOnClickListener(this::onSearchClick);
        binding.btnNext.setOnClickListener(this::onNextClick);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_date, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.select_date) {
          datePicker.show();
        }

        return super.onOptionsItemSelected(item);
    }
}
