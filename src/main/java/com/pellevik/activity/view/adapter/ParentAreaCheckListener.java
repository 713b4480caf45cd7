/*
 * Checked-change listener that passes a parent row's checkbox state to
 * AreaAdapter.onParentCheckChanged, together with the row id and SelectArea captured at creation,
 * so the new state is copied to the parent's flag and to every child's flag before a refresh.
 */
package com.pellevik.activity.view.adapter;

import android.widget.CompoundButton;

import com.pellevik.activity.model.entity.SelectArea;

final class ParentAreaCheckListener implements CompoundButton.OnCheckedChangeListener {
  private final AreaAdapter adapter;
  private final String id;
  private final SelectArea area;

  private ParentAreaCheckListener(AreaAdapter adapter, String id, SelectArea area) {
    this.adapter = adapter;
    this.id = id;
    this.area = area;
  }

  public static CompoundButton.OnCheckedChangeListener create(AreaAdapter adapter, String id, SelectArea area) {
    return new ParentAreaCheckListener(adapter, id, area);
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    adapter.onParentCheckChanged(id, area, button, isChecked);
  }
}
