package com.peltenor.nsrservicecenter.ui.fragment_xiaoxi;

import android.view.View;

import com.chad.library.a.a.a_2;

/**
 * Forwards each item click and its position to MyMessageFragMent.onItemClick. It is created in
 * that fragment's setListener.
 */
final class MyMessageClickListener implements a_2.a {
  private final MyMessageFragMent fragment;
  private MyMessageClickListener(MyMessageFragMent fragment) {
    this.fragment = fragment;
  }

  public static a_2.a create(MyMessageFragMent fragment) {
    return new MyMessageClickListener(fragment);
  }

  @Override
  public void a(View view, int position) {
    fragment.onItemClick(view, position);
  }

}
