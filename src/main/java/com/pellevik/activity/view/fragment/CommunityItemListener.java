/*
 * Turns an action on a topic in the adapter into a call to CommunityFragment.showItemMenu.
 */
package com.pellevik.activity.view.fragment;

import com.pellevik.activity.view.adapter.TopicAdapter;

final class CommunityItemListener implements TopicAdapter.TopicListener {
  private final CommunityFragment fragment;

  private CommunityItemListener(CommunityFragment fragment) {
    this.fragment = fragment;
  }

  public static TopicAdapter.TopicListener create(CommunityFragment fragment) {
    return new CommunityItemListener(fragment);
  }

  @Override
  public void onTopicAction( String firstValue,  String secondValue) {
    // Both strings pass through in the order the adapter reported them.
    fragment.showItemMenu(firstValue, secondValue);
  }
}
