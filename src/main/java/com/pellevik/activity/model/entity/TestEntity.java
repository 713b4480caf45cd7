/*
 * DiffItem whose two checks always return false, so every compared pair is treated as different
 * rows.
 */
package com.pellevik.activity.model.entity;

import com.pellevik.activity.utils.diff.DiffItem;

public class TestEntity extends DiffItem{

    @Override
    public boolean isSameContent(DiffItem item) {
        return false;
    }

    @Override
    public boolean isSameName(DiffItem item) {
        return false;
    }
}
