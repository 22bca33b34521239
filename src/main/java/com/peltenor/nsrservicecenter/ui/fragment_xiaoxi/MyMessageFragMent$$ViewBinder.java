/*
 * Binds MyMessageFragMent's RecyclerView and SwipeRefreshLayout from the inflated layout by id;
 * findRequiredView fails at once with the quoted field name when an id is missing.
 */
package com.peltenor.nsrservicecenter.ui.fragment_xiaoxi;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class MyMessageFragMent$$ViewBinder<T extends MyMessageFragMent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_message, "field 'mRvMessage'");
    target.mRvMessage = finder.castView(view, R.id.rv_message, "field 'mRvMessage'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
  }

  /**
   * Nulling both fields stops the fragment from holding these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mRvMessage = null;
    target.mSwipeLayout = null;
  }
}
