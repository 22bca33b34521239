/*
 * Binds the viewpager and tabs views of a MyFyActivity layout into its mViewpager and mTabs
 * fields, and sets both back to null on unbind.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class MyFyActivity$$ViewBinder<T extends MyFyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so a layout that lacks either one makes binding fail with the field
    // text shown.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
  }

  @Override public void unbind(T target) {
    target.mViewpager = null;
    target.mTabs = null;
  }
}
