/*
 * Adapts the generic ResultCallback to ContactListPresenter: the untyped reply is cast to
 * XContacts and passed to onContactsLoaded, so a reply of another type throws ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XContacts;
import com.pellevik.activity.network.ResultCallback;

final class ContactsResultCallback implements ResultCallback {
  private final ContactListPresenter presenter;

  private ContactsResultCallback(ContactListPresenter presenter) {
    this.presenter = presenter;
  }

  public static ResultCallback create(ContactListPresenter presenter) {
    return new ContactsResultCallback(presenter);
  }

  @Override public void onResult(Object data) {
    presenter.onContactsLoaded((XContacts) data);
  }
}
