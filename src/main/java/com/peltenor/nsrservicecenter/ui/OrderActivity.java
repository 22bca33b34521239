/*
 * Shows the user's orders as four tabbed pages: all, awaiting payment, awaiting receipt and
 * received. It opens on the page chosen by the ZF_KEY intent extra. initView builds the pager and
 * selects that page. onDestroy sets the shared Constants.orderFlag to "no" when the screen goes
 * away. The click handler and setListener are empty.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.base.BaseActivity;
import com.peltenor.nsrservicecenter.ui.fragment_order.AllOrderFrgment;
import com.peltenor.nsrservicecenter.ui.fragment_order.DshFrgment;
import com.peltenor.nsrservicecenter.ui.fragment_order.DzfFrgment;
import com.peltenor.nsrservicecenter.ui.fragment_order.YshFrgment;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.widget.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 说明：我的订单
 */

public class OrderActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.tabs)
    TabLayout mTabs;
    List<Fragment> fragments;
    List<String> titles;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        initToolBar("我的订单", "");//创建mToolbar
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待支付");
        titles.add("待收货");
        titles.add("已收货");
        fragments = new ArrayList<>();
        fragments.add(new AllOrderFrgment());
        fragments.add(new DzfFrgment());
        fragments.add(new DshFrgment());
        fragments.add(new YshFrgment());
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // A limit of 4 pages on each side covers every other page, so none of the four fragments
        // is torn down when tabs are switched.
        mViewpager.setOffscreenPageLimit(4);
        mViewpager.setAdapter(pagerAdapter);
        mTabs.setupWithViewPager(mViewpager);//必须在后面setadapter 不然没有效果
        // Callers must pass ZF_KEY because equals is called on it directly. Mapping: qb is page 0,
        // dzf is 1, dsh is 2, ysh is 3, and any other value goes to page 0.
        String keyOrder = getIntent().getStringExtra("ZF_KEY");
        if (keyOrder.equals("qb")) {
            mViewpager.setCurrentItem(0);
        } else if (keyOrder.equals("dzf")) {
            mViewpager.setCurrentItem(1);
        } else if (keyOrder.equals("dsh")) {
            mViewpager.setCurrentItem(2);
        } else if (keyOrder.equals("ysh")) {
            mViewpager.setCurrentItem(3);
        } else {
            mViewpager.setCurrentItem(0);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this screen is destroyed, any code that reads Constants.orderFlag sees "no".
        Constants.orderFlag = "no";
    }
}
