/*
 * Keeps one shared listener because it has no fields and calls the static
 * QuestionDetail.onQuestionClick; getInstance always returns that same object.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

final class QuestionDetailClickListener implements View.OnClickListener {
  private static final QuestionDetailClickListener instance = new QuestionDetailClickListener();

  private QuestionDetailClickListener() {
  }

  @Override
  public void onClick(View view) {
    QuestionDetail.onQuestionClick(view);
  }

  public static View.OnClickListener getInstance() {
    return instance;
  }
}
