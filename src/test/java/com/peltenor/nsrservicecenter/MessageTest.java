/*
 * Checks the message lists: the messages tab fed by the server, the separate server message
 * screen, the local list kept in the LitePal database, and opening a push notification. Each list
 * marks unread rows with the titlebar colour on the subject. A tap marks the row read and opens
 * MessageDetailActivity with its time, subject and content. In the messages tab, position 0 is the
 * refresh header, so messages start at row 1; the other screens have no header.
 */
package com.peltenor.nsrservicecenter;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peltenor.nsrservicecenter.entity.WinMessage;
import com.peltenor.nsrservicecenter.ui.HttpMessageActivity;
import com.peltenor.nsrservicecenter.ui.LoginActivity;
import com.peltenor.nsrservicecenter.ui.MainAcitivty;
import com.peltenor.nsrservicecenter.ui.MessageDetailActivity;
import com.peltenor.nsrservicecenter.ui.StartPageActivity;
import com.peltenor.nsrservicecenter.ui.fragment_xiaoxi.MyMessageFragMent;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessageTest extends AppTestBase {

    /** Logged in as the first user, the messages tab with their three messages (after the refresh header). */
    private static MainAcitivty messagesTab() {
        // login picks this user's first company, and the tab is then opened in a fresh main
        // screen.
        login("13800000001", 0);
        MainAcitivty main = launch(MainAcitivty.class, null);
        main.findViewById(R.id.ziXunBtnLayout).performClick();
        idle();
        RecyclerView list = main.findViewById(R.id.rv_mess);
        // Four items are the header plus this user's three messages.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        return main;
    }

    /** True where the row's subject has the unread colour. */
    private static boolean unread(View row) {
        // Colour equality is the only unread mark checked here; any other colour counts as read.
        return ((TextView) row.findViewById(R.id.tv_content)).getCurrentTextColor()
                == ContextCompat.getColor(row.getContext(), R.color.titlebar);
    }

    /**
     * Scans the server's messages in order; null means the message has been deleted there.
     */
    private JsonObject message(String pmid) {
        for (JsonElement e : server.data().getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("pmid").getAsString().equals(pmid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void assertDetail(MessageDetailActivity detail, String time, String subject, String content) {
        assertEquals(time, text(detail.getWindow().getDecorView(), R.id.tv_time));
        assertEquals(subject, text(detail.getWindow().getDecorView(), R.id.tv_content));
        assertEquals(content, text(detail.getWindow().getDecorView(), R.id.tv_contents));
    }

    @Test
    public void messagesTabListsUnreadMarkedAndATapMarksItReadAndOpensIt() {
        MainAcitivty main = messagesTab();
        RecyclerView list = main.findViewById(R.id.rv_mess);
        View first = row(list, 1);
        assertEquals("订单待支付", text(first, R.id.tv_content));
        assertEquals("您的订单NSR202405010001尚未支付。", text(first, R.id.tv_contents));
        assertTrue(unread(first));
        assertTrue(unread(row(list, 2)));
        assertFalse(unread(row(list, 3)));

        row(list, 2).performClick();
        // The server's new flag for message 2 turns to 0, and the row loses the unread colour.
        waitFor(() -> "0".equals(message("2").get("new").getAsString()));
        assertFalse(unread(row(list, 2)));
        assertDetail(next(main, MessageDetailActivity.class), "2024-05-02 10:30:00", "申报提醒", "本月纳税申报期截至15日，请按时申报。");
    }

    @Test
    public void deleteRemovesTheMessageAndLaterTapsAndDeletesActOnTheRightOnes() {
        MainAcitivty main = messagesTab();
        RecyclerView list = main.findViewById(R.id.rv_mess);
        // The delete button is the first child of the row's second child, the menu beside the
        // content.
        View delete = ((ViewGroup) ((ViewGroup) row(list, 1)).getChildAt(1)).getChildAt(0);
        assertEquals("删除", ((TextView) delete).getText().toString());
        delete.performClick();
        waitFor(() -> message("1") == null);
        // The list drops to the header plus two, so message 2 moves to row 1 and message 3 to row
        // 2. The tap and delete below check that positions follow the removal.
        assertEquals(3, list.getAdapter().getItemCount());

        row(list, 1).performClick();
        waitFor(() -> "0".equals(message("2").get("new").getAsString()));
        assertDetail(next(main, MessageDetailActivity.class), "2024-05-02 10:30:00", "申报提醒", "本月纳税申报期截至15日，请按时申报。");

        ((ViewGroup) ((ViewGroup) row(list, 2)).getChildAt(1)).getChildAt(0).performClick();
        waitFor(() -> message("3") == null);
        // Deleting row 2 removed message 3 and kept message 2, which is now the first row.
        assertTrue(message("2") != null);
        assertEquals("申报提醒", text(row(list, 1), R.id.tv_content));
    }

    @Test
    public void loggedOutShowsTheLoginButtonAndLoginAndLogoutSwitchTheList() {
        MainAcitivty main = launch(MainAcitivty.class, null);
        main.findViewById(R.id.ziXunBtnLayout).performClick();
        idle();
        View placeholder = main.findViewById(R.id.rl_def);
        View loginButton = main.findViewById(R.id.btn_go);
        RecyclerView list = main.findViewById(R.id.rv_mess);
        // Logged out, the placeholder with its login button shows instead of the list.
        waitFor(() -> placeholder.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, loginButton.getVisibility());
        loginButton.performClick();
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logging in as the second user fills the list without reopening the tab: the header plus
        // one message.
        login("13800000002", 0);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2);
        assertEquals("订单已发货", text(row(list, 1), R.id.tv_content));
        assertEquals(View.GONE, placeholder.getVisibility());

        main.findViewById(R.id.meBtnLayout).performClick();
        idle();
        // Quitting hides the list and shows the placeholder at once, with no wait.
        main.findViewById(R.id.tv_quit).performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals(View.VISIBLE, loginButton.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsTheMessages() {
        MainAcitivty main = messagesTab();
        RecyclerView list = main.findViewById(R.id.rv_mess);
        // A copy of message 3 with a new pmid and subject is added only on the server, so it can
        // appear only after a refresh.
        JsonObject added = message("3").deepCopy();
        added.addProperty("pmid", "9");
        added.addProperty("subject", "发票已开具");
        server.data().getAsJsonArray("messages").add(added);
        row(list, 1); // the refresh header is laid out at the top
        long t = SystemClock.uptimeMillis();
        // The gesture presses at y 10, moves down in 40 px steps from 50 to 450, then lifts: a 440
        // px pull from the top, with every event stamped at the same time.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 450; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 450, 0));
        // Five items mean the refresh reloaded from the server, and the new message comes last, at
        // row 4.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("发票已开具", text(row(list, 4), R.id.tv_content));
    }

    @Test
    public void httpMessagesShowReadAndUnreadLayoutsAndATapOpensThatMessage() {
        login("13800000001", 0);
        HttpMessageActivity messages = launch(HttpMessageActivity.class, new Intent());
        RecyclerView list = messages.findViewById(R.id.rv_message);
        // This screen's adapter is set after the reply arrives, so the test waits for it; rows
        // start at 0 here.
        waitFor(() -> list.getAdapter() != null);
        assertEquals("订单待支付", text(row(list, 0), R.id.tv_content));
        assertEquals("您的订单NSR202405010001尚未支付。", text(row(list, 0), R.id.tv_contents));
        assertTrue(unread(row(list, 0)));
        assertTrue(unread(row(list, 1)));
        assertFalse(unread(row(list, 2)));

        // The row turns read at once, without waiting for the server.
        row(list, 1).performClick();
        assertFalse(unread(row(list, 1)));
        assertDetail(next(messages, MessageDetailActivity.class), "2024-05-02 10:30:00", "申报提醒", "本月纳税申报期截至15日，请按时申报。");
    }

    @Test
    public void pushNotificationClickOpensItsTitleAndText() throws Exception {
        // The notification click handler gets a message whose body holds a title and text. It
        // starts the detail screen from the application, and that intent is then launched to show
        // them.
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getNotificationClickHandler().dealWithCustomAction(
                RuntimeEnvironment.getApplication(),
                new UMessage(new JSONObject("{\"body\":{\"title\":\"开票提醒\",\"text\":\"您的发票已开具。\"}}")));
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), intent.getComponent().getClassName());
        MessageDetailActivity detail = launch(MessageDetailActivity.class, intent);
        assertEquals("开票提醒", text(detail.getWindow().getDecorView(), R.id.tv_content));
        assertEquals("您的发票已开具。", text(detail.getWindow().getDecorView(), R.id.tv_contents));
    }

    @Test
    public void localMessagesUseTheLayoutOfEachTypeAndATapStoresItReadAndOpensIt() throws Exception {
        launch(StartPageActivity.class, null);
        // A bare FragmentActivity hosts the fragment apart from the main screen, and commitNow
        // adds the fragment before the list is read.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyMessageFragMent()).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_message);
        // View type 3 is this row's unread layout; after the tap it becomes 4, its read layout.
        assertEquals(3, list.getAdapter().getItemViewType(1));
        assertEquals("绑定成为运营者微信号", text(row(list, 1), R.id.tv_content));
        assertEquals("您好,您已成功绑定成小怪兽", text(row(list, 1), R.id.tv_contents));
        assertTrue(unread(row(list, 0)));
        assertTrue(unread(row(list, 1)));

        row(list, 1).performClick();
        // The tap stores isread on the second stored WinMessage, whose time the detail screen then
        // shows.
        WinMessage stored = DataSupport.findAll(WinMessage.class).get(1);
        assertTrue(stored.isread());
        assertEquals(4, list.getAdapter().getItemViewType(1));
        assertFalse(unread(row(list, 1)));
        assertDetail(next(host, MessageDetailActivity.class), stored.getMessage_time(), "绑定成为运营者微信号", "您好,您已成功绑定成小怪兽");

        // A new unread message is stored locally, and a refresh should then list it at row 6.
        DataSupport.saveAll(Collections.singletonList(new WinMessage("新消息", "内容", "2024-06-01 08:00:00", false, "1")));
        // the pull's end: SwipeRefreshLayout calls the listener it was given
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(host.findViewById(R.id.swipeLayout))).onRefresh();
        assertEquals("新消息", text(row(list, 6), R.id.tv_content));
    }
}
