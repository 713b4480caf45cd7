/*
 * Shows teachers as data-bound rows. Each row binds a MentalTeacher, loads the head photo with
 * Glide, and wires the ask button to start AskActivity with the whole teacher object as an extra.
 * The list begins as null and shows no rows until updateTeachers first gives it data. Each update
 * then calls the base class's refresh.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemStarTeacherBinding;
import com.pellevik.activity.model.entity.MentalTeacher;
import com.pellevik.activity.view.activity.psychology.AskActivity;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeacherListAdapter extends BaseRecyclerAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until the first updateTeachers call; getItemCount reports 0 until then.
     */
    private List<MentalTeacher> teachers;

    public TeacherListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        setAnimationType(3);
    }

    /**
     * Passes the whole teacher object under the "teacher" extra key; the view argument is not
     * used.
     */
    void openAskPage(MentalTeacher teacher, View view) {
        Intent intent=new Intent(context, AskActivity.class);
        intent.putExtra("teacher", teacher);
        context.startActivity(intent);
    }

    public TeacherViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root view gets no layout params from the
        // RecyclerView here.
        ItemStarTeacherBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.item_star_teacher, null, false);
        TeacherViewHolder teacherViewHolder = new TeacherViewHolder(binding.getRoot());
        teacherViewHolder.setBinding(binding);
        return teacherViewHolder;
    }

    public void bindViewHolder(TeacherViewHolder viewHolder, int position) {
        ItemStarTeacherBinding binding;
        binding= viewHolder.getBinding();
        // position indexes teachers directly; rows and list entries match one to one.
        final MentalTeacher teacher=teachers.get(position);
        binding.setTeacher(teacher);
        Glide.with(context).load(teacher.getHeadphoto()).thumbnail(0.2f).into(binding.head);

        // A new listener on each bind, so the button of a recycled row acts on this row's teacher.
        binding.ask.setOnClickListener(TeacherClickListener.create(this,teacher));

        startAnimation(viewHolder.itemView, position);
    }

    /**
     * The first call copies list into a new ArrayList, so the caller's list is not kept. Later
     * calls clear first when isClear is true, then append: for example 8 teachers plus 4 more with
     * isClear false gives 12. list must not be null.
     */
    public void updateTeachers(List<MentalTeacher> list, boolean isClear){
        if (teachers==null) {
            this.teachers=new ArrayList<>(list);
        }else {
            if (isClear) teachers.clear();
            teachers.addAll(list);
        }
        refresh();
    }

    @Override
    public int getItemCount() {
        return teachers==null?0:this.teachers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((TeacherViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    class TeacherViewHolder extends RecyclerView.ViewHolder{
        private ItemStarTeacherBinding binding;

        public ItemStarTeacherBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemStarTeacherBinding binding) {
            this.binding = binding;
        }

        public TeacherViewHolder(View itemView) {
            super(itemView);
        }
    }

}
