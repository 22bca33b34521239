/*
 * Binds the four views of the message screen to the activity's fields and clears them again. bind
 * looks up each view in source by id and checks its type before storing it. unbind nulls the same
 * fields. A missing or mistyped id makes bind fail.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.peltenor.nsrservicecenter.R;

public class HttpMessageActivity$$ViewBinder<T extends HttpMessageActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The description names the field in ButterKnife's error.
        target.mRvMessage = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_message, "field 'mRvMessage'"), R.id.rv_message, "field 'mRvMessage'");
        target.mSwipeLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'"), R.id.swipeLayout, "field 'mSwipeLayout'");
        target.mSpinKit = (SpinKitView) finder.castView((View) finder.findRequiredView(source, R.id.spin_kit, "field 'mSpinKit'"), R.id.spin_kit, "field 'mSpinKit'");
        target.mFlWait = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_wait, "field 'mFlWait'"), R.id.fl_wait, "field 'mFlWait'");
    }

    @Override
    public void unbind(T target) {
        target.mRvMessage = null;
        target.mSwipeLayout = null;
        target.mSpinKit = null;
        target.mFlWait = null;
    }
}
