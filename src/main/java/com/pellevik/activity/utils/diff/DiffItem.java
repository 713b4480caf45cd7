package com.pellevik.activity.utils.diff;

/**
 * A list row that DiffCallback can compare: isSameName tells whether two rows are the same item,
 * isSameContent whether that item shows the same data.
 */
public abstract class DiffItem {

    public abstract boolean isSameContent(DiffItem item);

    public abstract boolean isSameName(DiffItem item);
}
