/*
 * Adapts the generic ResultCallback to DocumentListPresenter: the untyped reply is cast to
 * XDocuments and passed to onDocumentsLoaded, so a reply of another type throws
 * ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XDocuments;
import com.pellevik.activity.network.ResultCallback;

final class DocumentsResultCallback implements ResultCallback {
  private final DocumentListPresenter presenter;

  private DocumentsResultCallback(DocumentListPresenter presenter) {
    this.presenter = presenter;
  }

  public static ResultCallback create(DocumentListPresenter presenter) {
    return new DocumentsResultCallback(presenter);
  }

  @Override public void onResult(Object data) {
    presenter.onDocumentsLoaded((XDocuments) data);
  }
}
