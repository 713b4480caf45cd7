/*
 * Turns a tap on a teacher's ask button into TeacherListAdapter.openAskPage for the MentalTeacher
 * captured when the listener was made.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.model.entity.MentalTeacher;

final class TeacherClickListener implements View.OnClickListener {
    private final TeacherListAdapter owner;
    private final MentalTeacher teacher;

    private TeacherClickListener(TeacherListAdapter owner, MentalTeacher teacher) {
        this.owner = owner;
        this.teacher = teacher;
    }

    /**
     * The adapter makes one per bind, so a recycled row asks its current teacher.
     */
    public static View.OnClickListener create(TeacherListAdapter owner, MentalTeacher teacher) {
        return new TeacherClickListener(owner, teacher);
    }

    @Override
    public void onClick(View view) {
        owner.openAskPage(teacher, view);
    }
}
