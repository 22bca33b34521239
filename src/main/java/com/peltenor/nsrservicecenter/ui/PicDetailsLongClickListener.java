/*
 * Forwards a long click to PicDetailsActivity.onPhotoLongClick and returns its boolean, which
 * tells Android whether the long click was consumed.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

final class PicDetailsLongClickListener implements View.OnLongClickListener {
  private final PicDetailsActivity activity;

  private PicDetailsLongClickListener(PicDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View view) {
    return activity.onPhotoLongClick(view);
  }

  public static View.OnLongClickListener create(PicDetailsActivity activity) {
    return new PicDetailsLongClickListener(activity);
  }
}
