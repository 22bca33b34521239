/*
 * Fills a picture cell's holder with its image view and delete button from the cell layout by id.
 * PicViewHolder's constructor calls ButterKnife.bind, which uses this binder. Missing ids fail at
 * bind time, and unbind clears both fields.
 */
package com.peltenor.nsrservicecenter.ui.fragment_xiaoxi;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class Question_FK_Fragment$PictureAdapter$PicViewHolder$$ViewBinder<T extends Question_FK_Fragment.PictureAdapter.PicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgPic, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imgPic, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btnDelete, "field 'btnDelete'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.btnDelete = null;
  }
}
