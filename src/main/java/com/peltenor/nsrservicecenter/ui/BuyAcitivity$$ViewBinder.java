/*
 * Binds the WebView with id wv_swbd to BuyAcitivity's mWebView field on bind, and sets that field
 * back to null on unbind.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class BuyAcitivity$$ViewBinder<T extends BuyAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind when the layout lacks this id, rather than leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.wv_swbd, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_swbd, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
