/*
 * Tests the tools tab of main: the category list loads from the server, and each category holds a
 * nested list of apps. Clicking an app starts YyDetailActivity with that app's orderinfo_id extra.
 * layout() measures and lays out a list by hand, so getChildAt returns rows. A second test swaps
 * the secret key so that the server rejects the request and the error toast appears.
 */
package com.peltenor.nsrservicecenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltenor.nsrservicecenter.net.ApiConfig;
import com.peltenor.nsrservicecenter.ui.MainAcitivty;
import com.peltenor.nsrservicecenter.ui.YyDetailActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ToolsTest extends AppTestBase {

    @Test
    public void catalogueShowsOpenCategoriesAndAnAppOpensItsDetail() {
        MainAcitivty main = launch(MainAcitivty.class, null);
        main.findViewById(R.id.reCommendBtnLayout).performClick();
        idle();
        RecyclerView categories = main.findViewById(R.id.rv_item);
        // The list loads asynchronously, so the test waits until the adapter has items before
        // laying it out.
        waitFor(() -> categories.getAdapter().getItemCount() > 0);
        layout(categories);
        // Two categories are shown, and the second one holds two apps.
        assertEquals(2, categories.getChildCount());
        assertEquals("办税工具", text(categories.getChildAt(0), R.id.tv_content));
        assertEquals("发票服务", text(categories.getChildAt(1), R.id.tv_content));
        RecyclerView apps = categories.getChildAt(1).findViewById(R.id.rv_gj);
        layout(apps);
        assertEquals(2, apps.getChildCount());
        assertEquals("电子税务助手", text(apps.getChildAt(1), R.id.tv_content));
        apps.getChildAt(1).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(YyDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The clicked app's id reaches the detail screen as the string extra orderinfo_id.
        assertEquals("28", intent.getStringExtra("orderinfo_id"));
    }

    @Test
    public void serverErrorShowsItsMessage() {
        // a request the server cannot decode: it answers 10002
        String secret = ApiConfig.secretKey;
        // Requests encrypted with a different key fail, and the screen must show this toast; the
        // finally block restores the key so later tests are not affected.
        ApiConfig.secretKey = "other";
        try {
            MainAcitivty main = launch(MainAcitivty.class, null);
            main.findViewById(R.id.reCommendBtnLayout).performClick();
            waitFor(() -> "请求超时".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiConfig.secretKey = secret;
        }
    }

    private static void layout(View view) {
        // The width is exactly 1080 and the height is at most 1920; the view is then laid out at
        // its measured height so its rows get created.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }
}
