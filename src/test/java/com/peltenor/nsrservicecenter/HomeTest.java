/*
 * Checks the home tab's shortcuts. The five product cards each open the product detail with their
 * own order id, the other rows open their screens, and the documents row sends a logged-out user
 * to login first and opens once they are logged in.
 */
package com.peltenor.nsrservicecenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.peltenor.nsrservicecenter.ui.CjQusetionActivity;
import com.peltenor.nsrservicecenter.ui.KeFuActivity;
import com.peltenor.nsrservicecenter.ui.LoginActivity;
import com.peltenor.nsrservicecenter.ui.MainAcitivty;
import com.peltenor.nsrservicecenter.ui.MyDiaLogActivity;
import com.peltenor.nsrservicecenter.ui.Swbdctivity;
import com.peltenor.nsrservicecenter.ui.WdActivity;
import com.peltenor.nsrservicecenter.ui.WdZlActivity;
import com.peltenor.nsrservicecenter.ui.YyDetailActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

public class HomeTest extends AppTestBase {

    @Test
    public void fiveCardsOpenTheDetailOfTheirProduct() {
        MainAcitivty main = launch(MainAcitivty.class, null);
        RecyclerView cards = main.findViewById(R.id.recyClerVirew);
        String[] names = {"365融合服务", "闪易开票", "批量开票（标准版）", "批量开票（业务版）", "进销项发票管理系统"};
        // ids line up with names by index; the first card carries a text id and the others carry
        // numbers.
        String[] ids = {"365rhfu", "16", "15", "28", "6"};
        assertEquals(5, cards.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], ((TextView) cards.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
            cards.getChildAt(i).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass of the loop sees
            // only the one its own card started.
            Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(YyDetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(ids[i], intent.getStringExtra("orderinfo_id"));
        }
    }

    @Test
    public void rowsOpenTheirScreens() {
        MainAcitivty main = launch(MainAcitivty.class, null);
        main.findViewById(R.id.ll_wyzx).performClick();
        next(main, KeFuActivity.class);
        main.findViewById(R.id.ll_cjwt).performClick();
        next(main, CjQusetionActivity.class);
        main.findViewById(R.id.ll_wdjs).performClick();
        next(main, WdActivity.class);
        main.findViewById(R.id.ll_swbd).performClick();
        next(main, Swbdctivity.class);
        main.findViewById(R.id.ll_zbsx).performClick();
        // The dialog screen is expected to finish by itself, so the test waits for that instead of
        // closing it.
        Activity dialog = next(main, MyDiaLogActivity.class);
        waitFor(dialog::isFinishing);
    }

    @Test
    public void myDocumentsAskForLoginFirst() {
        MainAcitivty main = launch(MainAcitivty.class, null);
        main.findViewById(R.id.ll_wdzl).performClick();
        next(main, LoginActivity.class);
        // After login, the same row opens the documents screen instead of the login screen.
        login("13800000002", 0);
        main.findViewById(R.id.ll_wdzl).performClick();
        next(main, WdZlActivity.class);
    }
}
