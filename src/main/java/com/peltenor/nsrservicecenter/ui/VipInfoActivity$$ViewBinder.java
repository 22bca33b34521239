/*
 * Connects VipInfoActivity's view fields to views in a given source by resource id, and clears
 * them again. bind looks up each required view through the Finder and casts it to the field's
 * type, and unbind sets the same twelve fields back to null. The activity reads these fields in
 * initView, setListener and its pager callbacks, so they hold views only between bind and unbind.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class VipInfoActivity$$ViewBinder<T extends VipInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field, so if the id is missing from the layout, the failure
        // from findRequiredView says which field could not be bound.
        view = finder.findRequiredView(source, R.id.iv_gs, "field 'mIvGs'");
        target.mIvGs = finder.castView(view, R.id.iv_gs, "field 'mIvGs'");
        view = finder.findRequiredView(source, R.id.tv_gs, "field 'mTvGs'");
        target.mTvGs = finder.castView(view, R.id.tv_gs, "field 'mTvGs'");
        view = finder.findRequiredView(source, R.id.iv_vip, "field 'mIvVip'");
        target.mIvVip = finder.castView(view, R.id.iv_vip, "field 'mIvVip'");
        view = finder.findRequiredView(source, R.id.ll_gs, "field 'mllGs'");
        target.mllGs = finder.castView(view, R.id.ll_gs, "field 'mllGs'");
        view = finder.findRequiredView(source, R.id.ll_vip, "field 'mllVip'");
        target.mllVip = finder.castView(view, R.id.ll_vip, "field 'mllVip'");
        view = finder.findRequiredView(source, R.id.ll_other, "field 'mllOther'");
        target.mllOther = finder.castView(view, R.id.ll_other, "field 'mllOther'");
        view = finder.findRequiredView(source, R.id.tv_vip, "field 'mTvVip'");
        target.mTvVip = finder.castView(view, R.id.tv_vip, "field 'mTvVip'");
        view = finder.findRequiredView(source, R.id.iv_other, "field 'mIvOther'");
        target.mIvOther = finder.castView(view, R.id.iv_other, "field 'mIvOther'");
        view = finder.findRequiredView(source, R.id.tv_other, "field 'mTvOther'");
        target.mTvOther = finder.castView(view, R.id.tv_other, "field 'mTvOther'");
        // mTabLineIv is declared as a plain View, so the found view is assigned directly with no
        // cast.
        view = finder.findRequiredView(source, R.id.iv_line, "field 'mTabLineIv'");
        target.mTabLineIv = view;
        view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        view = finder.findRequiredView(source, R.id.vipinfo_viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vipinfo_viewpager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, in the same set of twelve, so the activity no longer
        // holds its old views.
        target.mIvGs = null;
        target.mTvGs = null;
        target.mIvVip = null;
        target.mllGs = null;
        target.mllVip = null;
        target.mllOther = null;
        target.mTvVip = null;
        target.mIvOther = null;
        target.mTvOther = null;
        target.mTabLineIv = null;
        target.iv_head = null;
        target.mViewPager = null;
    }
}
