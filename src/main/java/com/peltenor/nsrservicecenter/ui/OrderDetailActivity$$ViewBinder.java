/*
 * Binds the wv_swbd view of an OrderDetailActivity layout into its mWebView field, and clears that
 * field on unbind.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails with this field text if the layout has no wv_swbd view.
    view = finder.findRequiredView(source, R.id.wv_swbd, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_swbd, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
