/*
 * Receives the class picked in a ChooseClassModel and passes it to ClassFragment.removeClass.
 */
package com.pellevik.activity.view.fragment;

import com.pellevik.activity.model.entity.ClassEntity;
import com.pellevik.activity.view.widget.ChooseClassModel;

final class ClassSelectListener implements ChooseClassModel.OnClassSelectListener {
  private final ClassFragment fragment;

  private ClassSelectListener(ClassFragment fragment) {
    this.fragment = fragment;
  }

  public static ChooseClassModel.OnClassSelectListener create(ClassFragment fragment) {
    return new ClassSelectListener(fragment);
  }

  @Override
  public void selectClass( ClassEntity entity) {
    // The selected entity goes to removeClass unchanged; no null check is made here.
    fragment.removeClass(entity);
  }
}
