/*
 * Wires WelComeActivity's single image view: bind finds iv_show and casts it into mIvShow, failing
 * if the id is absent or the view is another type, and unbind clears that field.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class WelComeActivity$$ViewBinder<T extends WelComeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_show, "field 'mIvShow'");
    target.mIvShow = (AppCompatImageView) finder.castView(view, R.id.iv_show, "field 'mIvShow'");
  }

  @Override public void unbind(T target) {
    target.mIvShow = null;
  }
}
