/*
 * Connects Swbdctivity's mWebView field to the wv_swbd view. bind finds the required view in
 * source, casts it to WebView and assigns it. unbind sets the field back to null.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class Swbdctivity$$ViewBinder<T extends Swbdctivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mWebView = ((WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_swbd, "field 'mWebView'"), R.id.wv_swbd, "field 'mWebView'"));
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
  }
}
