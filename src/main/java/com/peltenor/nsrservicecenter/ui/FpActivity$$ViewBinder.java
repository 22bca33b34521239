/*
 * Binds the seven views of the invoice screen to the activity's fields and releases them again.
 * bind looks up each view in source by resource id, checks it against the field's declared type
 * and stores it on the target. unbind nulls the same fields. All seven ids must be present in the
 * layout, or bind fails before the screen is usable.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class FpActivity$$ViewBinder<T extends FpActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The description names the field in ButterKnife's error when the id is missing or has the
        // wrong view type.
        target.mIvShow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_show, "field 'mIvShow'"), R.id.iv_show, "field 'mIvShow'");
        target.mTvShow1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_show1, "field 'mTvShow1'"), R.id.tv_show1, "field 'mTvShow1'");
        target.mRlCenter = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_center, "field 'mRlCenter'"), R.id.rl_center, "field 'mRlCenter'");
        target.mRlDef = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_def, "field 'mRlDef'"), R.id.rl_def, "field 'mRlDef'");
        target.mRecyClerVirew = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyClerVirew, "field 'mRecyClerVirew'"), R.id.recyClerVirew, "field 'mRecyClerVirew'");
        target.mRlBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom'"), R.id.rl_bottom, "field 'mRlBottom'");
        target.mFlWait = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_wait, "field 'mFlWait'"), R.id.fl_wait, "field 'mFlWait'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field, so no view outlives the activity through these references.
        target.mIvShow = null;
        target.mTvShow1 = null;
        target.mRlCenter = null;
        target.mRlDef = null;
        target.mRecyClerVirew = null;
        target.mRlBottom = null;
        target.mFlWait = null;
    }
}
