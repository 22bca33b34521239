/*
 * Walks the app from its launcher the way a user would and prints the visible texts of each
 * screen. It moves the intro pager to its last page, clicks go, and advances the main looper by
 * two seconds so the welcome screen hands over to main. It then clicks each of main's four bottom
 * tabs, waits a second and a half of wall-clock time for loading, and prints what is shown.
 * print() gathers the texts depth-first from the window's decor view.
 */
package com.peltenor.nsrservicecenter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltenor.nsrservicecenter.ui.MainAcitivty;
import com.peltenor.nsrservicecenter.ui.StartPageActivity;
import com.peltenor.nsrservicecenter.ui.WelComeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Runs the app from its launcher with the real Application against the server replacement and prints
 * what each screen shows (mvn test -Dtest=RunApp). Not part of the test suite.
 */
public class RunApp extends AppTestBase {

    @Test
    public void run() {
        StartPageActivity start = launch(StartPageActivity.class, null);
        ((ViewPager) start.findViewById(R.id.viewpager)).setCurrentItem(2);
        print(start);
        start.findViewById(R.id.btn_go).performClick();
        WelComeActivity welcome = next(start, WelComeActivity.class);
        print(welcome);
        // Moves the looper clock forward two seconds so the welcome screen's delayed start of main
        // runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        MainAcitivty main = next(welcome, MainAcitivty.class);
        for (int tab : new int[]{R.id.homeBtnLayout, R.id.reCommendBtnLayout, R.id.ziXunBtnLayout, R.id.meBtnLayout}) {
            main.findViewById(tab).performClick();
            // waitFor is used as a real-time pause here, giving each tab's requests time to
            // answer.
            long until = System.currentTimeMillis() + 1500;
            waitFor(() -> System.currentTimeMillis() > until);
            print(main);
        }
    }

    private static void print(Activity activity) {
        StringBuilder shown = new StringBuilder();
        texts(activity.getWindow().getDecorView(), shown);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + shown);
    }

    /**
     * A hidden view is skipped together with all of its children, and empty texts are skipped, so
     * the output reads like " [a] [b]".
     */
    private static void texts(View view, StringBuilder shown) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
