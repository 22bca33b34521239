/*
 * Fills the fragment's RecyclerView and empty-state layout fields from the inflated view, and
 * unbind sets both back to null. bind has to run before the fragment touches these fields.
 */
package com.peltenor.nsrservicecenter.ui.fragment_order;

import android.view.View;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class YshFrgment$$ViewBinder<T extends YshFrgment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mMRecyclerView'");
    target.mMRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mMRecyclerView'");
    // The layout id rl_def is stored in the field named rl_all; the quoted text only labels the
    // failure if that view is missing.
    view = finder.findRequiredView(source, R.id.rl_def, "field 'rl_all'");
    target.rl_all = finder.castView(view, R.id.rl_def, "field 'rl_all'");
  }

  @Override
  public void unbind(T target) {
    target.mMRecyclerView = null;
    target.rl_all = null;
  }
}
