/*
 * Article row used by the diff utility. isSameName treats two rows as the same item when their
 * titles match. isSameContent also requires the description, date, image path and content URL to
 * match. Both cast the other item to Health.
 */
package com.pellevik.activity.model.entity;

import android.text.TextUtils;

import com.pellevik.activity.utils.diff.DiffItem;

/**
 * An article of the psychology room. Two rows are the same item when their titles match.
 */
public class Health extends DiffItem {
    private String title;
    private String description;
    private String date;
    private String imagepath;
    private String contenturl;

    public String getContenturl() {
        return contenturl;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSameContent(DiffItem item) {
        // Passing a DiffItem of another type throws ClassCastException here and in isSameName.
        Health health = (Health) item;
        // Example: same title but a different date gives same name but not same content, so the
        // row counts as one item whose content changed.
        return isSameName(item) && TextUtils.equals(health.getDescription(), description)
                && TextUtils.equals(health.getDate(), date)
                && TextUtils.equals(health.getImagepath(), imagepath)
                && TextUtils.equals(health.getContenturl(), contenturl);
    }

    @Override
    public boolean isSameName(DiffItem item) {
        Health health = (Health) item;
        // TextUtils.equals counts two null titles as equal.
        return TextUtils.equals(health.getTitle(), title);
    }
}
