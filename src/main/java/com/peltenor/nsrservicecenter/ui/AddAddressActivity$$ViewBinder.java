/*
 * Looks up the five views of the new-address form by id and assigns them to the activity's fields.
 * findRequiredView fails with the quoted field name when a view is absent from the layout.
 * castView casts each view to its field's declared type, so et_dz lands in a TextView while the
 * other inputs are EditTexts.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.peltenor.nsrservicecenter.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_shr, "field 'mEtShr'");
    target.mEtShr = finder.castView(view, R.id.et_shr, "field 'mEtShr'");
    view = finder.findRequiredView(source, R.id.et_lxfs, "field 'mEtLxfs'");
    target.mEtLxfs = finder.castView(view, R.id.et_lxfs, "field 'mEtLxfs'");
    view = finder.findRequiredView(source, R.id.et_dz, "field 'mEtDz'");
    target.mEtDz = finder.castView(view, R.id.et_dz, "field 'mEtDz'");
    view = finder.findRequiredView(source, R.id.et_jd, "field 'mEtJd'");
    target.mEtJd = finder.castView(view, R.id.et_jd, "field 'mEtJd'");
    view = finder.findRequiredView(source, R.id.btn_qd, "field 'mBtnQd'");
    target.mBtnQd = finder.castView(view, R.id.btn_qd, "field 'mBtnQd'");
  }

  /**
   * Clears every bound field so that the activity no longer holds the views.
   */
  @Override
  public void unbind(T target) {
    target.mEtShr = null;
    target.mEtLxfs = null;
    target.mEtDz = null;
    target.mEtJd = null;
    target.mBtnQd = null;
  }
}
