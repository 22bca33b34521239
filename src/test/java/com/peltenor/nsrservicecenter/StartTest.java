/*
 * Tests the launch path in both first-run and later-run modes. A first launch shows a three-page
 * intro, stores six WinMessage rows, and sets the IS_FIRST preference to "no"; go appears only on
 * the last page and leads to the welcome screen. When IS_FIRST is already "no", the start page
 * finishes at once, and two seconds on the main looper take the welcome screen to main, unless the
 * welcome screen was left before that.
 */
package com.peltenor.nsrservicecenter;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.peltenor.nsrservicecenter.entity.WinMessage;
import com.peltenor.nsrservicecenter.ui.MainAcitivty;
import com.peltenor.nsrservicecenter.ui.StartPageActivity;
import com.peltenor.nsrservicecenter.ui.WelComeActivity;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void firstRunShowsIntroSeedsMessagesAndGoesOnFromTheLastPage() {
        StartPageActivity start = launch(StartPageActivity.class, null);
        ViewPager pager = start.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(6, DataSupport.findAll(WinMessage.class).size());
        // The default "yes" would come back if the key were missing, so "no" proves the first
        // launch stored it.
        assertEquals("no", SharedPrefsUtil.getValue(start, "IS_FIRST", "yes"));
        View go = start.findViewById(R.id.btn_go);
        assertEquals(View.GONE, go.getVisibility());
        // btn_go is GONE until the last page, index 2, is current.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        next(start, WelComeActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void laterRunGoesStraightToWelcomeThenMainUnlessTheWelcomeIsLeft() {
        // Presetting the flag makes StartPageActivity skip the intro.
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "IS_FIRST", "no");
        StartPageActivity start = launch(StartPageActivity.class, null);
        assertTrue(start.isFinishing());
        WelComeActivity welcome = next(start, WelComeActivity.class);
        // Advances the looper two seconds so the welcome screen's delayed start of main runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        next(welcome, MainAcitivty.class);
        assertTrue(welcome.isFinishing());

        // A second welcome screen is left with back and destroyed before its two seconds pass;
        // after the clock moves on, no activity must have been started.
        ActivityController<WelComeActivity> left = Robolectric.buildActivity(WelComeActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(Shadows.shadowOf(left.get()).getNextStartedActivity());
    }
}
