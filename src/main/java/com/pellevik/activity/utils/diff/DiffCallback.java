/*
 * Gives DiffUtil the sizes of an old and a new list of DiffItem and lets each new item judge an
 * old one, first as the same row through isSameName, then as showing the same data through
 * isSameContent.
 */
package com.pellevik.activity.utils.diff;

import android.support.v7.util.DiffUtil;

import java.util.List;

/**
 * Compares an old and a new list of DiffItems for DiffUtil. A null list counts as empty.
 */
public class DiffCallback extends DiffUtil.Callback {
    private List<? extends DiffItem> oldList;
    private List<? extends DiffItem> newList;

    public DiffCallback(List<? extends DiffItem> oldList, List<? extends DiffItem> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A null list reports size 0, so DiffUtil asks for no position in it and these lookups run
        // only on lists that exist.
        return newList.get(newItemPosition).isSameName(oldList.get(oldItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return newList.get(newItemPosition).isSameContent(oldList.get(oldItemPosition));
    }
}
