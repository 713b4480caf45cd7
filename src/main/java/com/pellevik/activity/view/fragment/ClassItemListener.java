/*
 * Turns an action on a notice list item into a request for ClassFragment to show its delete menu.
 */
package com.pellevik.activity.view.fragment;

import com.pellevik.activity.view.adapter.NoticeListAdapter;

final class ClassItemListener implements NoticeListAdapter.NoticeActionListener {
  private final ClassFragment fragment;

  private ClassItemListener(ClassFragment fragment) {
    this.fragment = fragment;
  }

  public static NoticeListAdapter.NoticeActionListener create(ClassFragment fragment) {
    return new ClassItemListener(fragment);
  }

  @Override
  public void onNoticeAction( String firstValue,  String secondValue) {
    // Both strings pass through in the order the adapter reported them, with no checks made here.
    fragment.showDeleteMenu(firstValue, secondValue);
  }
}
