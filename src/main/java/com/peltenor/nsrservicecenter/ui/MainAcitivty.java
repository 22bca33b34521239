/*
 * Main screen with a four-button bottom bar. Each button creates its page on first tap,
 * switchFragment hides the current page and adds or shows the chosen one in id_content, and
 * selectTab swaps the icons so only the chosen tab shows its highlighted drawable. initViews adds
 * the home page and fills three parallel lists of tab layouts, icons and icon pairs, which
 * selectTab indexes by tab position. Pressing back twice within three seconds ends the process,
 * and a single press only shows a hint.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.MvpActivity;
import com.peltenor.nsrservicecenter.mvp.detail.presenter.DetailPresenter;
import com.peltenor.nsrservicecenter.mvp.detail.view.DetailView;
import com.peltenor.nsrservicecenter.ui.adapter.FragmentTabAdapter;
import com.peltenor.nsrservicecenter.ui.frgment.GongjuFrgment;
import com.peltenor.nsrservicecenter.ui.frgment.HomeFrgment;
import com.peltenor.nsrservicecenter.ui.frgment.MessageFrgment;
import com.peltenor.nsrservicecenter.ui.frgment.UserFrgment;

import java.util.ArrayList;
import java.util.List;

public class MainAcitivty extends MvpActivity implements View.OnClickListener, DetailView {


    Fragment homeFragment;
    Fragment toolFragment;
    Fragment messageFragment;
    Fragment userFragment;
    FragmentTabAdapter fragmentAdapter;
    /**
     * Each pair holds the normal drawable at index 0 and the selected drawable at index 1, which
     * is how selectTab reads them.
     */
    private int[] homeIcons = new int[]{R.drawable.home, R.drawable.home_green};
    private int[] toolIcons = new int[]{R.drawable.gongju, R.drawable.gongju_green};
    private int[] messageIcons = new int[]{R.drawable.xiaoxi, R.drawable.xiaoxi_green};
    private int[] meIcons = new int[]{R.drawable.my, R.drawable.me_green};
    @Bind(R.id.reCommendiV)
    ImageView mHuodongIV;
    @Bind(R.id.ziXunIv)
    ImageView mKefuIv;

    @Bind(R.id.homeIv)
    ImageView mHomeIv;
    @Bind(R.id.meIv)
    ImageView mMeIv;
    @Bind(R.id.homeBtnLayout)
    LinearLayout mHomeBtnLayout;
    @Bind(R.id.reCommendBtnLayout)
    LinearLayout mHuodongBtnLayout;
    @Bind(R.id.ziXunBtnLayout)
    LinearLayout mKeFuLayout;
    @Bind(R.id.meBtnLayout)
    LinearLayout mMeBtnLayout;
    @Bind(R.id.frameYZY)
    LinearLayout mFrameYZY;

    List<Fragment> fragments = new ArrayList<>();
    /**
     * 底部button列表
     */
    private List<View> tabLayouts = new ArrayList<>();
    /**
     * 底部button图标
     */
    private List<ImageView> tabIcons = new ArrayList<>();
    /**
     * 底部button点击后对应resource
     */
    private List<int[]> tabIconResources = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return createMainPresenter();
    }

    @Override
    public void setListener() {
        mHomeBtnLayout.setOnClickListener(this);
        mHuodongBtnLayout.setOnClickListener(this);
        mKeFuLayout.setOnClickListener(this);
        mMeBtnLayout.setOnClickListener(this);
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // A press within 3000 ms of the recorded one kills the process; otherwise the time is
            // recorded and the hint shown. Presses at 10000 and 12500 ms exit, while 10000 and
            // 14000 ms only show the hint again. The first press always shows the hint, since
            // lastBackPressTime starts at 0.
            if (System.currentTimeMillis() - lastBackPressTime < 3 * 1000) {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                showToast2("再按一次退出程序");
            }
            // Returning true consumes the back key, so the default handling that would finish the
            // activity does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time in milliseconds of the last back press that showed the hint; 0 until the first press.
     */
    long lastBackPressTime;

    protected DetailPresenter createMainPresenter() {
        return new DetailPresenter(this);
    }

    @Override
    public void initViews() {

        // initFragments sets currentFragment, which switchFragment hides on the next tab click, so
        // it must run before any click is handled.
        initFragments();
        initTabs();
        fragmentAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main;
    }

    /**
     * The page now shown in id_content; switchFragment hides it before showing another and then
     * replaces it.
     */
    Fragment currentFragment;

    /**
     * 初始化fragment
     */
    private void initFragments() {
        // After a recreate the manager brings back the old pages, which these fields no longer
        // hold: they are dropped, and the home page is added again below.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.id_content) {
                getSupportFragmentManager().beginTransaction().remove(restored).commit();
            }
        }
        // 获取fragment
        if (homeFragment == null) {
            // homeFragment is null on each new activity instance, so a fresh home page is made
            // here and added below.
            homeFragment = new HomeFrgment();
        }
        // currentFragment赋值并显示
        if (!homeFragment.isAdded()) {
            // 添加到fragment管理器
            getSupportFragmentManager().beginTransaction().add(R.id.id_content, homeFragment).commit();
            currentFragment = homeFragment;
        }
    }

    /**
     * 初始化资源
     */
    private void initTabs() {
        tabLayouts.add(mHomeBtnLayout);
        tabLayouts.add(mHuodongBtnLayout);
        tabLayouts.add(mKeFuLayout);
        tabLayouts.add(mMeBtnLayout);
        tabIconResources.add(homeIcons);
        tabIconResources.add(toolIcons);
        tabIconResources.add(messageIcons);
        tabIconResources.add(meIcons);
        tabIcons.add(mHomeIv);
        tabIcons.add(mHuodongIV);
        tabIcons.add(mKefuIv);
        tabIcons.add(mMeIv);
    }

    /**
     * 切换fragment
     */
    private void switchFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Tapping the tab already shown does nothing. Otherwise the current page is hidden rather
        // than removed, so its state is kept, and the target is added on first use or just shown
        // after that.
        if (currentFragment != fragment) {
            if (!fragment.isAdded()) {
                ft.hide(currentFragment).add(R.id.id_content, fragment).commit();
            } else {
                ft.hide(currentFragment).show(fragment).commit();
            }
            currentFragment = fragment;
        }
    }


    /**
     * 切换tabIcons图标
     *
     * @param index 对应button的index
     */
    public void selectTab(int index) {
        // Every icon is reset on each call: the tab at index gets element 1 of its pair and all
        // others get element 0. For index 2 the message icon turns to xiaoxi_green and the other
        // three revert; an index outside 0 to 3 leaves all four normal.
        for (int i = 0; i < tabIcons.size(); i++) {
            if (index == i) {
                tabIcons.get(i).setBackgroundResource(tabIconResources.get(i)[1]);
            } else {
                tabIcons.get(i).setBackgroundResource(tabIconResources.get(i)[0]);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.homeBtnLayout:
                // Each page is created on its first tap and kept in its field, so later taps reuse
                // the same instance and its state.
                if (homeFragment == null) {
                    homeFragment = new HomeFrgment();
                }
                switchFragment(homeFragment);
                // The index given to selectTab must match the order used in initTabs: home 0, tool
                // 1, message 2, me 3.
                selectTab(0);
                break;
            case R.id.reCommendBtnLayout:
                if (toolFragment == null) {
                    toolFragment = new GongjuFrgment();
                }
                switchFragment(toolFragment);
                selectTab(1);
                break;
            case R.id.ziXunBtnLayout:
                if (messageFragment == null) {
                    messageFragment = new MessageFrgment();
                }
                switchFragment(messageFragment);
                selectTab(2);
                break;
            case R.id.meBtnLayout:
                if (userFragment == null) {
                    userFragment = new UserFrgment();
                }
                switchFragment(userFragment);
                selectTab(3);
                break;
        }
    }
}
