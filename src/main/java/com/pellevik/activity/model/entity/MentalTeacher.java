/*
 * Teacher entry that is serializable and also takes part in list diffing. isSameName treats two
 * entries as one row when their ids match, and isSameContent repeats that check and then compares
 * every remaining field.
 */
package com.pellevik.activity.model.entity;

import com.pellevik.activity.utils.diff.DiffItem;

import java.io.Serializable;

public class MentalTeacher extends DiffItem implements Serializable{
    private String userid;
    private String name;
    private String position;
    private String description;
    private String headphoto;
    private String id;

    public String getDescription() {
        return description;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getUserid() {
        return userid;
    }

    @Override
    public boolean isSameContent(DiffItem item) {
        // The cast is unchecked, so a different DiffItem type throws ClassCastException.
        MentalTeacher mentalTeacher = (MentalTeacher) item;
        // Each equals is called on the argument's value, so all six of the argument's fields must
        // be non-null; a null field on this item simply yields false. The && chain stops at the
        // first mismatch: an equal id with a new position returns false before description is
        // read.
        return isSameName(item) && mentalTeacher.getUserid().equals(userid)
                && mentalTeacher.getName().equals(name)
                && mentalTeacher.getPosition().equals(position)
                && mentalTeacher.getDescription().equals(description)
                && mentalTeacher.getHeadphoto().equals(headphoto);
    }

    @Override
    public boolean isSameName(DiffItem item) {
        MentalTeacher mentalTeacher = (MentalTeacher) item;
        // Only the id decides row identity. The argument's id must be non-null.
        return mentalTeacher.getId().equals(id);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
