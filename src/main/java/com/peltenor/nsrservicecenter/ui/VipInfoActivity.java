/*
 * Shows a member-info screen with a three-page ViewPager, a row of three tab headers (icon plus
 * text), a sliding indicator line one third of the screen wide, and the user's avatar. initView
 * builds the pager, sizes the indicator and loads the avatar. setListener makes each tab header
 * switch pages. The page listener moves the indicator while a page scrolls and recolors the tabs
 * when a page is selected. screenWidth, set in initTabLineWidth, and currentPage, updated on each
 * selection, are the state the scroll math shares.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.base.BaseActivity;
import com.peltenor.nsrservicecenter.ui.fragment_vipinfo.GsInfoFragment;
import com.peltenor.nsrservicecenter.ui.fragment_vipinfo.VOneFragment;
import com.peltenor.nsrservicecenter.ui.fragment_vipinfo.VOtherFragment;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;
import com.peltenor.nsrservicecenter.util.TransformationFactory;
import com.peltenor.nsrservicecenter.ui.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员信息activity
 *
 */
public class VipInfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_gs)
    ImageView mIvGs;
    @Bind(R.id.tv_gs)
    TextView mTvGs;
    @Bind(R.id.iv_vip)
    ImageView mIvVip;
    @Bind(R.id.ll_gs)
    LinearLayout mllGs;
    @Bind(R.id.ll_vip)
    LinearLayout mllVip;
    @Bind(R.id.ll_other)
    LinearLayout mllOther;
    @Bind(R.id.tv_vip)
    TextView mTvVip;
    @Bind(R.id.iv_other)
    ImageView mIvOther;
    @Bind(R.id.tv_other)
    TextView mTvOther;
    @Bind(R.id.iv_line)
    View mTabLineIv;
    @Bind(R.id.vipinfo_viewpager)
    ViewPager mViewPager;
    @Bind(R.id.iv_head)
    ImageView iv_head;

    /**
     * Measured in pixels. It stays 0 until initTabLineWidth runs, and every indicator margin is a
     * multiple of a third of it.
     */
    private int screenWidth;// 屏幕宽度
    /**
     * Index 0 to 2 of the last selected page. It starts at 0 to match setCurrentItem(0) and picks
     * which branch of the indicator math applies.
     */
    private int currentPage;//当前显示的tab
    private FragmentTabAdapter pagerAdapter;
    /**
     * List order fixes the page indices: 0 is gsFragment, 1 is vOneFragment and 2 is
     * vOtherFragment. The switches in onPageSelected and onClick rely on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private GsInfoFragment gsFragment;
    private VOneFragment vOneFragment;
    private VOtherFragment vOtherFragment;


    @Override
    public int provideContentViewId() {
        return R.layout.activity_vip_info;
    }

    @Override
    public void initView() {
        initToolBar("会员信息", "");
        setupViewPager();
        initTabLineWidth();
        String headPath = (String) SharedPrefsUtil.getValue(this, Constants.userHeadPic, "");// 头像

        // userpic shows while loading and if the load fails. The bitmap is reshaped by the
        // factory's transformation, and DiskCacheStrategy.ALL caches both the source and the
        // transformed image on disk.
        Glide.with(this).load("http://" + headPath).placeholder(R.drawable.userpic).error(R.drawable.userpic)
                .error(R.drawable.userpic).bitmapTransform(TransformationFactory.createTransform(this)).
                crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_head);
    }

    @Override
    public void setListener() {
        mllGs.setOnClickListener(this);
        mllVip.setOnClickListener(this);
        mllOther.setOnClickListener(this);
    }

    // 设置viewpager
    private void setupViewPager() {
        gsFragment = new GsInfoFragment();
        vOneFragment = new VOneFragment();
        vOtherFragment = new VOtherFragment();
        fragments.add(gsFragment);
        fragments.add(vOneFragment);
        fragments.add(vOtherFragment);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        // With only three pages, a limit of 3 keeps every fragment alive off screen, so swiping
        // does not destroy and rebuild their views.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left page of the pair being shown and positionOffset runs from 0
                // to 1. With screenWidth 1080 (a third is 360), dragging from page 1 back toward
                // page 0 at offset 0.75 gives -(0.25)*360 + 1*360 = 270. Dragging from page 0 at
                // offset 0.5 gives 0.5*360 + 0 = 180.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLineIv.getLayoutParams();
                if (currentPage == 0 && position == 0) {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 3) + currentPage * (screenWidth / 3));
                } else if (currentPage == 1 && position == 0) {
                    lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 3) + currentPage * (screenWidth / 3));
                } else if (currentPage == 1 && position == 1) {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 3) + currentPage * (screenWidth / 3));
                } else if (currentPage == 2 && position == 1) {
                    lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 3) + currentPage * (screenWidth / 3));
                }
                // Setting the params again makes the line re-layout at its new margin. Pairs not
                // listed above leave the margin unchanged.
                mTabLineIv.setLayoutParams(lp);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // All tabs are first turned gray, then only the selected one is highlighted.
                // currentPage is updated last, so later scroll callbacks measure from the new
                // page.
                resetTabColors();
                switch (position) {
                    case 0:
                        mIvGs.setImageDrawable(getResources().getDrawable(R.drawable.mine_gs));
                        mTvGs.setTextColor(getResources().getColor(R.color.titlebar));
                        break;
                    case 1:
                        mIvVip.setImageDrawable(getResources().getDrawable(R.drawable.mine_vip));
                        mTvVip.setTextColor(getResources().getColor(R.color.titlebar));
                        break;
                    case 2:
                        mIvOther.setImageDrawable(getResources().getDrawable(R.drawable.mine_other));
                        mTvOther.setTextColor(getResources().getColor(R.color.titlebar));
                        break;
                }
                currentPage = position;
            }
        });
    }

    /**
     * 设置tabwidth
     */
    private void initTabLineWidth() {
        // Reads the default display's full pixel width.
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        screenWidth = dpMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLineIv.getLayoutParams();
        // Integer division: a width of 1080 gives 360, and 1081 also gives 360.
        lp.width = screenWidth / 3;
        mTabLineIv.setLayoutParams(lp);
    }

    /**
     * Puts all three tabs in their inactive look, with text color and gray icons.
     */
    private void resetTabColors() {
        mTvGs.setTextColor(getResources().getColor(R.color.text));
        mTvVip.setTextColor(getResources().getColor(R.color.text));
        mTvOther.setTextColor(getResources().getColor(R.color.text));
        mIvGs.setImageDrawable(getResources().getDrawable(R.drawable.mine_gs_gray));
        mIvVip.setImageDrawable(getResources().getDrawable(R.drawable.mine_vip_gray));
        mIvOther.setImageDrawable(getResources().getDrawable(R.drawable.mine_other_gray));
    }

    @Override
    public void onClick(View v) {
        // Maps each tab header to its page index. Moving to another page fires the page listener,
        // which slides the indicator and recolors the tabs.
        switch (v.getId()) {
            case R.id.ll_gs:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.ll_vip:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.ll_other:
                mViewPager.setCurrentItem(2);
                break;
        }
    }
}
