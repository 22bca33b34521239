/*
 * Opens cards from the home screen's list into the detail screen and checks what it shows once the
 * reply arrives. Buying leads to the login screen when logged out and to the buy page when logged
 * in. order checks the buy page's address, decrypts its code parameter with the app's secret key
 * and fetches the page from the stub server. It returns the order JSON so each test can check the
 * fields.
 */
package com.peltenor.nsrservicecenter;

import android.app.Activity;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.peltenor.nsrservicecenter.net.ApiConfig;
import com.peltenor.nsrservicecenter.ui.BuyAcitivity;
import com.peltenor.nsrservicecenter.ui.LoginActivity;
import com.peltenor.nsrservicecenter.ui.MainAcitivty;
import com.peltenor.nsrservicecenter.ui.TaoCanActivity;
import com.peltenor.nsrservicecenter.ui.YyDetailActivity;
import com.peltenor.nsrservicecenter.util.UrlEncryptor;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DetailTest extends AppTestBase {

    @Test
    public void packageCardShowsThePackageAndBuysItAfterLogin() throws Exception {
        // Card 0 is opened while logged out, so the first buy click starts the login screen.
        YyDetailActivity detail = openCard(0);
        waitFor(() -> "办税服务套餐".equals(text(detail, R.id.tv_name)));
        assertEquals("已有88人购买", text(detail, R.id.tv_buynum));
        assertEquals("￥365", text(detail, R.id.tv_price));
        assertEquals("原价：500", text(detail, R.id.tv_old_price));
        assertEquals("含税控盘服务、发票查验和电子发票平台一年使用权。", text(detail, R.id.tv_js));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_buy).getVisibility());
        detail.findViewById(R.id.btn_buy).performClick();
        next(detail, LoginActivity.class);
        // Logs in on a separate login screen, choosing the second company. The same detail
        // screen's button then opens the buy page with that company as qid and qname.
        login("13800000001", 1);
        detail.findViewById(R.id.btn_buy).performClick();
        JSONObject order = order(next(detail, BuyAcitivity.class));
        assertEquals("package", order.getString("type"));
        assertEquals("22", order.getString("id"));
        assertEquals("1001", order.getString("uid"));
        assertEquals("2002", order.getString("qid"));
        assertEquals("南京示例贸易有限公司", order.getString("qname"));
    }

    @Test
    public void appCardShowsTheAppAndBuysItAsApp() throws Exception {
        // Logged in before the card is opened, so the first buy click goes straight to the buy
        // page.
        login("13800000002", 0);
        YyDetailActivity detail = openCard(1);
        waitFor(() -> "税控盘服务".equals(text(detail, R.id.tv_name)));
        assertEquals("已有128人购买", text(detail, R.id.tv_buynum));
        assertEquals("￥280", text(detail, R.id.tv_price));
        TextView old = detail.findViewById(R.id.tv_old_price);
        assertEquals("原价：330", old.getText().toString());
        // The old price must be struck through by the paint flag, not by its text.
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("税控盘安装、维护与年度技术服务。", text(detail, R.id.tv_js));
        detail.findViewById(R.id.btn_buy).performClick();
        JSONObject order = order(next(detail, BuyAcitivity.class));
        assertEquals("app", order.getString("type"));
        assertEquals("16", order.getString("id"));
        assertEquals("2003", order.getString("qid"));
    }

    @Test
    public void freeAppHidesBuy() {
        YyDetailActivity detail = openCard(4);
        waitFor(() -> "办税日历".equals(text(detail, R.id.tv_name)));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_buy).getVisibility());
    }

    @Test
    public void packageListIsEmpty() {
        // Checked straight after launch, with no reply waited for.
        TaoCanActivity tc = launch(TaoCanActivity.class, null);
        assertEquals("套餐列表", text(tc, R.id.toolbar_title));
        assertEquals(0, ((RecyclerView) tc.findViewById(R.id.rv_tc)).getAdapter().getItemCount());
    }

    /**
     * getChildAt counts the laid-out children of the home list, so only cards already shown on
     * screen can be opened this way.
     */
    private static YyDetailActivity openCard(int index) {
        MainAcitivty main = launch(MainAcitivty.class, null);
        ((RecyclerView) main.findViewById(R.id.recyClerVirew)).getChildAt(index).performClick();
        return next(main, YyDetailActivity.class);
    }

    /** The order the buy page's address carries, decrypted as the order page does, which the served page names. */
    private static JSONObject order(BuyAcitivity buy) throws Exception {
        WebView web = buy.findViewById(R.id.wv_swbd);
        // The last URL the WebView loaded, as recorded by Robolectric's shadow.
        Uri url = Uri.parse(Shadows.shadowOf(web).getLastLoadedUrl());
        // With its query removed, the address must equal the buyorder string resource.
        assertEquals(buy.getString(R.string.buyorder), url.buildUpon().clearQuery().toString());
        assertEquals("product_order", url.getQueryParameter("do"));
        assertEquals(ApiConfig.appKey, url.getQueryParameter("app_key"));
        // code carries the order as encrypted JSON and is decrypted with the same secretKey the
        // app uses.
        JSONObject order = new JSONObject(UrlEncryptor.decrypt(url.getQueryParameter("code"), ApiConfig.secretKey));
        String page = fetch(url.toString());
        // The served page must echo the decrypted type and id, which ties the server's reading of
        // code to the test's. The page text serves as the failure message.
        assertTrue(page, page.contains("类型：" + order.getString("type") + "</p><p>编号：" + order.getString("id")));
        return order;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
