/*
 * Binds the list screen's views: two add buttons, the empty-state layout rl_def, the bottom bar
 * rl_bottom and the RecyclerView. Each lookup fails with the quoted field name if the id is
 * absent. The btndd button is stored in the field btn_add, while the btn_add view is stored in
 * mBtnAdd.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.peltenor.nsrservicecenter.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd'");
    target.mBtnAdd = finder.castView(view, R.id.btn_add, "field 'mBtnAdd'");
    view = finder.findRequiredView(source, R.id.rl_def, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.rl_def, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mRl_bottom'");
    target.mRl_bottom = finder.castView(view, R.id.rl_bottom, "field 'mRl_bottom'");
    view = finder.findRequiredView(source, R.id.recyClerVirew, "field 'mRecyClerVirew'");
    target.mRecyClerVirew = finder.castView(view, R.id.recyClerVirew, "field 'mRecyClerVirew'");
    view = finder.findRequiredView(source, R.id.btndd, "field 'btn_add'");
    target.btn_add = finder.castView(view, R.id.btndd, "field 'btn_add'");
  }

  /**
   * Nulls all five fields so that no view is kept after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mBtnAdd = null;
    target.mRelativeLayout = null;
    target.mRl_bottom = null;
    target.mRecyClerVirew = null;
    target.btn_add = null;
  }
}
