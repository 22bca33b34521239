/*
 * Checks the main screen's four bottom tabs. Only one fragment is visible in the content area at a
 * time. The selected tab's icon switches to its green drawable while the others revert. Tabs keep
 * working after the activity is recreated, and a single back press only warns. TABS, ICONS and RES
 * are parallel arrays indexed by tab, with RES[i][0] the normal drawable and RES[i][1] the
 * selected one.
 */
package com.peltenor.nsrservicecenter;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.peltenor.nsrservicecenter.ui.MainAcitivty;
import com.peltenor.nsrservicecenter.ui.frgment.GongjuFrgment;
import com.peltenor.nsrservicecenter.ui.frgment.HomeFrgment;
import com.peltenor.nsrservicecenter.ui.frgment.MessageFrgment;
import com.peltenor.nsrservicecenter.ui.frgment.UserFrgment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MainTest extends AppTestBase {

    private static final int[] TABS = {R.id.homeBtnLayout, R.id.reCommendBtnLayout, R.id.ziXunBtnLayout, R.id.meBtnLayout};
    private static final int[] ICONS = {R.id.homeIv, R.id.reCommendiV, R.id.ziXunIv, R.id.meIv};
    private static final int[][] RES = {{R.drawable.home, R.drawable.home_green}, {R.drawable.gongju, R.drawable.gongju_green},
            {R.drawable.xiaoxi, R.drawable.xiaoxi_green}, {R.drawable.my, R.drawable.me_green}};

    @Test
    public void eachTabShowsItsFragmentWithItsSelectedIcon() {
        MainAcitivty main = launch(MainAcitivty.class, null);
        assertTab(main, 0, HomeFrgment.class);
        Class<?>[] types = {HomeFrgment.class, GongjuFrgment.class, MessageFrgment.class, UserFrgment.class};
        // The order 1, 2, 3, 0 visits every tab and ends back on home, so home's icon is also
        // checked after leaving it and returning.
        for (int i : new int[]{1, 2, 3, 0}) {
            main.findViewById(TABS[i]).performClick();
            idle();
            assertTab(main, i, types[i]);
        }
    }

    @Test
    public void aRecreatedMainShowsOneHomePageAndItsTabsStillSwitch() {
        // A controller is built directly so the activity can be recreated and torn down by hand.
        ActivityController<MainAcitivty> controller = Robolectric.buildActivity(MainAcitivty.class).setup();
        controller.get().findViewById(TABS[3]).performClick();
        idle();
        // Recreating after the me tab was chosen still shows home with exactly one visible
        // fragment, so restored fragments do not stack in the container.
        MainAcitivty main = controller.recreate().get();
        idle();
        assertTab(main, 0, HomeFrgment.class);
        main.findViewById(TABS[3]).performClick();
        idle();
        assertTab(main, 3, UserFrgment.class);
        controller.pause().stop().destroy();
    }

    @Test
    public void firstBackAsksForASecond() {
        MainAcitivty main = launch(MainAcitivty.class, null);
        // One back press shows the exit warning and leaves the screen open; no second press is
        // sent.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    private static void assertTab(MainAcitivty main, int index, Class<?> type) {
        Fragment shown = null;
        // Only fragments in id_content count, and a second visible one fails the assertion.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.id_content && !f.isHidden()) {
                assertEquals(null, shown);
                shown = f;
            }
        }
        assertEquals(type, shown.getClass());
        for (int i = 0; i < ICONS.length; i++) {
            ImageView icon = main.findViewById(ICONS[i]);
            // Drawables are compared by the resource they were created from: index 1 for the
            // selected tab and 0 for the rest. For tab 3, meIv expects me_green and the other
            // icons their plain drawables.
            assertEquals(RES[i][i == index ? 1 : 0], Shadows.shadowOf(icon.getBackground()).getCreatedFromResId());
        }
    }
}
