/*
 * Lists score objects of one category, loaded through ScoreObjectPresenter with a filter "0" or
 * "1" and an optional keyword. SelectScoreOptionHolder keeps the rows plus one checked flag per
 * row. The filter decides how rows behave. Under "0", rows toggle their flag, the header checkbox
 * sets all flags, and submit joins the checked ids into a batch scoring screen. Under "1", a row
 * opens scoring for its single object. Switching the filter or searching clears the rows and flags
 * before reloading.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.SelectScoreActivityBinding;
import com.pellevik.activity.model.entity.ScoreObject;
import com.pellevik.activity.presenter.ScoreObjectPresenter;
import com.pellevik.activity.view.adapter.base.BaseListAdapter;
import com.pellevik.activity.view.adapter.base.ViewFinder;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the objects that can be scored in the category of the "score_manager_id" extra (titled
 * with the "title" extra). With the "all" filter rows are checked for batch scoring; with the
 * other filter a row opens scoring for that one object.
 */
public class SelectScoreActivity extends BaseActivity<ScoreObjectPresenter> implements ScoreObjectPresenter.ScoreObjectView {

    private SelectScoreActivityBinding binding;
    private ListView listView;
    private SelectScoreOptionHolder adapter;
    private String title;
    private String categoryId;
    /**
     * "0" goes with radio_all and "1" with radio_doc; bindView reads it each time a row is drawn.
     */
    private String filter = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_score);
        binding.setActivity(this);

        toolbar = binding.toolBar;
        titleView = binding.title;
        title = getIntent().getStringExtra("title");
        categoryId = getIntent().getStringExtra("score_manager_id");
        setToolbar(title, true);

        listView = binding.listview;
        adapter = new SelectScoreOptionHolder(this);
        listView.setEmptyView(binding.emptyView);
        listView.setAdapter(adapter);

        // The first load uses the "all" filter, so its button starts checked.
        binding.radioAll.setChecked(true);
        binding.radioGroup.setOnCheckedChangeListener(SelectScoreCheckChangeListener.create(this));
        binding.ivSearch.setOnClickListener(SelectScoreClickListener.create(this));
        binding.cbCheck.setOnCheckedChangeListener(SelectScoreToggleListener.create(this));
        binding.submit.setOnClickListener(SelectScoreSubmitClickListener.create(this));

        presenter = new ScoreObjectPresenter(this, this);
        // A null keyword means the load has no search term.
        presenter.loadObjects(categoryId, filter, null);
    }

    @Override
    public void showObjects(List<ScoreObject> objects) {
        adapter.setItems(objects);
    }

    void onOptionGroupChecked(RadioGroup group, int checkedId) {
        // The old rows and flags are cleared before the new load, so a stale row cannot be checked
        // while waiting. Any other id does nothing.
        switch (checkedId) {
            case R.id.radio_all:
                filter = "0";
                adapter.clear();
                presenter.loadObjects(categoryId, filter, null);
                break;
            case R.id.radio_doc:
                filter = "1";
                adapter.clear();
                presenter.loadObjects(categoryId, filter, null);
                break;
        }
    }

    /**
     * Search keeps the current filter.
     */
    void onSelectClick(View v) {
        String keyWord = binding.content.getText().toString().trim();
        // A keyword that is empty after trimming only shows a toast and leaves the list as it is.
        if (TextUtils.isEmpty(keyWord)) {
            showToast("输入内容不能为空");
        } else {
            adapter.clear();
            presenter.loadObjects(categoryId, filter, keyWord);
        }
    }

    /**
     * Opens batch scoring (type "0") for the checked rows, their ids joined with commas.
     */
    void onSubmitClick(View v) {
        List<ScoreObject> checked = adapter.getCheckedObjects();
        // Ids are joined in list order with no trailing comma; rows with ids 12 and 15 checked
        // give "12,15".
        if (checked.size() == 0) {
            showToast("请选择评分对象");
        } else {
            StringBuilder objectIds = new StringBuilder();
            for (int i = 0; i < checked.size(); i++) {
                if (i > 0) {
                    objectIds.append(",");
                }
                objectIds.append(checked.get(i).getId());
            }
            openScoreSubmit(objectIds.toString(), "0");
        }
    }

    void onOptionToggled(CompoundButton buttonView, boolean isChecked) {
        // The header checkbox only affects rows loaded now, and the next setItems clears every
        // flag again.
        adapter.setAllChecked(isChecked);
    }

    private void openScoreSubmit(String objectIds, String type) {
        Intent intent = new Intent(this, ScoreSubmitActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("categoryid", categoryId);
        intent.putExtra("objectids", objectIds);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * The list adapter: holds the rows and which of them are checked.
     */
    class SelectScoreOptionHolder extends BaseListAdapter<ScoreObject> {
        /**
         * Always the same length as the current list, because setItems and clear resize it
         * together with the rows.
         */
        private boolean[] checkedStates = new boolean[0];

        public SelectScoreOptionHolder(Context context) {
            super(context, R.layout.item_select_score);
        }

        /**
         * Opens scoring (type "1") for the one object of this row.
         */
        void onDetailClick(int position, View v) {
            // The single object's id is passed as objectids, which ScoreSubmitActivity, with type
            // "1", uses to load that object's earlier sheet.
            openScoreSubmit(getItem(position).getId(), "1");
        }

        void onOptionClick(int position, View v) {
            // The flag, not the checkbox, holds the state; the redraw makes bindView set each
            // checkbox from its flag.
            checkedStates[position] = !checkedStates[position];
            notifyDataSetChanged();
        }

        List<ScoreObject> getCheckedObjects() {
            List<ScoreObject> list = new ArrayList<>();
            for (int i = 0; i < checkedStates.length; i++) {
                if (checkedStates[i]) {
                    // Index i maps to the same row because the flags were sized from the same
                    // list.
                    list.add(getItems().get(i));
                }
            }
            return list;
        }

        void setAllChecked(boolean isChecked) {
            for (int i = 0; i < checkedStates.length; i++) {
                checkedStates[i] = isChecked;
            }
            notifyDataSetChanged();
        }

        @Override
        public void bindView(int position, View view, ScoreObject scoreObject) {
            RelativeLayout scoreItem = ViewFinder.findCachedView(view, R.id.item_score);
            CheckBox checkBox = ViewFinder.findCachedView(view, R.id.cb_check);
            TextView nameView = ViewFinder.findCachedView(view, R.id.tv_name);
            ImageView headView = ViewFinder.findCachedView(view, R.id.iv_head);
            ImageView rightArr = ViewFinder.findCachedView(view, R.id.right);

            // The filter is read each time a row is bound, so a row's mode follows the filter at
            // draw time.
            if ("0".equals(filter)) {
                checkBox.setChecked(checkedStates[position]);
                scoreItem.setOnClickListener(SelectScoreOptionClickListener.create(this, position));
                // INVISIBLE keeps the arrow's space in the row, while GONE in the other mode
                // removes the checkbox's space.
                rightArr.setVisibility(View.INVISIBLE);
                checkBox.setVisibility(View.VISIBLE);
            } else {
                scoreItem.setOnClickListener(SelectScoreDetailClickListener.create(this, position));
                checkBox.setVisibility(View.GONE);
                rightArr.setVisibility(View.VISIBLE);
            }

            nameView.setText(scoreObject.getName());
            Glide.with(SelectScoreActivity.this).load(scoreObject.getHeadphoto())
                    .thumbnail(0.1f)
                    .into(headView);
        }

        /**
         * One flag per row, all cleared with each new list.
         */
        @Override
        public void setItems(List<ScoreObject> list) {
            // A new array starts with every flag false, and a null list gives 0 flags.
            checkedStates = new boolean[list == null ? 0 : list.size()];
            super.setItems(list);
        }

        @Override
        public void clear() {
            // Flags are emptied together with the rows, so getCheckedObjects returns an empty list
            // until the next setItems.
            checkedStates = new boolean[0];
            super.clear();
        }
    }
}
