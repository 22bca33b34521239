/*
 * Together with WdZlClickListener and WdZlFirstClickListener, it gives WdZlActivity one forwarding
 * object per handler, each holding the activity passed to create.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

/**
 * Sends a click to WdZlActivity.onPickPhotoClick. Instances come only from create.
 */
final class WdZlSecondClickListener implements View.OnClickListener {
  private final WdZlActivity activity;

  private WdZlSecondClickListener(WdZlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onPickPhotoClick(view);
  }

  public static View.OnClickListener create(WdZlActivity activity) {
    return new WdZlSecondClickListener(activity);
  }
}
