/*
 * Connects six views of the address edit layout to EditAddressActivity's fields: three text
 * inputs, the region text, the save button and the wait frame. bind requires each id to exist and
 * casts it to the field's type, and unbind sets all six fields back to null.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type fails the bind here, so the layout and the field
    // types must agree.
    view = finder.findRequiredView(source, R.id.et_shr, "field 'mEtShr'");
    target.mEtShr = finder.castView(view, R.id.et_shr, "field 'mEtShr'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.et_jd, "field 'mEtJd'");
    target.mEtJd = finder.castView(view, R.id.et_jd, "field 'mEtJd'");
    view = finder.findRequiredView(source, R.id.btn_sava, "field 'mBtnSava'");
    target.mBtnSava = finder.castView(view, R.id.btn_sava, "field 'mBtnSava'");
    view = finder.findRequiredView(source, R.id.fl_wait, "field 'mFlWait'");
    target.mFlWait = finder.castView(view, R.id.fl_wait, "field 'mFlWait'");
  }

  /**
   * After unbind, the activity must not touch these fields until it is bound again.
   */
  @Override public void unbind(T target) {
    target.mEtShr = null;
    target.mEtPhone = null;
    target.mTvAddress = null;
    target.mEtJd = null;
    target.mBtnSava = null;
    target.mFlWait = null;
  }
}
