/*
 * ButterKnife view binder that fills Jjue_yes's mRecyclerView and mSwipeLayout from the views with
 * ids rv_myyjj and swipeLayout, and nulls both fields on unbind.
 */
package com.peltenor.nsrservicecenter.ui.fragment_fankui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class Jjue_yes$$ViewBinder<T extends Jjue_yes> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_myyjj, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_myyjj, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Once this runs, mSwipeLayout is null, which the fragment's delayed refresh callback checks
    // for.
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
  }
}
