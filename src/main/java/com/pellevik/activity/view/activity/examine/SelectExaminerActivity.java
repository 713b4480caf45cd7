/*
 * Picker for an examiner. It reads "applyid" from the intent, which is null when launched from
 * ModifyApproveActivity because that intent carries no extras, and loads examiners through
 * ApprovalListPresenter. Results reach the static showExaminers via SelectExaminerResultListener
 * and are shown with the inner ExaminerAdapter. Taps go through SelectExaminerItemClickListener to
 * onExaminerSelected, which returns the Examiner as the "examiner" extra with RESULT_OK; the
 * scroll-top button goes through SelectExaminerClickListener.
 */
package com.pellevik.activity.view.activity.examine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemSelectExaminerBinding;
import com.pellevik.activity.databinding.SelectExaminerActivityBinding;
import com.pellevik.activity.presenter.ApprovalListPresenter;
import com.pellevik.activity.model.entity.Examiner;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.List;

/**
 * 选择批准人
 */

public class SelectExaminerActivity extends BaseActivity {

    private SelectExaminerActivityBinding binding;
    private ApprovalListPresenter presenter15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_examiner);
        binding.setActivity(this);
        String applyId = getIntent().getStringExtra("applyid");
        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("选择审批人", true);
        presenter15 = new ApprovalListPresenter(this);

        // The presenter callback is attached before the load starts.
        setupListeners();

        presenter15.loadExaminers(applyId);
    }
    private void setupListeners() {
        binding.listView.setEmptyView(binding.emptyView);
        presenter15.setCallback(SelectExaminerResultListener.create(this));
        binding.scrollTop.setOnClickListener(SelectExaminerClickListener.create(this));
    }

    private void onBackClick(View view) {
        binding.listView.smoothScrollToPosition(0);
    }

    static void onBackClick(SelectExaminerActivity activity, View view) {
        activity.onBackClick(view);
    }

    /**
     * The adapter and the click listener share one list, so positions line up between them.
     */
    private void showExaminers(List<Examiner> examiners, String result) {
        ExaminerAdapter adapter = new ExaminerAdapter(examiners);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(SelectExaminerItemClickListener.create(this, examiners));
    }

    static void showExaminers(SelectExaminerActivity activity, List examiners, String result) {
        activity.showExaminers(examiners, result);
    }

    /**
     * The tapped position indexes the same list the adapter displays; ModifyApproveActivity reads
     * the result under request code 2.
     */
    final void onExaminerSelected(List examiners, AdapterView parent, View view, int position, long id){
        Examiner examiner = (Examiner) examiners.get(position);

        Intent intent = new Intent();
        intent.putExtra("examiner", examiner);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter15.release();
        presenter15 = null;
        super.onDestroy();
    }

    /**
     * Inner (non-static) class, so it can use the enclosing activity as the context for inflation
     * and Glide.
     */
    public class ExaminerAdapter extends BaseAdapter {
        private List<Examiner> examiners;
        public ExaminerAdapter(List<Examiner> examiners) {
            this.examiners = examiners;
        }

        @Override
        public int getCount() {
            return examiners.size();
        }

        @Override
        public Object getItem(int position) {
            return examiners.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            ItemSelectExaminerBinding itemBinding;
            // New rows are inflated without a parent and tagged with a holder; recycled rows get
            // their binding back from that tag, which avoids inflating again.
            if (convertView == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(SelectExaminerActivity.this), R.layout.item_select_examiner, null, false);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.setBinding(itemBinding);
                view = itemBinding.getRoot();
                view.setTag(viewHolder);
            } else {
                ViewHolder holder = (ViewHolder) convertView.getTag();
                itemBinding = holder.getBinding();
                view = convertView;
            }

            Examiner examiner = examiners.get(position);
            itemBinding.setExaminer(examiner);
            // thumbnail(0.1f) first shows a version at one tenth of the size while the full head
            // photo loads.
            Glide.with(SelectExaminerActivity.this)
                    .load(examiner.getHeadphoto())
                    .thumbnail(0.1f)
                    .into(itemBinding.head);

            return view;
        }

        /**
         * Keeps the row binding in the view's tag so recycled rows can reuse it.
         */
        class ViewHolder {
            private ItemSelectExaminerBinding binding;

            public ItemSelectExaminerBinding getBinding() {
                return binding;
            }

            public void setBinding(ItemSelectExaminerBinding binding) {
                this.binding = binding;
            }
        }
    }
}
