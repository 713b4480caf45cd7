/*
 * Forwards clicks on the attached view to ClassFragment.onPublishNotice with the clicked view.
 */
package com.pellevik.activity.view.fragment;

import android.view.View;

final class ClassViewClickListener implements View.OnClickListener {
  private final ClassFragment fragment;

  private ClassViewClickListener(ClassFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ClassFragment fragment) {
    return new ClassViewClickListener(fragment);
  }

  @Override
  public void onClick( View view) {
    fragment.onPublishNotice(view);
  }
}
