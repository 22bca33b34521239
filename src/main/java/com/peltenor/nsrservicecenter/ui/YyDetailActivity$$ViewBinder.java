/*
 * Fills YyDetailActivity's ten view fields from its layout and clears them again. bind looks up
 * each id in source through the ButterKnife finder and casts the view to the field's type; unbind
 * sets every field back to null. The fields must be non-private and in this package for these
 * direct assignments to compile.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class YyDetailActivity$$ViewBinder<T extends YyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, naming the quoted field in the
    // message, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    // castView casts to the field's declared type, so a layout view of another class fails here at
    // bind time.
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'mIvShow'");
    target.mIvShow = finder.castView(view, R.id.iv_show, "field 'mIvShow'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'mTvOldPrice'");
    target.mTvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'mTvOldPrice'");
    view = finder.findRequiredView(source, R.id.tv_buynum, "field 'mTvBuynum'");
    target.mTvBuynum = finder.castView(view, R.id.tv_buynum, "field 'mTvBuynum'");
    view = finder.findRequiredView(source, R.id.tv_js, "field 'mTvJs'");
    target.mTvJs = finder.castView(view, R.id.tv_js, "field 'mTvJs'");
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy'");
    target.mBtnBuy = finder.castView(view, R.id.btn_buy, "field 'mBtnBuy'");
  }

  @Override public void unbind(T target) {
    // Clearing the references stops the target from holding views after unbind; any field read
    // afterwards is null.
    target.mToolbarTitle = null;
    target.mTvRight = null;
    target.mToolbar = null;
    target.mIvShow = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
    target.mTvBuynum = null;
    target.mTvJs = null;
    target.mBtnBuy = null;
  }
}
