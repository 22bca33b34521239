package com.peltenor.nsrservicecenter.ui;

import android.view.View;

/**
 * Passes the clicked view and its position unchanged to HttpMessageActivity.onItemClick.
 */
final class HttpMessageItemClickListener implements com.chad.library.a.a.a_2.a {
  private final HttpMessageActivity activity;

  private HttpMessageItemClickListener(HttpMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(View view, int position) {
    activity.onItemClick(view, position);
  }

  public static com.chad.library.a.a.a_2.a create(HttpMessageActivity activity) {
    return new HttpMessageItemClickListener(activity);
  }
}
