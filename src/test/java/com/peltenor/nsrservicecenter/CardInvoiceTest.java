/*
 * Checks the coupon and invoice screens reached from the me tab. Each test logs in, opens its row
 * and compares the first rows with the server's seeded data. It then removes the third seeded
 * entry and logs in as a second user to check that the empty panel shows and the bottom bar hides.
 */
package com.peltenor.nsrservicecenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltenor.nsrservicecenter.ui.CardActivity;
import com.peltenor.nsrservicecenter.ui.FpActivity;
import com.peltenor.nsrservicecenter.ui.MainAcitivty;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

public class CardInvoiceTest extends AppTestBase {

    @Test
    public void couponsShowTheirCodeOrderAndValidityOrTheEmptyPanel() {
        CardActivity cards = open("13800000001", R.id.ll_kq, CardActivity.class);
        // Coupons are already in the adapter once fl_wait hides, so no further wait is needed,
        // unlike the invoices below.
        assertEquals(2, list(cards).getAdapter().getItemCount());
        View row = row(cards, 0);
        assertEquals("税控服务抵用券", text(row, R.id.tv_name));
        assertEquals("2024-01-01 10:00:00", text(row, R.id.tv_type));
        assertEquals("兑换码：CPN-1001-A", text(row, R.id.tv_no));
        assertEquals("订单号：NSR202401010001", text(row, R.id.tv_pass));
        // day turns the epoch seconds into yyyy-MM-dd in the JVM's default zone, and the two dates
        // are joined the way the row shows them.
        assertEquals(day(1704038400) + "至" + day(1924876800), text(row, R.id.tv_time));
        assertEquals(View.GONE, cards.findViewById(R.id.rl_def).getVisibility());

        // Removing the third seeded coupon before the second login leaves that user's list empty.
        server.data().getAsJsonArray("coupons").remove(2);
        CardActivity none = open("13800000002", R.id.ll_kq, CardActivity.class);
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_def).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.rl_bottom).getVisibility());
    }

    @Test
    public void invoicesShowTheirBankDataWithUnfilledMarkedOrTheEmptyPanel() {
        FpActivity invoices = open("13800000001", R.id.ll_fpxx, FpActivity.class);
        // Invoices may fill in after fl_wait hides, so the item count is waited for.
        waitFor(() -> list(invoices).getAdapter().getItemCount() == 2);
        View first = row(invoices, 0);
        assertEquals("南京示例科技有限公司", text(first, R.id.tv_name));
        assertEquals("示例银行南京分行", text(first, R.id.tv_gskhh));
        assertEquals("6222000000000001", text(first, R.id.tv_no));
        assertEquals("南京市江宁区示例路1号", text(first, R.id.tv_address));
        assertEquals("025-80000001", text(first, R.id.tv_mobile));
        View second = row(invoices, 1);
        assertEquals("南京示例贸易有限公司", text(second, R.id.tv_name));
        // Every unfilled bank field of the second company shows the same placeholder text.
        for (int id : new int[]{R.id.tv_gskhh, R.id.tv_no, R.id.tv_address, R.id.tv_mobile}) {
            assertEquals("未填写", text(second, id));
        }

        server.data().getAsJsonArray("invoices").remove(2);
        FpActivity none = open("13800000002", R.id.ll_fpxx, FpActivity.class);
        waitFor(() -> none.findViewById(R.id.rl_def).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.rl_bottom).getVisibility());
    }

    /** Logs in, opens the me tab and the given row, and waits for the first reply. */
    private static <T extends Activity> T open(String phone, int rowId, Class<T> type) {
        // Company 0 picks the first entry when the user has several.
        login(phone, 0);
        MainAcitivty main = launch(MainAcitivty.class, null);
        main.findViewById(R.id.meBtnLayout).performClick();
        // Lets the tab switch finish before a row of the me page is clicked.
        idle();
        main.findViewById(rowId).performClick();
        T screen = next(main, type);
        // fl_wait hiding marks that the first reply has been handled.
        waitFor(() -> screen.findViewById(R.id.fl_wait).getVisibility() != View.VISIBLE);
        return screen;
    }

    private static String day(long seconds) {
        // The seconds are multiplied as a long, so the milliseconds do not overflow int.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyClerVirew);
    }

    private static View row(Activity activity, int position) {
        // Unlike the base row, this only idles the looper and relies on the activity's own layout.
        // A row that is not bound gives null and then NullPointerException.
        idle();
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }
}
