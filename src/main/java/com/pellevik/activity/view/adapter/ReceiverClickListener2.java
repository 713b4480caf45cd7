/*
 * Click listener that holds a ReceiverAdapter and one Receiver, and on each click passes that
 * receiver and the clicked view to the adapter's editReceiver method.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.model.entity.Receiver;

final class ReceiverClickListener2 implements View.OnClickListener {
  private final ReceiverAdapter adapter;
  private final Receiver receiver;

  private ReceiverClickListener2(ReceiverAdapter adapter, Receiver receiver) {
    this.adapter = adapter;
    this.receiver = receiver;
  }

  public static View.OnClickListener create(ReceiverAdapter adapter, Receiver receiver) {
    return new ReceiverClickListener2(adapter, receiver);
  }

  @Override
  public void onClick(View view) {
    adapter.editReceiver(receiver, view);
  }
}
