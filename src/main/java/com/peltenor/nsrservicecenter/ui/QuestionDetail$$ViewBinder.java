/*
 * Binds the rl_question view of a QuestionDetail layout into its mRlQuestion field, and clears
 * that field on unbind.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class QuestionDetail$$ViewBinder<T extends QuestionDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails with this field text if the layout has no rl_question view.
    view = finder.findRequiredView(source, R.id.rl_question, "field 'mRlQuestion'");
    target.mRlQuestion = finder.castView(view, R.id.rl_question, "field 'mRlQuestion'");
  }

  @Override public void unbind(T target) {
    target.mRlQuestion = null;
  }
}
