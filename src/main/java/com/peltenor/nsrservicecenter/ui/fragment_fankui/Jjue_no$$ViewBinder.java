/*
 * ButterKnife view binder for Jjue_no: bind finds the recycler view and the swipe layout by id in
 * the source, casts them and stores them in the target's fields, and unbind clears both fields.
 */
package com.peltenor.nsrservicecenter.ui.fragment_fankui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class Jjue_no$$ViewBinder<T extends Jjue_no> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted field name appears in that
    // error.
    view = finder.findRequiredView(source, R.id.rv_myyjj, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_myyjj, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
  }
}
