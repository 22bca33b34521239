/*
 * Forwards a click to the held Swbdctivity's onBackClick; instances come only from create, since
 * the constructor is private.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

final class SwbdClickListener implements View.OnClickListener {
  private final Swbdctivity activity;

  private SwbdClickListener(Swbdctivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }

  public static View.OnClickListener create(Swbdctivity activity) {
    return new SwbdClickListener(activity);
  }
}
