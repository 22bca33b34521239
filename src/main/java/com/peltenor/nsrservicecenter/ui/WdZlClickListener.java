/*
 * Forwards a click to the held WdZlActivity's onTakePhotoClick; instances come only from create,
 * since the constructor is private.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

final class WdZlClickListener implements View.OnClickListener {
  private final WdZlActivity activity;

  private WdZlClickListener(WdZlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onTakePhotoClick(view);
  }

  public static View.OnClickListener create(WdZlActivity activity) {
    return new WdZlClickListener(activity);
  }
}
