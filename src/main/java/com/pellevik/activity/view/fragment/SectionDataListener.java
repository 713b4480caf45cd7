/*
 * Receives selection results from BaseAddressPresenter and hands them, with the message, to
 * SectionFragment.loadAds.
 */
package com.pellevik.activity.view.fragment;

import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.List;

final class SectionDataListener implements BaseAddressPresenter.SelectionCallback {
  private final SectionFragment fragment;

  private SectionDataListener(SectionFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseAddressPresenter.SelectionCallback create(SectionFragment fragment) {
    return new SectionDataListener(fragment);
  }

  @Override
  public void onResult( Object data,  String message) {
    // Data that is not a List throws ClassCastException at this cast; null passes through
    // unchanged.
    fragment.loadAds((List) data, message);
  }
}
