/*
 * Connects seven views of the card screen layout to CardActivity's fields. bind looks up each id,
 * requiring it to exist, and casts the view to the field's type. unbind sets all seven fields back
 * to null.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class CardActivity$$ViewBinder<T extends CardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and castView fails when the found view is not
    // of the field's type, so the layout and the field types must agree.
    view = finder.findRequiredView(source, R.id.iv_show, "field 'mIvShow'");
    target.mIvShow = finder.castView(view, R.id.iv_show, "field 'mIvShow'");
    view = finder.findRequiredView(source, R.id.tv_show1, "field 'mTvShow1'");
    target.mTvShow1 = finder.castView(view, R.id.tv_show1, "field 'mTvShow1'");
    view = finder.findRequiredView(source, R.id.rl_center, "field 'mRlCenter'");
    target.mRlCenter = finder.castView(view, R.id.rl_center, "field 'mRlCenter'");
    view = finder.findRequiredView(source, R.id.rl_def, "field 'mRlDef'");
    target.mRlDef = finder.castView(view, R.id.rl_def, "field 'mRlDef'");
    view = finder.findRequiredView(source, R.id.recyClerVirew, "field 'mRecyClerVirew'");
    target.mRecyClerVirew = finder.castView(view, R.id.recyClerVirew, "field 'mRecyClerVirew'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom'");
    target.mRlBottom = finder.castView(view, R.id.rl_bottom, "field 'mRlBottom'");
    view = finder.findRequiredView(source, R.id.fl_wait, "field 'mFlWait'");
    target.mFlWait = finder.castView(view, R.id.fl_wait, "field 'mFlWait'");
  }

  /**
   * After unbind the activity must not touch any of these view fields until it is bound again.
   */
  @Override public void unbind(T target) {
    target.mIvShow = null;
    target.mTvShow1 = null;
    target.mRlCenter = null;
    target.mRlDef = null;
    target.mRecyClerVirew = null;
    target.mRlBottom = null;
    target.mFlWait = null;
  }
}
