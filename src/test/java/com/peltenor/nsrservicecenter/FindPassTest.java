/*
 * Walks the forgotten-password screen from the me tab through to a new login, and checks each
 * refusal the screen makes along the way. fetchCode asks for a check code and reads it from the
 * server's data, since the app never receives it. password reads a user's stored password there,
 * so a test can tell whether a reset reached the server. The second test reuses one sent code
 * across several submits, so its steps depend on their order: wrong fields first, then a wrong
 * code, then the right one.
 */
package com.peltenor.nsrservicecenter;

import android.support.design.widget.TextInputLayout;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.peltenor.nsrservicecenter.ui.FindPassAcvity;
import com.peltenor.nsrservicecenter.ui.LoginActivity;
import com.peltenor.nsrservicecenter.ui.MainAcitivty;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FindPassTest extends AppTestBase {

    /** The check code the server sent to the phone, once the app has the reply, which does not carry it. */
    private String fetchCode(FindPassAcvity find, String phone) throws Exception {
        type(find, R.id.textinput_phoneNumber, phone);
        find.findViewById(R.id.btn_checkcode).performClick();
        JsonObject codes = server.data().getAsJsonObject("checkCodes");
        // checkCode is private, so it is read by reflection. The wait needs the server to hold a
        // code for this phone while the screen's field is null, so the returned code always comes
        // from the server's data and never from the app.
        Field received = FindPassAcvity.class.getDeclaredField("checkCode");
        received.setAccessible(true);
        waitFor(() -> codes.has(phone) && received.get(find) == null);
        return codes.get(phone).getAsString();
    }

    /**
     * Index 0 and 1 are the first and second users in the server's list. The tests show
     * 13800000002 as index 1, and both users start with 123456.
     */
    private String password(int user) {
        return server.data().getAsJsonArray("users").get(user).getAsJsonObject().get("password").getAsString();
    }

    @Test
    public void forgottenPasswordIsResetByCheckCodeAndThenLogsIn() throws Exception {
        // Logged out, the change-password row of the me tab leads to the login screen first, and
        // the reset screen is reached from there.
        MainAcitivty main = LoginTest.meTab();
        main.findViewById(R.id.ll_updatepass).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        login.findViewById(R.id.tv_forgetpass).performClick();
        FindPassAcvity find = next(login, FindPassAcvity.class);
        Button button = find.findViewById(R.id.btn_checkcode);
        // The idle label is kept so the button can be checked to return to it once the countdown
        // ends.
        String label = button.getText().toString();
        String code = fetchCode(find, "13800000002");
        assertFalse(button.isEnabled());
        assertEquals("60秒", button.getText().toString());
        // Advancing the main looper by the full 60 seconds runs the countdown out, so the button
        // is enabled again with its saved label.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(button.isEnabled());
        assertEquals(label, button.getText().toString());
        type(find, R.id.textinput_checkcode, code);
        type(find, R.id.textinput_pass, "abc789");
        type(find, R.id.textinput_repass, "abc789");
        // Submitting with matching passwords and the sent code finishes the screen, toasts success
        // and changes user 1's stored password.
        find.findViewById(R.id.btn_register).performClick();
        waitFor(find::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc789", password(1));
        // The login screen stayed open under the reset screen, so the new password can be used on
        // it right away.
        type(login, R.id.textInput_layout_name, "13800000002");
        type(login, R.id.textInput_layout_password, "abc789");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
    }

    @Test
    public void mismatchesAreRefusedWithoutAReset() throws Exception {
        FindPassAcvity find = launch(FindPassAcvity.class, null);
        TextInputLayout phone = find.findViewById(R.id.textinput_phoneNumber);
        // A 10-digit number fails the phone check, so the field shows its error.
        type(find, R.id.textinput_phoneNumber, "1380000000");
        find.findViewById(R.id.btn_checkcode).performClick();
        assertEquals(find.getString(R.string.error_checkphone), phone.getError().toString());
        String code = fetchCode(find, "13800000002");
        assertNull(phone.getError());
        type(find, R.id.textinput_checkcode, code);
        type(find, R.id.textinput_pass, "abc789");
        // The repeated password differs by one character, so the repeat field shows its error.
        type(find, R.id.textinput_repass, "abc788");
        find.findViewById(R.id.btn_register).performClick();
        assertEquals(find.getString(R.string.error_repswd),
                ((TextInputLayout) find.findViewById(R.id.textinput_repass)).getError().toString());
        type(find, R.id.textinput_repass, "abc789");
        // The code was sent to 13800000002, so submitting with another number is refused with a
        // toast.
        type(find, R.id.textinput_phoneNumber, "13800000001");
        find.findViewById(R.id.btn_register).performClick();
        assertEquals("发送验证码的手机号和修改密码的手机号不一致", ShadowToast.getTextOfLatestToast());
        type(find, R.id.textinput_phoneNumber, "13800000002");
        // the server refuses a wrong code, and the form stays for the right one
        type(find, R.id.textinput_checkcode, code.equals("000000") ? "000001" : "000000");
        find.findViewById(R.id.btn_register).performClick();
        waitFor(() -> "验证码输入有误".equals(ShadowToast.getTextOfLatestToast()));
        // Idling after the refusal lets the reply be fully handled before the test checks that the
        // screen stayed open and both passwords are unchanged.
        idle();
        assertFalse(find.isFinishing());
        assertEquals("123456", password(0));
        assertEquals("123456", password(1));
        // The same code still works after a wrong attempt, so the reset then succeeds.
        type(find, R.id.textinput_checkcode, code);
        find.findViewById(R.id.btn_register).performClick();
        waitFor(find::isFinishing);
        assertEquals("abc789", password(1));
    }
}
