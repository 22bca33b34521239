/*
 * Checks that screens nothing in the app starts can still be opened directly and inflate their
 * layouts, and that the member page shows its text pages. Each entry in the screen table pairs an
 * activity class with a view id that its layout must contain. The manifest must resolve an
 * explicit intent for the class before launch opens it.
 */
package com.peltenor.nsrservicecenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.peltenor.nsrservicecenter.ui.HttpMessageActivity;
import com.peltenor.nsrservicecenter.ui.QuestionDetail;
import com.peltenor.nsrservicecenter.ui.Swbd_firstAcitivity;
import com.peltenor.nsrservicecenter.ui.SxDetailsActivity;
import com.peltenor.nsrservicecenter.ui.TaoCanActivity;
import com.peltenor.nsrservicecenter.ui.VipInfoActivity;
import com.peltenor.nsrservicecenter.ui.ZaiBanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StaticPageTest extends AppTestBase {

    @Test
    public void screensNothingStartsOpenByIntentWithTheirLayouts() {
        // Each pair is an activity class and a view id that its layout must contain.
        Object[][] screens = {{Swbd_firstAcitivity.class, R.id.scroll_view}, {ZaiBanActivity.class, R.id.toolbar_title},
                {SxDetailsActivity.class, R.id.fl_wait}, {QuestionDetail.class, R.id.rl_question},
                {TaoCanActivity.class, R.id.rv_tc}, {HttpMessageActivity.class, R.id.rv_message}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked") Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
            // resolveActivity returns non-null only when the manifest declares the activity.
            assertNotNull(type.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
            assertNotNull(type.getName(), launch(type, intent).findViewById((Integer) screen[1]));
        }
    }

    @Test
    public void memberPagesShowTheirLayouts() {
        VipInfoActivity vip = launch(VipInfoActivity.class, null);
        ViewPager pager = vip.findViewById(R.id.vipinfo_viewpager);
        String[] starts = {"会员权益", "其他说明"};
        // Checks pages 1 and 2; starts[i - 1] holds the opening text expected on page i.
        for (int i = 1; i <= 2; i++) {
            pager.setCurrentItem(i);
            idle();
            // Reads the first TextView found under the pager's child at index i.
            TextView page = find(pager.getChildAt(i), TextView.class);
            assertTrue(page.getText().toString().startsWith(starts[i - 1]));
        }
    }
}
