/*
 * Lists teachers loaded by MentalTeacherPresenter and returns the checked ones to the caller. The
 * presenter reports back through showTeachers and showError. showTeachers builds the adapter only
 * for a non-empty list, so both the select-all checkbox path (ChooseAnswerCheckListener into
 * onCheckChanged) and the ensure button handle a missing adapter. Ensure puts the checked teachers
 * under the "teachers" extra with RESULT_OK, the key AskActivity reads, and the presenter is
 * released in onDestroy.
 */
package com.pellevik.activity.view.activity.psychology;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityChooseAnswerBinding;
import com.pellevik.activity.model.entity.MentalTeacher;
import com.pellevik.activity.presenter.MentalTeacherPresenter;
import com.pellevik.activity.view.adapter.MentalTeacherAdapter;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.view.widget.RecyclerDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChooseAnswerActivity extends BaseActivity implements MentalTeacherPresenter.MentalTeacherView {

    private ActivityChooseAnswerBinding mBinding;
    /**
     * Stays null until showTeachers receives a non-empty list.
     */
    private MentalTeacherAdapter adapter;
    private MentalTeacherPresenter mTeacherP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_answer);
        mBinding.setActivity(this);

        toolbar = mBinding.toolbar;
        titleView = mBinding.titleText;
        setToolbar("选择心理老师", true);
        setupCheckAllListener();

        mTeacherP = new MentalTeacherPresenter(this);
        mTeacherP.loadTeachers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTeacherP.release();
    }

    private void setupCheckAllListener() {
        // listener
        mBinding.checkbox.setOnCheckedChangeListener(ChooseAnswerCheckListener.create(this));
    }

    /**
     * Before the teachers load, toggling the box has no effect; afterwards every row takes the
     * box's state and refresh is called after the change.
     */
    void onCheckChanged(CompoundButton compoundButton, boolean isChecked) {
        if (adapter == null) return;
        adapter.setAllChecked(isChecked);
        adapter.refresh();
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.ensure:
                // list checked teachers
                List<MentalTeacher> teachers = adapter == null ? new ArrayList<MentalTeacher>() : adapter.getCheckedTeachers();
                // The cast is needed because the Intent extra takes a Serializable ArrayList, so
                // getCheckedTeachers must return an ArrayList or this throws ClassCastException.
                ArrayList<MentalTeacher> list = (ArrayList<MentalTeacher>) teachers;
                // set result
                if (list.size() == 0) {
                    showToast("请选择老师");
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("teachers", list);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showTeachers(List<MentalTeacher> teachers) {
        // A null or empty list leaves the recycler without an adapter.
        if (teachers != null && teachers.size() > 0) {
            // recycler view actions
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.recyclerView.setLayoutManager(layoutManager);
            adapter = new MentalTeacherAdapter(this, teachers);
            mBinding.recyclerView.setAdapter(adapter);
            RecyclerDecoration decoration = new RecyclerDecoration(this, 0);
            mBinding.recyclerView.addItemDecoration(decoration);
        }
    }
}
