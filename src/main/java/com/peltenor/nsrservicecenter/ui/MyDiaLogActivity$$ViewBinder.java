/*
 * Binds the iv_show view of a MyDiaLogActivity layout into its mIvShow field, and clears that
 * field on unbind.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class MyDiaLogActivity$$ViewBinder<T extends MyDiaLogActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails with this field text if the layout has no iv_show view.
    view = finder.findRequiredView(source, R.id.iv_show, "field 'mIvShow'");
    target.mIvShow = finder.castView(view, R.id.iv_show, "field 'mIvShow'");
  }

  @Override public void unbind(T target) {
    target.mIvShow = null;
  }
}
