/*
 * Binds WdActivity's single RecyclerView field to the view with id rv_wd in the given source,
 * failing if that view is absent, and nulls the field again in unbind.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class WdActivity$$ViewBinder<T extends WdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_wd, "field 'mRvWd'");
        target.mRvWd = finder.castView(view, R.id.rv_wd, "field 'mRvWd'");
    }

    @Override
    public void unbind(T target) {
        target.mRvWd = null;
    }
}
