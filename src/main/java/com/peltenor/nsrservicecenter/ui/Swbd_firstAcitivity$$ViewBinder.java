/*
 * Connects Swbd_firstAcitivity's mScrollView field to the scroll_view view. bind finds the
 * required view in source, casts it to ScrollView and assigns it. unbind clears the field so the
 * activity no longer holds the view.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class Swbd_firstAcitivity$$ViewBinder<T extends Swbd_firstAcitivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mScrollView = ((ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'"));
  }

  @Override
  public void unbind(T target) {
    target.mScrollView = null;
  }
}
