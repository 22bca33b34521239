/*
 * Connects Question_FK_Fragment's six view fields to their layout ids and wires three click
 * handlers. ll_myfk and ll_question_type both route to onClick, which tells them apart by view id,
 * and addPicIv routes to addPicIvOnClick. Every lookup uses findRequiredView, so a layout lacking
 * any of these ids fails during bind, with the quoted field description in the error.
 */
package com.peltenor.nsrservicecenter.ui.fragment_xiaoxi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.widget.MyGridView;

public class Question_FK_Fragment$$ViewBinder<T extends Question_FK_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_myfk, "field 'mLlMyfk' and method 'onClick'");
    target.mLlMyfk = finder.castView(view, R.id.ll_myfk, "field 'mLlMyfk'");
    // DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap starts only one
    // screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mEtInput = finder.castView(view, R.id.et_input, "field 'mEtInput'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridview, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.addPicIv, "field 'addPicIv' and method 'addPicIvOnClick'");
    target.addPicIv = finder.castView(view, R.id.addPicIv, "field 'addPicIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.addPicIvOnClick();
        }
      });
    // Shares onClick with ll_myfk; the handler switches on getId to tell them apart.
    view = finder.findRequiredView(source, R.id.ll_question_type, "field 'mLlQuestionType' and method 'onClick'");
    target.mLlQuestionType = finder.castView(view, R.id.ll_question_type, "field 'mLlQuestionType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ry_question_type, "field 'ry_question_type'");
    target.ry_question_type = finder.castView(view, R.id.ry_question_type, "field 'ry_question_type'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mLlMyfk = null;
    target.mEtInput = null;
    target.gridView = null;
    target.addPicIv = null;
    target.mLlQuestionType = null;
    target.ry_question_type = null;
  }
}
