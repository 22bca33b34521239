/*
 * Forwards a click to the given AboutUsActivity's onBackClick; the private constructor means
 * instances are made only through create, which holds the activity.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

final class AboutUsClickListener implements View.OnClickListener {
  private final AboutUsActivity activity;

  private AboutUsClickListener(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }

  public static View.OnClickListener create(AboutUsActivity activity) {
    return new AboutUsClickListener(activity);
  }
}
