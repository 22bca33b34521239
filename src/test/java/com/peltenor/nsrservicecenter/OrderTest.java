/*
 * Robolectric tests for the order screens reached from the me tab of the main screen, run against
 * server order data that the tests can change. me() must come first, because it logs in and sets
 * up the main screen; next() or follow() then picks up the screen that a click started. page()
 * finds a tab's fragment by its class in TABS, and numbers() turns that tab's list into a digit
 * string that can be compared in one assertion. status() rewrites an order in server.data() in
 * place, and the screens are then cycled through their lifecycle to check that they reload only
 * when they should.
 */
package com.peltenor.nsrservicecenter;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltenor.nsrservicecenter.net.ApiConfig;
import com.peltenor.nsrservicecenter.ui.MainAcitivty;
import com.peltenor.nsrservicecenter.ui.OrderActivity;
import com.peltenor.nsrservicecenter.ui.OrderDetailActivity;
import com.peltenor.nsrservicecenter.ui.fragment_order.AllOrderFrgment;
import com.peltenor.nsrservicecenter.ui.fragment_order.DshFrgment;
import com.peltenor.nsrservicecenter.ui.fragment_order.DzfFrgment;
import com.peltenor.nsrservicecenter.ui.fragment_order.YshFrgment;
import com.peltenor.nsrservicecenter.util.UrlEncryptor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The tall screen lets each list lay out all its rows, because row() needs a bound view holder at
 * every position it reads.
 */
@Config(qualifiers = "w480dp-h2000dp")
public class OrderTest extends AppTestBase {

    /**
     * Entry i is the fragment class shown at tab i, so page() can find a tab by instance check and
     * not by position.
     */
    private static final Class<?>[] TABS = {AllOrderFrgment.class, DzfFrgment.class, DshFrgment.class, YshFrgment.class};

    @Test
    public void eachOrderRowOpensTheTabItNamesAndATabWithoutOrdersShowsTheEmptyPanel() {
        // Every order row is clicked from this one main screen; next() takes the OrderActivity
        // that each click starts.
        MainAcitivty main = me("13800000002", 0).get();
        int[] rows = {R.id.ll_qb, R.id.ll_dzf, R.id.ll_dsh, R.id.ll_ysh};
        // Expected last digits per tab; an empty string means the tab has no orders, so its rl_def
        // panel must be VISIBLE and not GONE.
        String[] lists = {"7", "", "7", ""};
        for (int i = 0; i < 4; i++) {
            main.findViewById(rows[i]).performClick();
            OrderActivity orders = next(main, OrderActivity.class);
            // Row i opens tab i, so the row order must stay the same as the order of TABS.
            assertEquals(i, ((ViewPager) orders.findViewById(R.id.viewpager)).getCurrentItem());
            int tab = i;
            // Loading is asynchronous, so this polls until the list and the empty panel both
            // match.
            waitFor(() -> numbers(page(orders, tab)).equals(lists[tab])
                    && page(orders, tab).findViewById(R.id.rl_def).getVisibility() == (lists[tab].isEmpty() ? View.VISIBLE : View.GONE));
        }
    }

    @Test
    public void tabsKeepTheirStatusesAndShowEachOrdersFields() {
        MainAcitivty main = me("13800000001", 0).get();
        main.findViewById(R.id.ll_qb).performClick();
        OrderActivity orders = next(main, OrderActivity.class);
        // All five orders, ending 1 to 5, are on tab 0 and are split across tabs 1 to 3 as "1",
        // "234" and "5".
        String[] lists = {"12345", "1", "234", "5"};
        // Goes from tab 3 down to 0, so every fragment is created and loaded and tab 0 is the one
        // left selected.
        for (int i = 3; i >= 0; i--) {
            select(orders, i);
            int tab = i;
            waitFor(() -> numbers(page(orders, tab)).equals(lists[tab]));
        }
        View all = page(orders, 0);
        // The statuses match the split in lists: row 0 has tab 1's status, rows 1 to 3 have tab
        // 2's, and row 4 has tab 3's; only row 0 shows btn_zf.
        String[] statuses = {"待支付", "待收货", "待收货", "待收货", "已收货"};
        for (int i = 0; i < 5; i++) {
            assertEquals(statuses[i], text(row(all, i), R.id.tv_status));
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row(all, i).findViewById(R.id.btn_zf).getVisibility());
        }
        // Row 3 is the order whose number ends in 4.
        View order = row(all, 3);
        assertEquals("服务订单", text(order, R.id.tv_xz));
        assertEquals("NSR202405010004", text(order, R.id.tv_no));
        assertEquals("电子发票平台", text(order, R.id.tv_servicename));
        // A unit price of 50.00 times 2 services gives the 100.00 total below.
        assertEquals("￥50.00", text(order, R.id.tv_pprice));
        assertEquals("共2个服务", text(order, R.id.tv_servicenum));
        assertEquals("共计100.00元", text(order, R.id.tv_pricehj));
        ImageView picture = order.findViewById(R.id.imageView);
        // The picture loads asynchronously; the check passes once the drawable exists and is no
        // longer the order_default placeholder.
        waitFor(() -> picture.getDrawable() != null && Shadows.shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.order_default);
        assertEquals("待支付", text(row(page(orders, 1), 0), R.id.tv_status));
        // Order 5 gets a different status text on tab 3 than on tab 0.
        assertEquals("已完成", text(row(page(orders, 3), 0), R.id.tv_status));
    }

    @Test
    public void payOpensTheOrderPageWithTheEncryptedSubmitOfThatOrder() throws Exception {
        MainAcitivty main = me("13800000001", 1).get();
        main.findViewById(R.id.ll_dzf).performClick();
        OrderActivity orders = next(main, OrderActivity.class);
        // With this login and the second argument 1, tab 1 holds a single order, ending in 6.
        waitFor(() -> numbers(page(orders, 1)).equals("6"));
        row(page(orders, 1), 0).findViewById(R.id.btn_zf).performClick();
        OrderDetailActivity pay = next(orders, OrderDetailActivity.class);
        String url = Shadows.shadowOf((android.webkit.WebView) pay.findViewById(R.id.wv_swbd)).getLastLoadedUrl();
        // The URL must be the buyorder string with fixed query parameters and the app key;
        // everything after code= is the encrypted submit.
        String start = pay.getString(R.string.buyorder) + "?act=mobile&do=product_order&app_key=" + ApiConfig.appKey + "&code=";
        assertTrue(url, url.startsWith(start));
        // Reverses the encoding: URL-decode the remainder, decrypt it with the secret key, then
        // parse it as JSON.
        JsonObject submit = JsonParser.parseString(UrlEncryptor.decrypt(URLDecoder.decode(url.substring(start.length()), "UTF-8"), ApiConfig.secretKey)).getAsJsonObject();
        // The comparison is between parsed JSON objects, so key order in the submit does not
        // matter.
        assertEquals(JsonParser.parseString("{\"op\":\"order_submit\",\"type\":\"app\",\"id\":\"15\",\"uid\":\"1001\",\"qid\":\"2002\",\"orderid\":\"6\",\"num\":\"3\"}"), submit);
        String page = fetch(url);
        // The page served for the URL must echo the order id 6 and the quantity 3.
        assertTrue(page, page.contains("订单号：6</p><p>数量：3"));
    }

    @Test
    public void afterPayTheTabsAndTheMeCountsReloadOnce() {
        ActivityController<MainAcitivty> main = me("13800000001", 0);
        // Waits until the me tab's count for tab 1 shows 1 before going on.
        waitFor(() -> text(main.get().getWindow().getDecorView(), R.id.tv_dzfnum).equals("1"));
        main.get().findViewById(R.id.ll_qb).performClick();
        ActivityController<OrderActivity> orders = follow(main.get(), OrderActivity.class);
        // Main is stopped here, so bringing it back later is what should make its counts reload.
        main.pause().stop();
        // Loads every tab first, so a later change in any list can only come from a reload.
        for (int i = 3; i >= 0; i--) {
            select(orders.get(), i);
            int tab = i;
            waitFor(() -> !numbers(page(orders.get(), tab)).isEmpty());
        }
        row(page(orders.get(), 0), 0).findViewById(R.id.btn_zf).performClick();
        ActivityController<OrderDetailActivity> pay = follow(orders.get(), OrderDetailActivity.class);
        orders.pause().stop();
        // requests run at once from here, so that a reload that should not happen would show at idle()
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        try {
            // Order 1 moves to status 2 and order 2 to status 5 while the pay screen is up.
            status("1", "2");
            status("2", "5");
            pay.pause().stop().destroy();
            // Coming back from pay reloads: order 1 leaves tab 1 (now empty) and moves to tab 2,
            // giving "134", and tab 3 becomes "25".
            orders.restart().start().resume();
            idle();
            assertEquals("待收货", text(row(page(orders.get(), 0), 0), R.id.tv_status));
            assertEquals(View.VISIBLE, page(orders.get(), 1).findViewById(R.id.rl_def).getVisibility());
            assertEquals("25", numbers(page(orders.get(), 3)));
            select(orders.get(), 2);
            idle();
            assertEquals("134", numbers(page(orders.get(), 2)));

            // Order 4 also moves to status 5, but this round trip has no pay step, so tab 3 must
            // still read "25", showing that no reload happened.
            status("4", "5");
            orders.pause().stop().restart().start().resume();
            select(orders.get(), 3);
            idle();
            assertEquals("25", numbers(page(orders.get(), 3)));
            orders.pause().stop().destroy();
            // Main comes back once after pay and refreshes: tv_dzfnum is hidden and tv_num shows
            // 2.
            main.restart().start().resume();
            idle();
            View me = main.get().getWindow().getDecorView();
            assertEquals(View.GONE, me.findViewById(R.id.tv_dzfnum).getVisibility());
            assertEquals("2", text(me, R.id.tv_num));

            // After order 3 is set back to status 1, main is cycled again; tv_dzfnum stays hidden,
            // so main did not reload a second time.
            status("3", "1");
            main.pause().stop().restart().start().resume();
            idle();
            assertEquals(View.GONE, me.findViewById(R.id.tv_dzfnum).getVisibility());
        } finally {
            // Puts the default IO scheduler back, so the immediate one does not leak into other
            // tests.
            RxJavaHooks.reset();
        }
    }

    /** Logs in, opens the main screen and its me tab. */
    private static ActivityController<MainAcitivty> me(String phone, int company) {
        login(phone, company);
        ActivityController<MainAcitivty> main = Robolectric.buildActivity(MainAcitivty.class).setup();
        main.get().findViewById(R.id.meBtnLayout).performClick();
        idle();
        return main;
    }

    /** Like next(), but keeps the controller to pause and resume the screen. */
    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Sets "status" on each order in server.data() whose orderid matches; if no order matches,
     * nothing changes.
     */
    private void status(String orderid, String status) {
        for (JsonElement e : server.data().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderid").getAsString().equals(orderid)) {
                e.getAsJsonObject().addProperty("status", status);
            }
        }
    }

    /**
     * Selects the tab, then runs pending main-thread work so the page is attached before it is
     * read.
     */
    private static void select(OrderActivity orders, int tab) {
        ((TabLayout) orders.findViewById(R.id.tabs)).getTabAt(tab).select();
        idle();
    }

    /**
     * Throws AssertionError when the fragment for that tab has not been created yet; the returned
     * view may still be null.
     */
    private static View page(OrderActivity orders, int tab) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (TABS[tab].isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** The last digit of each listed order number, e.g. "234". */
    private static String numbers(View page) {
        // Runs pending work first; the loop ends at once when the list is not VISIBLE, so a hidden
        // list gives "".
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        idle();
        StringBuilder numbers = new StringBuilder();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getItemCount(); i++) {
            String number = text(row(page, i), R.id.tv_no);
            // For example, "NSR202405010004" adds '4'.
            numbers.append(number.charAt(number.length() - 1));
        }
        return numbers.toString();
    }

    private static View row(View page, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so
        // reading such a row throws NullPointerException.
        return ((RecyclerView) page.findViewById(R.id.mRecyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }
}
