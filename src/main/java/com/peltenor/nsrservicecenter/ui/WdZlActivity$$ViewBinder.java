/*
 * Connects the WdZlActivity screen to its layout. bind looks up eight views by resource id and
 * stores each one, cast to its widget type, in the activity's matching field; unbind clears the
 * same eight fields. bind has to run after the activity's layout is set, because every lookup is
 * made against source.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.peltenor.nsrservicecenter.R;

public class WdZlActivity$$ViewBinder<T extends WdZlActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails, naming the quoted field, when the id is
   * absent; castView fails the same way when the view found is not the declared type. A layout
   * change therefore shows up here at bind time rather than later as a null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (AppCompatTextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = (AppBarLayout) finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
    target.mRvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'mRvList'");
    view = finder.findRequiredView(source, R.id.rl_view, "field 'mRlView'");
    target.mRlView = (NestedScrollView) finder.castView(view, R.id.rl_view, "field 'mRlView'");
    view = finder.findRequiredView(source, R.id.spin_kit, "field 'mSpinKit'");
    target.mSpinKit = (SpinKitView) finder.castView(view, R.id.spin_kit, "field 'mSpinKit'");
    view = finder.findRequiredView(source, R.id.fl_wait, "field 'mFlWait'");
    target.mFlWait = (FrameLayout) finder.castView(view, R.id.fl_wait, "field 'mFlWait'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
    target.mMainContent = (CoordinatorLayout) finder.castView(view, R.id.main_content, "field 'mMainContent'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity stops holding its view tree after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mAppbar = null;
    target.mRvList = null;
    target.mRlView = null;
    target.mSpinKit = null;
    target.mFlWait = null;
    target.mMainContent = null;
  }
}
