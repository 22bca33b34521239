/*
 * Forwards a click to the held PicDetailsActivity's onPhotoClick; instances come only from create,
 * since the constructor is private.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

final class PicDetailsClickListener implements View.OnClickListener {
  private final PicDetailsActivity activity;

  private PicDetailsClickListener(PicDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onPhotoClick(view);
  }

  public static View.OnClickListener create(PicDetailsActivity activity) {
    return new PicDetailsClickListener(activity);
  }
}
