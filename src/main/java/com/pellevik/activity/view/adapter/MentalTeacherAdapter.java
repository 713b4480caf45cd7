/*
 * Lists teachers with an avatar and a checkbox and lets the user pick any number of them. A
 * boolean array that runs parallel to the teacher list holds the checked state. A tap on a row
 * flips the state and refreshes the list, and bindViewHolder copies the state onto the checkbox.
 * getCheckedTeachers reads the array back to build the selection.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemChooseAnswerBinding;
import com.pellevik.activity.model.entity.MentalTeacher;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MentalTeacherAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<MentalTeacher> teachers;
    private LayoutInflater inflater;

    /**
     * The array is sized once in the constructor, so its indexes only line up with teachers while
     * the list keeps that length.
     */
    private boolean[] checked;

    public MentalTeacherAdapter(Context context, List<MentalTeacher> teachers) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.teachers = teachers;
        // teachers must not be null, because its size decides how large the array is.
        checked = new boolean[teachers.size()];
    }

    /**
     * Flips the state of one row and then calls refresh from the base class, so the checkbox is
     * redrawn from the array. The view argument is not used.
     */
    private void toggleChecked(int position, View view) {
        checked[position] = !checked[position];
        refresh();
    }

    public MentalTeacherViewHolder createHolder(ViewGroup parent, int viewType) {
        MentalTeacherViewHolder holder;
        ItemChooseAnswerBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_choose_answer, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(params);
        holder = new MentalTeacherViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindViewHolder(MentalTeacherViewHolder holder, final int position) {
        ItemChooseAnswerBinding binding = holder.getBinding();
        MentalTeacher teacher = teachers.get(position);
        binding.setTeacher(teacher);
        // A thumbnail at 0.2 of the full size is loaded first. No placeholder is set.
        Glide.with(context).load(teacher.getHeadphoto()).thumbnail(0.2f).into(binding.head);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleChecked(position, view);
            }
        });
        // The checkbox is always set from the array, so a recycled row does not keep the tick from
        // the teacher it showed before.
        binding.checkbox.setChecked(checked[position]);
    }

    class MentalTeacherViewHolder extends RecyclerView.ViewHolder {
        private ItemChooseAnswerBinding binding;

        public MentalTeacherViewHolder(View itemView) {
            super(itemView);
        }

        public ItemChooseAnswerBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemChooseAnswerBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Only the array is changed. Rows already on screen keep their old checkboxes until they are
     * bound again or the list is refreshed.
     */
    public void setAllChecked(boolean checked) {
        for (int i = 0, len = this.checked.length; i < len; i++) {
            this.checked[i] = checked;
        }
    }

    /**
     * Returns the teachers in list order. For example, a checked array of {true, false, true}
     * returns the teachers at positions 0 and 2.
     */
    public List<MentalTeacher> getCheckedTeachers() {
        List<MentalTeacher> checkedTeachers = new ArrayList<>();
        for (int i = 0, len = this.teachers.size(); i < len; i++) {
            if (this.checked[i]) {
                checkedTeachers.add(this.teachers.get(i));
            }
        }
        return checkedTeachers;
    }

    @Override
    public int getItemCount() {
        return teachers == null ? 0 : teachers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MentalTeacherViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
