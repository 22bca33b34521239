/*
 * Forwards a click to the held VersionActivity's onUpdateClick; instances come only from create,
 * since the constructor is private.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

final class VersionClickListener implements View.OnClickListener {
  private final VersionActivity activity;

  private VersionClickListener(VersionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onUpdateClick(view);
  }

  public static View.OnClickListener create(VersionActivity activity) {
    return new VersionClickListener(activity);
  }
}
