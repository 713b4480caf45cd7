/*
 * Forwards clicks on the attached view to CommunityFragment.scrollToTop with the clicked view.
 */
package com.pellevik.activity.view.fragment;

import android.view.View;

final class CommunityClickListener implements View.OnClickListener {
  private final CommunityFragment fragment;

  private CommunityClickListener(CommunityFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(CommunityFragment fragment) {
    return new CommunityClickListener(fragment);
  }

  @Override
  public void onClick( View view) {
    fragment.scrollToTop(view);
  }
}
