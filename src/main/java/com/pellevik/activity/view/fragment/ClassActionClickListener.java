package com.pellevik.activity.view.fragment;

import android.view.View;

/**
 * Same shape as ClassViewClickListener but routes to scrollToTop, so the two are not
 * interchangeable.
 */
final class ClassActionClickListener implements View.OnClickListener {
  private final ClassFragment fragment;

  private ClassActionClickListener(ClassFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ClassFragment fragment) {
    return new ClassActionClickListener(fragment);
  }

  @Override
  public void onClick( View view) {
    fragment.scrollToTop(view);
  }
}
