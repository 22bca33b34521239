/*
 * Covers login from the me tab and from the login screen itself: picking one of a user's
 * companies, saving the user's details in shared preferences, refreshing the me and messages tabs,
 * the order of the field checks and the server's refusals. meTab and pref are shared with other
 * tests. meTab opens the messages tab once so that its list exists and can be seen to hide and
 * come back on login. Saved values are read back through SharedPrefsUtil with a default chosen per
 * key: 0 for numeric keys and an empty string for text.
 */
package com.peltenor.nsrservicecenter;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.peltenor.nsrservicecenter.ui.FindPassAcvity;
import com.peltenor.nsrservicecenter.ui.LoginActivity;
import com.peltenor.nsrservicecenter.ui.MainAcitivty;
import com.peltenor.nsrservicecenter.ui.RegisterActivity;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    /** The app's main screen with the messages tab opened once, then the me tab. */
    static MainAcitivty meTab() {
        MainAcitivty main = launch(MainAcitivty.class, null);
        main.findViewById(R.id.ziXunBtnLayout).performClick();
        main.findViewById(R.id.meBtnLayout).performClick();
        // Idling lets the tab switches, and the work they start, finish before the screen is
        // returned.
        idle();
        return main;
    }

    static Object pref(String key, Object absent) {
        return SharedPrefsUtil.getValue(RuntimeEnvironment.getApplication(), key, absent);
    }

    @Test
    public void loginFromMeTabPicksOneOfSeveralCompaniesAndRefreshesTheTabs() {
        MainAcitivty main = meTab();
        View messages = main.findViewById(R.id.rv_mess);
        // Logged out, the messages list is hidden, and the wait confirms this before logging in.
        waitFor(() -> messages.getVisibility() == View.GONE);
        main.findViewById(R.id.ll_vipinfo).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.textInput_layout_name, "13800000001");
        type(login, R.id.textInput_layout_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // This user has two companies, so login stops at a choice dialog instead of finishing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertFalse(login.isFinishing());
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertEquals(2, list.getAdapter().getCount());
        // Picking the second entry saves that company's name, tax number and primaryUid 2002,
        // together with the user's uid 1001 and nickname, and closes the login screen.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(login.isFinishing());
        assertEquals("yes", pref("IS_LOGIN", ""));
        assertEquals(1001, pref(Constants.userUid, 0));
        assertEquals("南京示例贸易有限公司", pref(Constants.userGsName, ""));
        assertEquals("913201000000000002", pref(Constants.userNsrsbh, ""));
        assertEquals(2002, pref(Constants.primaryUid, 0));
        assertEquals("张明", pref(Constants.userNickname, ""));
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // me tab: phone, company, quit and the orders of the picked company (one to pay)
        assertEquals("欢迎您:13800000001", UserTabTest.text(main, R.id.tv_user_name));
        assertEquals("南京示例贸易有限公司", UserTabTest.text(main, R.id.tv_gsname));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_quit).getVisibility());
        TextView toPay = main.findViewById(R.id.tv_dzfnum);
        // The count of orders to pay arrives after login, so the badge is waited for before it is
        // read as 1.
        waitFor(() -> toPay.getVisibility() == View.VISIBLE);
        assertEquals("1", toPay.getText().toString());
        // messages tab reloaded for the new user
        waitFor(() -> messages.getVisibility() == View.VISIBLE);
        // The push alias stored for the app is the user's uid as text.
        assertEquals("1001", RuntimeEnvironment.getApplication()
                .getSharedPreferences("umeng_push", 0).getString("alias_NSRFW", null));
    }

    @Test
    public void oneCompanyIsSavedWithoutAChoiceAndNoneAsEmpty() {
        // This user has one company, so no dialog appears and that company is saved directly.
        LoginActivity login = login("13800000002", 0);
        assertTrue(login.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("苏州示例咨询有限公司", pref(Constants.userGsName, ""));
        assertEquals("913205000000000003", pref(Constants.userNsrsbh, ""));
        assertEquals(2003, pref(Constants.primaryUid, 0));
        // Emptying user 1's company list on the server makes the next login save an empty company
        // name and tax number instead of keeping the old ones.
        server.data().getAsJsonArray("users").get(1).getAsJsonObject().add("nsrjbxx", new JsonArray());
        assertTrue(login("13800000002", 0).isFinishing());
        assertEquals("", pref(Constants.userGsName, ""));
        assertEquals("", pref(Constants.userNsrsbh, ""));
    }

    @Test
    public void fieldChecksShowTheirErrorAndSendNothing() {
        LoginActivity login = launch(LoginActivity.class, null);
        TextInputLayout name = login.findViewById(R.id.textInput_layout_name);
        TextInputLayout password = login.findViewById(R.id.textInput_layout_password);
        View button = login.findViewById(R.id.btn_login);
        type(login, R.id.textInput_layout_password, "123456");
        // With the name empty, the empty-name check fails first.
        button.performClick();
        assertEquals(login.getString(R.string.error_login_empty), name.getError().toString());
        // Ten digits pass the empty check but fail the phone format check.
        type(login, R.id.textInput_layout_name, "1380000000");
        button.performClick();
        assertEquals(login.getString(R.string.error_checkphone), name.getError().toString());
        type(login, R.id.textInput_layout_name, "13800000001");
        // With a valid phone the name error clears, and the empty password is reported instead.
        type(login, R.id.textInput_layout_password, "");
        button.performClick();
        assertNull(name.getError());
        assertEquals(login.getString(R.string.error_pswd_empty), password.getError().toString());
        // After idling nothing has gone out: the screen stays open and the wait overlay remains
        // hidden.
        idle();
        assertFalse(login.isFinishing());
        assertEquals(View.GONE, login.findViewById(R.id.fl_wait).getVisibility());
    }

    @Test
    public void wrongPasswordAndUnknownPhoneShowTheServersText() {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.textInput_layout_name, "13800000001");
        type(login, R.id.textInput_layout_password, "654321");
        login.findViewById(R.id.btn_login).performClick();
        // Each refusal appears as the server's own text in a toast, and IS_LOGIN stays empty.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.textInput_layout_name, "13900000009");
        type(login, R.id.textInput_layout_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "手机号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", pref("IS_LOGIN", ""));
    }

    @Test
    public void registerAndForgotPasswordOpenTheirScreens() {
        LoginActivity login = launch(LoginActivity.class, null);
        // The top-right text opens registration.
        login.findViewById(R.id.tv_right).performClick();
        next(login, RegisterActivity.class);
        login.findViewById(R.id.tv_forgetpass).performClick();
        FindPassAcvity find = next(login, FindPassAcvity.class);
        assertEquals("忘记密码", UserTabTest.text(find, R.id.toolbar_title));
    }
}
