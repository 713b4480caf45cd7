/*
 * Response type extending HttpData with a mentalteacherlist of MentalTeacher entries as a public
 * field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.MentalTeacher;

import java.util.List;

public class XMentalTeachers extends HttpData {
    public List<MentalTeacher> mentalteacherlist;
}
