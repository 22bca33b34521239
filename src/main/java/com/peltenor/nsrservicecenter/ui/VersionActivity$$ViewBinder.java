/*
 * Connects VersionActivity's four view fields to their layout views. bind looks up iv_pic,
 * tv_version, btn_gx and scroll_view as required views in source, casts each one to its field's
 * type and assigns it. unbind sets all four back to null, so the activity keeps no reference to
 * the views.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class VersionActivity$$ViewBinder<T extends VersionActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // If a required view is missing or has the wrong type, ButterKnife's finder raises an error
    // during bind.
    target.mIvPic = ((AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'"), R.id.iv_pic, "field 'mIvPic'"));
    target.mTvVersion = ((AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'"), R.id.tv_version, "field 'mTvVersion'"));
    target.mBtnGx = ((Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_gx, "field 'mBtnGx'"), R.id.btn_gx, "field 'mBtnGx'"));
    target.mScrollView = ((ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'"));
  }

  @Override
  public void unbind(T target) {
    target.mIvPic = null;
    target.mTvVersion = null;
    target.mBtnGx = null;
    target.mScrollView = null;
  }
}
