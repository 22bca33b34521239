/*
 * Drives the address screens end to end against the test server: each test logs in, opens the me
 * tab and its address row, then checks rows, the add and edit forms and what the server stored.
 * server.data() holds the stored addresses as JSON and mine picks out one owner's entries, so
 * assertions see exactly what the app sent. Replies arrive asynchronously, hence the waitFor
 * calls, and row runs idle first so the list has laid out.
 */
package com.peltenor.nsrservicecenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltenor.nsrservicecenter.entity.AllAddressBean;
import com.peltenor.nsrservicecenter.ui.AddAddressActivity;
import com.peltenor.nsrservicecenter.ui.AddressActivity;
import com.peltenor.nsrservicecenter.ui.EditAddressActivity;
import com.peltenor.nsrservicecenter.ui.MainAcitivty;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AddressTest extends AppTestBase {

    @Test
    public void listMarksTheDefaultAndAddOpensFromTheBottomBarOrTheEmptyPanel() {
        // With this test data the account owns the two addresses that mine("1001") returns; row 0
        // is the default.
        AddressActivity addresses = openAddresses("13800000001");
        assertEquals(2, list(addresses).getAdapter().getItemCount());
        assertEquals("张明", text(row(addresses, 0), R.id.tv_name));
        assertEquals("13900000001", text(row(addresses, 1), R.id.tv_phone));
        assertEquals("江苏省 南京市 鼓楼区 示例街8号", text(row(addresses, 1), R.id.tv_contents));
        // icon reads the resource a drawable came from: the green one marks the default row, the
        // gray one the rest.
        assertEquals(R.drawable.defgrren_address, icon(row(addresses, 0)));
        assertEquals(R.drawable.gray_address, icon(row(addresses, 1)));
        // rl_def is the empty-list panel, hidden while there are rows.
        assertEquals(View.GONE, addresses.findViewById(R.id.rl_def).getVisibility());
        addresses.findViewById(R.id.btndd).performClick();
        next(addresses, AddAddressActivity.class);

        // Removing stored element 2 before logging in with the second phone makes that account's
        // list come back empty.
        server.data().getAsJsonArray("addresses").remove(2);
        AddressActivity none = openAddresses("13800000002");
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_def).getVisibility());
        // With no rows the bottom bar hides too, leaving btn_add on the panel as the way to the
        // add form.
        assertEquals(View.GONE, none.findViewById(R.id.rl_bottom).getVisibility());
        none.findViewById(R.id.btn_add).performClick();
        next(none, AddAddressActivity.class);
    }

    @Test
    public void addSavesOnTheServerAndTheListReloads() {
        AddressActivity addresses = openAddresses("13800000001");
        addresses.findViewById(R.id.btndd).performClick();
        AddAddressActivity add = next(addresses, AddAddressActivity.class);
        // fill sets name, phone and street but never the region, which only the picker sets.
        fill(add, "赵强", "13700000000", "示例大道9号");
        add.findViewById(R.id.et_dz).performClick();
        // pick accepts the wheels as they start; the field then shows three names each followed by
        // a space, ready for the street.
        pick();
        assertEquals("江苏省 南京市 江宁区 ", text(add.getWindow().getDecorView(), R.id.et_dz));
        add.findViewById(R.id.btn_qd).performClick();
        // The form closes only after a successful save, so this also waits for the request.
        waitFor(add::isFinishing);
        // The new address is appended third among the owner's entries, with region and street
        // joined in addr.
        JsonObject saved = mine("1001").get(2).getAsJsonObject();
        assertEquals("赵强", saved.get("name").getAsString());
        assertEquals("13700000000", saved.get("mobile").getAsString());
        assertEquals("江苏省 南京市 江宁区 示例大道9号", saved.get("addr").getAsString());
        waitFor(() -> list(addresses).getAdapter().getItemCount() == 3);
        assertEquals("赵强", text(row(addresses, 2), R.id.tv_name));
    }

    @Test
    public void addFormReportsEachMissingOrBadField() {
        AddressActivity addresses = openAddresses("13800000001");
        addresses.findViewById(R.id.btndd).performClick();
        AddAddressActivity add = next(addresses, AddAddressActivity.class);
        View confirm = add.findViewById(R.id.btn_qd);
        // Each case repairs the field the previous one broke, so the toast shows the first failing
        // check in form order: name, phone, region, street.
        fill(add, "", "13700000000", "示例大道9号");
        confirm.performClick();
        assertEquals("请输入正确格式的收货人姓名", ShadowToast.getTextOfLatestToast());
        // A one-character name is refused like an empty one.
        fill(add, "赵", "13700000000", "示例大道9号");
        confirm.performClick();
        assertEquals("请输入正确格式的收货人姓名", ShadowToast.getTextOfLatestToast());
        // An empty phone is reported as a bad format, not as missing.
        fill(add, "赵强", "", "示例大道9号");
        confirm.performClick();
        assertEquals("联系方式格式不正确", ShadowToast.getTextOfLatestToast());
        fill(add, "赵强", "13700000000", "示例大道9号");
        confirm.performClick();
        assertEquals("请选择省市县", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.et_dz).performClick();
        pick();
        fill(add, "赵强", "13700000000", "");
        confirm.performClick();
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        // idle runs anything still queued, so the count below shows that nothing reached the
        // server.
        idle();
        assertFalse(add.isFinishing());
        assertEquals(2, mine("1001").size());
    }

    @Test
    public void editFillsTheFormPreselectsTheRegionAndSavesTheChange() {
        // A space inside the street checks that the form splits after the third region name rather
        // than at every space.
        mine("1001").get(1).getAsJsonObject().addProperty("addr", "江苏省 南京市 鼓楼区 示例街 8号");
        AddressActivity addresses = openAddresses("13800000001");
        row(addresses, 1).findViewById(R.id.ll_edit).performClick();
        EditAddressActivity edit = next(addresses, EditAddressActivity.class);
        View form = edit.getWindow().getDecorView();
        assertEquals("王芳", text(form, R.id.et_shr));
        assertEquals("13900000001", text(form, R.id.et_phone));
        assertEquals("江苏省 南京市 鼓楼区 ", text(form, R.id.tv_address));
        assertEquals("示例街 8号", text(form, R.id.et_jd));
        edit.findViewById(R.id.tv_address).performClick();
        List<NumberPicker> wheels = wheels();
        // Opening the picker preselects the stored district on the third wheel.
        assertEquals("鼓楼区", wheels.get(2).getDisplayedValues()[wheels.get(2).getValue()]);
        wheels.get(2).setValue(0);
        pick();
        ((TextView) edit.findViewById(R.id.et_shr)).setText("王芳芳");
        edit.findViewById(R.id.btn_sava).performClick();
        waitFor(edit::isFinishing);
        JsonObject saved = mine("1001").get(1).getAsJsonObject();
        assertEquals("王芳芳", saved.get("name").getAsString());
        assertEquals("江苏省 南京市 玄武区 示例街 8号", saved.get("addr").getAsString());
        // The edit sends is_default 0 for this non-default row.
        assertEquals("0", saved.get("is_default").getAsString());
        // The row shows the change without reopening the screen.
        assertEquals("王芳芳", text(row(addresses, 1), R.id.tv_name));
        assertEquals("江苏省 南京市 玄武区 示例街 8号", text(row(addresses, 1), R.id.tv_contents));
    }

    @Test
    public void failedEditSaveIsToldAndTheFormStaysOpen() {
        AddressActivity addresses = openAddresses("13800000001");
        row(addresses, 1).findViewById(R.id.ll_edit).performClick();
        EditAddressActivity edit = next(addresses, EditAddressActivity.class);
        // Stopping the server makes the save request fail.
        server.stop();
        // Cleared so the wait below sees only a toast raised by this save.
        ShadowToast.reset();
        edit.findViewById(R.id.btn_sava).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(edit.isFinishing());
    }

    @Test
    public void setDefaultAndDeleteActOnTheServerAndOnTheirRow() {
        AddressActivity addresses = openAddresses("13800000001");
        row(addresses, 1).findViewById(R.id.ll_setaddress).performClick();
        // The icon changes once the server has confirmed, and the store then holds exactly one
        // default.
        waitFor(() -> icon(row(addresses, 1)) == R.drawable.defgrren_address);
        assertEquals("1", mine("1001").get(1).getAsJsonObject().get("is_default").getAsString());
        assertEquals("0", mine("1001").get(0).getAsJsonObject().get("is_default").getAsString());
        assertEquals(R.drawable.gray_address, icon(row(addresses, 0)));

        row(addresses, 0).findViewById(R.id.ll_del).performClick();
        waitFor(() -> list(addresses).getAdapter().getItemCount() == 1);
        assertEquals(1, mine("1001").size());
        assertEquals("王芳", text(row(addresses, 0), R.id.tv_name));
        row(addresses, 0).findViewById(R.id.ll_del).performClick();
        waitFor(() -> list(addresses).getAdapter().getItemCount() == 0);
        assertEquals(0, mine("1001").size());
        // Deleting the last row brings back the empty panel and hides the bottom bar, as when the
        // list opens empty.
        assertEquals(View.VISIBLE, addresses.findViewById(R.id.rl_def).getVisibility());
        assertEquals(View.GONE, addresses.findViewById(R.id.rl_bottom).getVisibility());
    }

    @Test
    public void setDefaultMarksTheTappedRowThoughRowsBindMeanwhileAndTheDefaultRowOffersNoSetDefault() {
        // Twenty copies of the second address with ids 10 to 29 make the list longer than the
        // screen, so row views get recycled.
        for (int i = 0; i < 20; i++) {
            JsonObject more = mine("1001").get(1).getAsJsonObject().deepCopy();
            more.addProperty("id", String.valueOf(10 + i));
            server.data().getAsJsonArray("addresses").add(more);
        }
        AddressActivity addresses = openAddresses("13800000001");
        RecyclerView list = list(addresses);
        // The adapter's own data list, so the checks read the very beans the rows are bound from.
        List<?> shown = ((BaseQuickAdapter<?>) list.getAdapter()).getData();
        // rows bind while the reply is on its way
        row(addresses, 1).findViewById(R.id.ll_setaddress).performClick();
        // Scrolling to the end while the reply is pending rebinds recycled row views to other
        // beans; the update must still land on bean 1.
        list.scrollBy(0, 100000);
        waitFor(() -> "1".equals(((AllAddressBean) shown.get(1)).getIs_default()));
        for (int i = 0; i < shown.size(); i++) {
            assertEquals(i == 1 ? "1" : "0", ((AllAddressBean) shown.get(i)).getIs_default());
        }
        // the default row, bound into a reused row view, has no set-default click
        list.scrollBy(0, -100000);
        // performClick returns false when no click listener is set, so this shows the default
        // row's control is inactive.
        assertFalse(row(addresses, 1).findViewById(R.id.ll_setaddress).performClick());
    }

    /** Logs in, opens the me tab and its addresses row, and waits for the list. */
    private AddressActivity openAddresses(String phone) {
        // Logging in before launch lets MainAcitivty start signed in.
        login(phone, 0);
        MainAcitivty main = launch(MainAcitivty.class, null);
        main.findViewById(R.id.meBtnLayout).performClick();
        // idle lets the tab switch finish so ll_wddzgl is on screen before the click.
        idle();
        main.findViewById(R.id.ll_wddzgl).performClick();
        AddressActivity addresses = next(main, AddressActivity.class);
        // Waiting for the adapter waits for the first load of the list.
        waitFor(() -> list(addresses).getAdapter() != null);
        return addresses;
    }

    private JsonArray mine(String uid) {
        // add keeps the same element objects, so changes made through the result reach
        // server.data(), which the edit test relies on.
        JsonArray out = new JsonArray();
        for (JsonElement e : server.data().getAsJsonArray("addresses")) {
            // Compared as strings, so numeric and text uids both match.
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                out.add(e);
            }
        }
        return out;
    }

    private static RecyclerView list(AddressActivity activity) {
        return activity.findViewById(R.id.recyClerVirew);
    }

    private static View row(AddressActivity activity, int position) {
        idle();
        // findViewHolderForAdapterPosition gives null for a position not laid out, so row throws
        // for rows off screen.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int icon(View row) {
        // Comparing the source resource id avoids comparing bitmaps.
        return Shadows.shadowOf(((ImageView) row.findViewById(R.id.iv_def_address)).getDrawable()).getCreatedFromResId();
    }

    private static void fill(AddAddressActivity add, String name, String phone, String street) {
        ((TextView) add.findViewById(R.id.et_shr)).setText(name);
        ((TextView) add.findViewById(R.id.et_lxfs)).setText(phone);
        ((TextView) add.findViewById(R.id.et_jd)).setText(street);
    }

    /** The region picker's three wheels. */
    private static List<NumberPicker> wheels() {
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels are found as the children of the first NumberPicker's parent, so the dialog
        // must hold them side by side in one row, the district third.
        ViewGroup row = (ViewGroup) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            wheels.add((NumberPicker) row.getChildAt(i));
        }
        return wheels;
    }

    /** Confirms the region picker as it stands. */
    private static void pick() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the dialog's result reach the form before the caller reads it.
        idle();
    }
}
