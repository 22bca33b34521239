/*
 * Connects TaoCanActivity's mRvTc field to the rv_tc view. bind finds the required view in source,
 * casts it to RecyclerView and assigns it. unbind sets the field back to null.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class TaoCanActivity$$ViewBinder<T extends TaoCanActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRvTc = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_tc, "field 'mRvTc'"), R.id.rv_tc, "field 'mRvTc'"));
  }

  @Override
  public void unbind(T target) {
    target.mRvTc = null;
  }
}
