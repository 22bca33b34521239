/*
 * Adapts item clicks from the question-type grid to Question_FK_Fragment.onTypeSelected, passing
 * the clicked position; instances come only from create, since the constructor is private.
 */
package com.peltenor.nsrservicecenter.ui.fragment_xiaoxi;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class QuestionClickListener implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
  private final Question_FK_Fragment fragment;
  private QuestionClickListener(Question_FK_Fragment fragment) {
    this.fragment = fragment;
  }

  public static BaseQuickAdapter.OnRecyclerViewItemClickListener create(Question_FK_Fragment fragment) {
    return new QuestionClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, int position) {
    fragment.onTypeSelected(view, position);
  }

}
