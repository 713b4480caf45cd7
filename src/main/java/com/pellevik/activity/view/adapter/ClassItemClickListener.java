/*
 * Click listener that holds one adapter and one item and forwards each click to the adapter's
 * launchItem. Instances come only from create, because the constructor is private.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.model.entity.ClassItem;

final class ClassItemClickListener implements View.OnClickListener {
    private final ClassItemAdapter adapter;
    private final ClassItem item;

    private ClassItemClickListener(ClassItemAdapter adapter, ClassItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.launchItem(item, view);
    }

    public static View.OnClickListener create(ClassItemAdapter adapter, ClassItem item) {
        return new ClassItemClickListener(adapter, item);
    }
}
