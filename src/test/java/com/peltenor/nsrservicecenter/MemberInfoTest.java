/*
 * Opens member info for a user logged in with their second company and checks the company page's
 * fields. It then checks that the two tabs follow the pager both when a tab is clicked and when
 * the pager is swiped. The selected tab takes the titlebar colour, and the underline's left margin
 * moves by a third of the screen width per page.
 */
package com.peltenor.nsrservicecenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltenor.nsrservicecenter.ui.MainAcitivty;
import com.peltenor.nsrservicecenter.ui.VipInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class MemberInfoTest extends AppTestBase {

    @Test
    public void memberInfoShowsTheCompanyAndItsTabsFollowClicksAndSwipes() {
        // Index 1 picks the second company, whose name and tax number the company page should
        // show.
        login("13800000001", 1);
        MainAcitivty main = LoginTest.meTab();
        main.findViewById(R.id.ll_vipinfo).performClick();
        VipInfoActivity vip = next(main, VipInfoActivity.class);
        ViewPager pager = vip.findViewById(R.id.vipinfo_viewpager);
        Fragment company = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertEquals("913201000000000002", text(company.getView(), R.id.tv_nsrsbh));
        assertEquals("南京示例贸易有限公司", text(company.getView(), R.id.tv_gs));
        assertEquals("13800000001", text(company.getView(), R.id.tv_lxfs));
        TextView gsTab = vip.findViewById(R.id.tv_gs);
        TextView vipTab = vip.findViewById(R.id.tv_vip);
        View line = vip.findViewById(R.id.iv_line);
        // The underline sits at 0 on page 0 and at a third of the screen width on page 1; on a 480
        // px wide screen that is 160.
        int third = vip.getResources().getDisplayMetrics().widthPixels / 3;
        int selected = vip.getResources().getColor(R.color.titlebar);
        vip.findViewById(R.id.ll_vip).performClick();
        settle(pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(selected, vipTab.getCurrentTextColor());
        assertNotEquals(selected, gsTab.getCurrentTextColor());
        assertEquals(third, ((LinearLayout.LayoutParams) line.getLayoutParams()).leftMargin);
        // a swipe to the right goes back to the company page
        pager.beginFakeDrag();
        // A drag to the right of 70% of the pager's width is enough to go back a page.
        pager.fakeDragBy(pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        settle(pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(selected, gsTab.getCurrentTextColor());
        assertNotEquals(selected, vipTab.getCurrentTextColor());
        assertEquals(0, ((LinearLayout.LayoutParams) line.getLayoutParams()).leftMargin);
    }

    /** Runs the pager's scroll frame by frame, as drawing would (Robolectric draws nothing). */
    private static void settle(ViewPager pager) {
        // 100 frames of 16 ms each give the scroll 1.6 seconds, and computeScroll after each frame
        // advances it as a drawn frame would.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pager.computeScroll();
        }
    }
}
