/*
 * Static screen under a toolbar with a fixed title. Its only behaviour is adding over-scroll
 * bounce to its scroll view. mScrollView must be bound before initView runs, because
 * setUpOverScroll uses it.
 */
package com.peltenor.nsrservicecenter.ui;

import android.widget.ScrollView;

import butterknife.Bind;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.base.BaseActivity;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class Swbd_firstAcitivity extends BaseActivity {

    @Bind(R.id.scroll_view)
    ScrollView mScrollView;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_swbd_first_acitivity;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        initToolBar("税务报道","");
        OverScrollDecoratorHelper.setUpOverScroll(mScrollView);
    }
}
