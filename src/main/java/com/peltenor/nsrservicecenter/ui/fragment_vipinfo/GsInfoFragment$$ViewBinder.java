/*
 * Fills three TextView fields of GsInfoFragment from the inflated view, each by its layout id, and
 * unbind sets all three back to null. The quoted text names the field in the failure raised when a
 * required view is missing.
 */
package com.peltenor.nsrservicecenter.ui.fragment_vipinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class GsInfoFragment$$ViewBinder<T extends GsInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nsrsbh, "field 'mTvNsrsbh'");
    target.mTvNsrsbh = finder.castView(view, R.id.tv_nsrsbh, "field 'mTvNsrsbh'");
    view = finder.findRequiredView(source, R.id.tv_gs, "field 'mTvGs'");
    target.mTvGs = finder.castView(view, R.id.tv_gs, "field 'mTvGs'");
    view = finder.findRequiredView(source, R.id.tv_lxfs, "field 'mTvLxfs'");
    target.mTvLxfs = finder.castView(view, R.id.tv_lxfs, "field 'mTvLxfs'");
  }

  @Override
  public void unbind(T target) {
    target.mTvNsrsbh = null;
    target.mTvGs = null;
    target.mTvLxfs = null;
  }
}
