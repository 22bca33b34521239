/*
 * Binds the WebView with id wv_swbd into the activity's mWebView when the layout is bound, and
 * fails with the quoted field name if that view is missing; unbind clears the reference.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.peltenor.nsrservicecenter.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_swbd, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_swbd, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
  }
}
