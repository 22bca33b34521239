/*
 * Connects MainAcitivty's nine bottom-bar and container view fields to their layout ids: bind
 * finds each required view in the source, casts it to the field's type and assigns it, and unbind
 * sets the same fields back to null. Some field names differ from their ids, for example
 * mHuodongIV is bound to reCommendiV and mKefuIv to ziXunIv, so the id, not the field name,
 * decides which view lands in each field.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class MainAcitivty$$ViewBinder<T extends MainAcitivty>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when an id is missing from the layout, so after bind all nine
        // fields are non-null; the quoted text names the field in that failure.
        target.mHomeIv = finder.castView((View) finder
                        .findRequiredView(source, R.id.homeIv,
                                "field 'mHomeIv'"), R.id.homeIv,
                "field 'mHomeIv'");
        target.mHomeBtnLayout =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.homeBtnLayout, "field 'mHomeBtnLayout'"),
                        R.id.homeBtnLayout, "field 'mHomeBtnLayout'");
        target.mHuodongIV = finder.castView(
                (View) finder.findRequiredView(source, R.id.reCommendiV, "field 'mHuodongIV'"),
                R.id.reCommendiV, "field 'mHuodongIV'");
        target.mHuodongBtnLayout = finder.castView(
                (View) finder.findRequiredView(source, R.id.reCommendBtnLayout, "field 'mHuodongBtnLayout'"),
                R.id.reCommendBtnLayout, "field 'mHuodongBtnLayout'");
        target.mKefuIv = finder.castView(
                (View) finder.findRequiredView(source, R.id.ziXunIv, "field 'mKefuIv'"),
                R.id.ziXunIv, "field 'mKefuIv'");
        target.mKeFuLayout = finder.castView(
                (View) finder.findRequiredView(source, R.id.ziXunBtnLayout, "field 'mKeFuLayout'"),
                R.id.ziXunBtnLayout, "field 'mKeFuLayout'");
        target.mMeIv = finder.castView(
                (View) finder.findRequiredView(source, R.id.meIv, "field 'mMeIv'"),
                R.id.meIv, "field 'mMeIv'");
        target.mMeBtnLayout = finder.castView(
                (View) finder.findRequiredView(source, R.id.meBtnLayout, "field 'mMeBtnLayout'"),
                R.id.meBtnLayout, "field 'mMeBtnLayout'");
        target.mFrameYZY = finder.castView(
                (View) finder.findRequiredView(source, R.id.frameYZY, "field 'mFrameYZY'"),
                R.id.frameYZY, "field 'mFrameYZY'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is nulled here; a field added to one method needs the
        // matching line in the other.
        target.mHomeIv = null;
        target.mHomeBtnLayout = null;
        target.mHuodongIV = null;
        target.mHuodongBtnLayout = null;
        target.mKefuIv = null;
        target.mKeFuLayout = null;
        target.mMeIv = null;
        target.mMeBtnLayout = null;
        target.mFrameYZY = null;
    }
}
