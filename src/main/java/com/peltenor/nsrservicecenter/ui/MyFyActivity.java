/*
 * Builds the customer-service screen: a ViewPager holding two feedback fragments, with a TabLayout
 * linked to it. provideContentViewId supplies the layout and initView fills the pager. setListener
 * is empty.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.base.BaseActivity;
import com.peltenor.nsrservicecenter.ui.fragment_fankui.Jjue_no;
import com.peltenor.nsrservicecenter.ui.fragment_fankui.Jjue_yes;
import com.peltenor.nsrservicecenter.widget.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFyActivity extends BaseActivity {
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.tabs)
    TabLayout mTabs;
    List<Fragment> fragments;
    List<String> titles;
    @Override
    public int provideContentViewId() {
        return R.layout.activity_myfk;
    }

    @Override
    public void initView() {

        initToolBar("客服中心","");//创建mToolbar
        // Titles and fragments are built in the same order (first title with Jjue_yes, second with
        // Jjue_no), and both lists go to ViewPagerAdapter together.
        titles = new ArrayList<>();
        titles.add("已解决");
        titles.add("待解决");
        fragments = new ArrayList<>();
        fragments.add(new Jjue_yes());
        fragments.add(new Jjue_no());
        ViewPagerAdapter pagerAdapter=new ViewPagerAdapter(getSupportFragmentManager(),fragments,titles);
        mViewpager.setAdapter(pagerAdapter);
        // TabLayout reads the pager's adapter at this call to create its tabs.
        mTabs.setupWithViewPager(mViewpager);//必须在后面setadapter 不然没有效果
    }

    @Override
    public void setListener() {

    }
}
