/*
 * Assigns MessageDetailActivity's three text fields from their layout ids in bind and clears them
 * in unbind. mTvTitle is bound to tv_content and mTvContent to tv_contents, so the ids decide
 * which view each field receives.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each view returned by castView is also cast explicitly to AppCompatTextView, the
        // declared field type.
        target.mTvTime = (AppCompatTextView) finder
                .castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"),
                        R.id.tv_time, "field 'mTvTime'");
        target.mTvTitle = (AppCompatTextView) finder
                .castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvTitle'"),
                        R.id.tv_content, "field 'mTvTitle'");
        target.mTvContent = (AppCompatTextView) finder
                .castView((View) finder.findRequiredView(source, R.id.tv_contents, "field 'mTvContent'"),
                        R.id.tv_contents, "field 'mTvContent'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTime = null;
        target.mTvTitle = null;
        target.mTvContent = null;
    }
}
