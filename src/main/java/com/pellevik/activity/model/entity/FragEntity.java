/*
 * Plain holder pairing an int type code with a title.
 */
package com.pellevik.activity.model.entity;

public class FragEntity {
    public int type;
    public String title;
}
