/*
 * Builds a three-tab screen: initView makes one fragment per tab, hands them with their titles to
 * a ViewPagerAdapter and links the TabLayout to the pager. The fragment list and the title list
 * must match in length and order, since the adapter reads both by position.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.base.BaseActivity;
import com.peltenor.nsrservicecenter.ui.fragment_xiaoxi.Lianxi_FragMent;
import com.peltenor.nsrservicecenter.ui.fragment_xiaoxi.MyMessageFragMent;
import com.peltenor.nsrservicecenter.ui.fragment_xiaoxi.Question_FK_Fragment;
import com.peltenor.nsrservicecenter.widget.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Host of fragment_xiaoxi, opened from the messages tab: station messages, feedback and contact as tabs.
 */
public class XiaoXiActivity extends BaseActivity {
    @Override
    public int provideContentViewId() {
        return R.layout.activity_myfk;
    }

    @Override
    public void initView() {
        initToolBar("客服中心", "");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyMessageFragMent());
        fragments.add(new Question_FK_Fragment());
        fragments.add(new Lianxi_FragMent());
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        // The tabs take their labels from the adapter's getPageTitle, so each title here names the
        // fragment at the same index above.
        viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("站内消息", "意见反馈", "联系我们")));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewpager);
    }

    @Override
    public void setListener() {

    }
}
