/*
 * Forwards a click to the held RegisterActivity's onNavigationClick; instances come only from
 * create, since the constructor is private.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
  private final RegisterActivity activity;

  private RegisterClickListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onNavigationClick(view);
  }

  public static View.OnClickListener create(RegisterActivity activity) {
    return new RegisterClickListener(activity);
  }
}
