/*
 * Robolectric tests of the app's web pages: about us, FAQ, tax news, sign-up and online support,
 * each reached from the screen a user would start on. fromHome and next open the page, and loads
 * checks that its WebView was pointed at the address in the page's string resource, with
 * JavaScript on. browse then drives the page's WebViewClient by hand: page start and finish, an
 * in-page link, and stepping back through a made-up history until the page closes. The two flags
 * say whether that page has a loading overlay and whether Back or the toolbar arrow performs the
 * final close.
 */
package com.peltenor.nsrservicecenter;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.peltenor.nsrservicecenter.ui.AboutUsActivity;
import com.peltenor.nsrservicecenter.ui.CjQusetionActivity;
import com.peltenor.nsrservicecenter.ui.KeFuActivity;
import com.peltenor.nsrservicecenter.ui.LoginActivity;
import com.peltenor.nsrservicecenter.ui.MainAcitivty;
import com.peltenor.nsrservicecenter.ui.RegisterActivity;
import com.peltenor.nsrservicecenter.ui.Swbdctivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPageTest extends AppTestBase {

    @Test
    public void aboutUsFromTheMeTab() throws Exception {
        MainAcitivty main = launch(MainAcitivty.class, null);
        main.findViewById(R.id.meBtnLayout).performClick();
        // Pending work is run after the tab switch so that the me tab's rows exist before about_us
        // is clicked.
        idle();
        main.findViewById(R.id.about_us).performClick();
        // The about page shows the fl_wait overlay while loading, and the test closes it with the
        // toolbar arrow.
        browse(next(main, AboutUsActivity.class), R.string.about_url, true, false);
    }

    @Test
    public void faqFromHome() throws Exception {
        browse(fromHome(R.id.ll_cjwt, CjQusetionActivity.class), R.string.cj_question_url, true, true);
    }

    @Test
    public void taxNewsFromHome() throws Exception {
        // The tax news page has no overlay, so browse expects fl_wait to be absent or hidden while
        // loading.
        browse(fromHome(R.id.ll_swbd, Swbdctivity.class), R.string.swbd_url, false, true);
    }

    @Test
    public void signUpFromLogin() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        login.findViewById(R.id.tv_right).performClick();
        browse(next(login, RegisterActivity.class), R.string.register_url, true, false);
    }

    @Test
    public void onlineSupportFromHome() throws Exception {
        KeFuActivity page = fromHome(R.id.ll_wyzx, KeFuActivity.class);
        WebView web = loads(page, R.string.chat_url);
        assertNotNull(shadowOf(web).getWebViewClient());
        // The chat page gets no made-up history, so one press of the arrow closes it at once.
        arrow(page);
        assertTrue(page.isFinishing());
    }

    private static <T extends Activity> T fromHome(int row, Class<T> type) {
        MainAcitivty main = launch(MainAcitivty.class, null);
        main.findViewById(row).performClick();
        return next(main, type);
    }

    /** The page's WebView has loaded its string's address, which the server replacement serves. */
    private WebView loads(Activity page, int url) throws Exception {
        // The WebView is found by type anywhere in the window, so the test does not depend on its
        // id.
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        String address = page.getString(url);
        assertEquals(address, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        fetch(address);
        return web;
    }

    /** Loading shows while a page loads, links stay in the page, the arrow and Back step back through the pages, then close. */
    private void browse(Activity page, int url, boolean overlay, boolean closeByKey) throws Exception {
        WebView web = loads(page, url);
        ShadowWebView shadow = shadowOf(web);
        WebViewClient client = shadow.getWebViewClient();
        String link = "http://127.0.0.1:8808/chat.html";
        // Starting a load must disable the WebView, and must show fl_wait only on pages that have
        // it.
        client.onPageStarted(web, link, null);
        assertFalse(web.isEnabled());
        View wait = page.findViewById(R.id.fl_wait);
        assertEquals(overlay, wait != null && wait.getVisibility() == View.VISIBLE);
        client.onPageFinished(web, link);
        assertTrue(web.isEnabled());
        assertFalse(wait != null && wait.getVisibility() == View.VISIBLE);
        // Returning true with the link loaded into the same WebView keeps links inside the page
        // instead of handing them to a browser.
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadow.getLastLoadedUrl());
        // With three history entries, the Back key and then the arrow each go back one step,
        // giving two goBack calls and leaving the first page showing. Because nothing remains to
        // go back to, the next press must finish the activity.
        shadow.pushEntryToHistory(page.getString(url));
        shadow.pushEntryToHistory(link);
        shadow.pushEntryToHistory(link + "#more");
        back(page);
        arrow(page);
        assertEquals(2, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        if (closeByKey) {
            back(page);
        } else {
            arrow(page);
        }
        assertTrue(page.isFinishing());
    }

    private static void arrow(Activity page) {
        // The toolbar's only ImageButton is its navigation arrow.
        find(page.findViewById(R.id.toolbar), ImageButton.class).performClick();
    }

    private static void back(Activity page) {
        // Only the key-down is sent, so the pages must react to it themselves; Activity's default
        // Back handling waits for the key-up.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
