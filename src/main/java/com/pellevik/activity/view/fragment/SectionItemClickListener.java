/*
 * Ties one SectionItem to a click listener for the section adapter, so each row's click reaches
 * handleItemClick with its own item and the clicked view.
 */
package com.pellevik.activity.view.fragment;

import android.view.View;

import com.pellevik.activity.model.entity.SectionItem;

final class SectionItemClickListener implements View.OnClickListener {
  private final SectionFragment.SectionAdapter holder;

  /**
   * Fixed at creation, so a view rebound to another item needs a new listener, or it keeps
   * reporting this item.
   */
  private final SectionItem item;

  private SectionItemClickListener(SectionFragment.SectionAdapter holder, SectionItem item) {
    this.holder = holder;
    this.item = item;
  }

  public static View.OnClickListener create(SectionFragment.SectionAdapter holder,
      SectionItem item) {
    return new SectionItemClickListener(holder, item);
  }

  @Override
  public void onClick( View view) {
    holder.handleItemClick(item, view);
  }
}
