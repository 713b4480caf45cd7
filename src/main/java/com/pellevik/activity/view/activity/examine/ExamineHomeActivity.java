/*
 * Approval home screen that shows counts of processed and untreated items and links to the
 * creation screen and the two approval lists. On create, ApprovalCountPresenter loads the counts,
 * and the result reaches the static showCounts through ExamineHomeCountListener. showCounts parses
 * the string fields into the ObservableInt fields the layout binds to. Returning from any child
 * screen started here reloads the counts, whatever the child's result code.
 */
package com.pellevik.activity.view.activity.examine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ExamineHomeActivityBinding;
import com.pellevik.activity.presenter.ApprovalCountPresenter;
import com.pellevik.activity.model.rxentity.XExamineCount;
import com.pellevik.activity.view.primary.BaseActivity;

/**
 * 申请审批
 */

public class ExamineHomeActivity extends BaseActivity {

    private ExamineHomeActivityBinding binding;
    /**
     * Bound from the layout and updated only by showCounts; both counts read 0 until the first
     * load succeeds.
     */
    public ObservableInt processedCount = new ObservableInt(0);
    public ObservableInt untreatedCount = new ObservableInt(0);
    private ApprovalCountPresenter presenter11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_examine_home);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("申请审批", true);

        presenter11 = new ApprovalCountPresenter(this);
        presenter11.setCallback(ExamineHomeCountListener.create(this));
        presenter11.loadCount();
    }

    /**
     * Counts arrive as strings. If processed parses but untreated does not (for example "abc" or
     * null), processed is updated, untreated keeps its previous value, and the exception is only
     * printed.
     */
    private void showCounts(XExamineCount count, String msg) {
        try {
            processedCount.set(Integer.parseInt(count.processed));
            untreatedCount.set(Integer.parseInt(count.untreated));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void showCounts(ExamineHomeActivity activity, XExamineCount count, String msg) {
        activity.showCounts(count, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes reload the counts regardless of resultCode, so simply backing out of
        // a child screen also refreshes them.
        switch (requestCode) {
            case 0:
                presenter11.loadCount();
                break;
            case 1:
                presenter11.loadCount();
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void click(View view) {
        Intent intent;
        // The creation screen uses request code 1 and both list screens use 0; the "type" extra
        // selects applications (0) or approvals (1) in ExamineListActivity.
        switch (view.getId()) {
            case R.id.add:
                intent = new Intent(this, CreateApproveActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_apply:
                intent = new Intent(this, ExamineListActivity.class);
                intent.putExtra("type", 0);//申请
                startActivityForResult(intent, 0);
                break;
            case R.id.rl_examine:
                intent = new Intent(this, ExamineListActivity.class);
                intent.putExtra("type", 1);//审批
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        processedCount = null;
        untreatedCount = null;
        presenter11.release();
        presenter11 = null;
        super.onDestroy();
    }
}
