/*
 * Looks up the rv_item view in the given source, casts it and stores it as the fragment's mRvHd
 * list; unbind clears that reference so the fragment stops holding the view.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class GongjuFrgment$$ViewBinder<T extends GongjuFrgment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    //之传入  id = rv_item 就实例化
    View view;
    view = finder.findRequiredView(source, R.id.rv_item, "field 'mRvHd'");
    target.mRvHd = finder.castView(view, R.id.rv_item, "field 'mRvHd'");
  }

  @Override public void unbind(T target) {
    target.mRvHd = null;
  }
}
