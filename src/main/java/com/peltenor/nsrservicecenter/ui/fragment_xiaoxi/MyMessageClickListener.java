/*
 * Adapts BaseQuickAdapter's item-click callback to MyMessageFragMent by passing the clicked view
 * and position straight to the fragment's package-private onItemClick.
 */
package com.peltenor.nsrservicecenter.ui.fragment_xiaoxi;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class MyMessageClickListener implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
  private final MyMessageFragMent fragment;
  private MyMessageClickListener(MyMessageFragMent fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so this factory is the only way to get one.
   */
  public static BaseQuickAdapter.OnRecyclerViewItemClickListener create(MyMessageFragMent fragment) {
    return new MyMessageClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, int position) {
    fragment.onItemClick(view, position);
  }

}
