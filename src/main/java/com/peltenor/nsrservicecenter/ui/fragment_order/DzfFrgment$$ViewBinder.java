/*
 * Looks up the fragment's RecyclerView and empty-state RelativeLayout by id in the inflated view
 * and casts them into its fields. findRequiredView fails if either id is absent from the layout,
 * and unbind clears both fields.
 */
package com.peltenor.nsrservicecenter.ui.fragment_order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class DzfFrgment$$ViewBinder<T extends DzfFrgment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mMRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mMRecyclerView'"), R.id.mRecyclerView, "field 'mMRecyclerView'");
    // Field rl_all is paired with id rl_def, not with a matching name.
    target.rl_all = finder.castView((View) finder.findRequiredView(source, R.id.rl_def, "field 'rl_all'"), R.id.rl_def, "field 'rl_all'");
  }

  @Override
  public void unbind(T target) {
    target.mMRecyclerView = null;
    target.rl_all = null;
  }
}
