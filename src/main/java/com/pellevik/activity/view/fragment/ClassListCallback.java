package com.pellevik.activity.view.fragment;

import com.pellevik.activity.presenter.ClassHomePresenter;

import java.util.List;

final class ClassListCallback implements ClassHomePresenter.ClassListView {
  private final ClassFragment fragment;

  private ClassListCallback(ClassFragment fragment) {
    this.fragment = fragment;
  }

  public static ClassHomePresenter.ClassListView create(ClassFragment fragment) {
    return new ClassListCallback(fragment);
  }

  @Override
  public void onClassList( List list) {
    // The raw List passes to showClassChooser as is. It is not copied here, and it is not checked for
    // null or emptiness.
    fragment.showClassChooser(list);
  }
}
