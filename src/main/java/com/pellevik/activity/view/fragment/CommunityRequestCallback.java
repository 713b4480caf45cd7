/*
 * Stops CommunityFragment's refresh indicator once a network request reports that it has finished.
 */
package com.pellevik.activity.view.fragment;

import com.pellevik.activity.network.CompleteCallback;

final class CommunityRequestCallback implements CompleteCallback {
  private final CommunityFragment fragment;

  private CommunityRequestCallback(CommunityFragment fragment) {
    this.fragment = fragment;
  }

  public static CompleteCallback create(CommunityFragment fragment) {
    return new CommunityRequestCallback(fragment);
  }

  @Override
  public void onRequestFinished() {
    // The callback carries no result, so stopRefresh cannot tell success from failure.
    fragment.stopRefresh();
  }
}
