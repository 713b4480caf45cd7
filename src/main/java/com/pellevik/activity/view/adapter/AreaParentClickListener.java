/*
 * Click listener that passes a parent row's checkbox click, together with the row id and
 * SelectArea captured when the row was bound, to AreaAdapter.onParentCheck, which reads the new
 * state from the clicked view.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.model.entity.SelectArea;

final class AreaParentClickListener implements View.OnClickListener {
  private final AreaAdapter adapter;
  private final String id;
  private final SelectArea area;

  private AreaParentClickListener(AreaAdapter adapter, String id, SelectArea area) {
    this.adapter = adapter;
    this.id = id;
    this.area = area;
  }

  public static View.OnClickListener create(AreaAdapter adapter, String id, SelectArea area) {
    return new AreaParentClickListener(adapter, id, area);
  }

  @Override
  public void onClick(View view) {
    adapter.onParentCheck(id, area, view);
  }
}
