/*
 * Binds eight views to HomeFrgment: the recycler grid, the enclosing ScrollView and six
 * LinearLayout shortcut panels. Each view is looked up by id in the source and cast to its field's
 * type. Every lookup is required, so a layout that lacks one of these ids fails during bind
 * instead of leaving a null field. unbind clears all eight references so the fragment stops
 * holding views from a destroyed layout.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class HomeFrgment$$ViewBinder<T extends HomeFrgment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted text names the field in ButterKnife's error message when the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.recyClerVirew, "field 'mRecyClerVirew'");
    target.mRecyClerVirew = finder.castView(view, R.id.recyClerVirew, "field 'mRecyClerVirew'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.ll_wyzx, "field 'mLlWyzx'");
    target.mLlWyzx = finder.castView(view, R.id.ll_wyzx, "field 'mLlWyzx'");
    view = finder.findRequiredView(source, R.id.ll_cjwt, "field 'mLlCjwt'");
    target.mLlCjwt = finder.castView(view, R.id.ll_cjwt, "field 'mLlCjwt'");
    view = finder.findRequiredView(source, R.id.ll_wdjs, "field 'mLlWdjs'");
    target.mLlWdjs = finder.castView(view, R.id.ll_wdjs, "field 'mLlWdjs'");
    view = finder.findRequiredView(source, R.id.ll_swbd, "field 'mLlSwbd'");
    target.mLlSwbd = finder.castView(view, R.id.ll_swbd, "field 'mLlSwbd'");
    view = finder.findRequiredView(source, R.id.ll_zbsx, "field 'mLlZbsx'");
    target.mLlZbsx = finder.castView(view, R.id.ll_zbsx, "field 'mLlZbsx'");
    view = finder.findRequiredView(source, R.id.ll_wdzl, "field 'mLlWdzl'");
    target.mLlWdzl = finder.castView(view, R.id.ll_wdzl, "field 'mLlWdzl'");
  }

  @Override public void unbind(T target) {
    target.mRecyClerVirew = null;
    target.mScrollView = null;
    target.mLlWyzx = null;
    target.mLlCjwt = null;
    target.mLlWdjs = null;
    target.mLlSwbd = null;
    target.mLlZbsx = null;
    target.mLlWdzl = null;
  }
}
