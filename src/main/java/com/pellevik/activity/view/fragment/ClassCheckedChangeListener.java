/*
 * Routes a compound button's checked-state change to ClassFragment.onChooserToggled.
 */
package com.pellevik.activity.view.fragment;

import android.widget.CompoundButton;

final class ClassCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final ClassFragment fragment;

  private ClassCheckedChangeListener(ClassFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(ClassFragment fragment) {
    return new ClassCheckedChangeListener(fragment);
  }

  @Override
  public void onCheckedChanged( CompoundButton button,  boolean isChecked) {
    // Both the button and its new state pass through, so one listener can serve several toggles
    // and the fragment can tell them apart by the button.
    fragment.onChooserToggled(button, isChecked);
  }
}
