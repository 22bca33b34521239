/*
 * Together with WdZlClickListener and WdZlSecondClickListener, it gives WdZlActivity one
 * forwarding object per handler, each holding the activity passed to create.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

/**
 * Sends a click to WdZlActivity.onCancelClick. Instances come only from create.
 */
final class WdZlFirstClickListener implements View.OnClickListener {
  private final WdZlActivity activity;

  private WdZlFirstClickListener(WdZlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onCancelClick(view);
  }

  public static View.OnClickListener create(WdZlActivity activity) {
    return new WdZlFirstClickListener(activity);
  }
}
