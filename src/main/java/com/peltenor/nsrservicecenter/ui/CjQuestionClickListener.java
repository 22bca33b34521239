/*
 * Forwards a click to the held CjQusetionActivity's onBackClick; instances come only from create,
 * since the constructor is private.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

final class CjQuestionClickListener implements View.OnClickListener {
  private final CjQusetionActivity activity;

  private CjQuestionClickListener(CjQusetionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }

  public static View.OnClickListener create(CjQusetionActivity activity) {
    return new CjQuestionClickListener(activity);
  }
}
