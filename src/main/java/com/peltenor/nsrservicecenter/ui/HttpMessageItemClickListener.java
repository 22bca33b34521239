/*
 * Adapts BaseQuickAdapter's row click callback to HttpMessageActivity. It passes the clicked row
 * view and its adapter position straight to the activity's onItemClick, and instances come only
 * from create.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class HttpMessageItemClickListener implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
  private final HttpMessageActivity activity;

  private HttpMessageItemClickListener(HttpMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
    activity.onItemClick(view, position);
  }

  public static BaseQuickAdapter.OnRecyclerViewItemClickListener create(HttpMessageActivity activity) {
    return new HttpMessageItemClickListener(activity);
  }
}
