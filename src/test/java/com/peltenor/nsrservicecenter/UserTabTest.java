/*
 * Robolectric tests of the main screen's me tab. They cover four cases: a logged-out user is sent
 * to login from every personal row; a logged-in user sees their name, company and order counts,
 * and each row opens its own screen; quitting clears the stored user; and a new avatar from the
 * camera or the gallery is uploaded and its address saved. Each test opens the tab through
 * LoginTest.meTab, after calling AppTestBase's login when it needs a user. The small helpers are
 * shared: text reads a label, assertOpens checks the intent a click starts, loaded tells whether
 * Glide has drawn a picture, and writePhoto produces an image file.
 */
package com.peltenor.nsrservicecenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.peltenor.nsrservicecenter.ui.AboutUsActivity;
import com.peltenor.nsrservicecenter.ui.AddressActivity;
import com.peltenor.nsrservicecenter.ui.CardActivity;
import com.peltenor.nsrservicecenter.ui.FindPassAcvity;
import com.peltenor.nsrservicecenter.ui.FpActivity;
import com.peltenor.nsrservicecenter.ui.LoginActivity;
import com.peltenor.nsrservicecenter.ui.MainAcitivty;
import com.peltenor.nsrservicecenter.ui.OrderActivity;
import com.peltenor.nsrservicecenter.ui.VersionActivity;
import com.peltenor.nsrservicecenter.ui.VipInfoActivity;
import com.peltenor.nsrservicecenter.util.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class UserTabTest extends AppTestBase {

    /**
     * Package-visible so VersionTest can reuse it. A view id missing from the layout makes getText
     * fail with a NullPointerException rather than return an empty string.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a row of the me tab: it asks for the given screen (and order tab). */
    private static void assertOpens(MainAcitivty main, int row, Class<?> screen, String zfKey) {
        main.findViewById(row).performClick();
        // Robolectric removes the intent it hands back here, so each call checks only what this
        // click started; an intent left over from an earlier click would be checked in its place.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A null zfKey also checks that the intent has no ZF_KEY extra at all, because
        // getStringExtra returns null when the key is missing.
        assertEquals(zfKey, intent.getStringExtra("ZF_KEY"));
    }

    @Test
    public void loggedOutShowsPleaseLoginAndRowsAskForLogin() {
        MainAcitivty main = LoginTest.meTab();
        assertEquals("请登录", text(main, R.id.tv_user_name));
        assertEquals(View.GONE, main.findViewById(R.id.tv_quit).getVisibility());
        ImageView head = main.findViewById(R.id.iv_user_headpic);
        assertEquals(R.drawable.userpic, shadowOf(head.getDrawable()).getCreatedFromResId());
        // With no user, all ten of these rows must lead to LoginActivity with no ZF_KEY. That
        // includes the avatar row and the four order rows.
        for (int row : new int[]{R.id.ll_toppic, R.id.ll_vipinfo, R.id.ll_wddzgl, R.id.ll_fpxx, R.id.ll_updatepass,
                R.id.ll_kq, R.id.ll_dzf, R.id.ll_qb, R.id.ll_dsh, R.id.ll_ysh}) {
            assertOpens(main, row, LoginActivity.class, null);
        }
        // The version and about rows need no user, so they open their screens directly.
        assertOpens(main, R.id.ll_gx, VersionActivity.class, null);
        assertOpens(main, R.id.about_us, AboutUsActivity.class, null);
    }

    @Test
    public void loggedInShowsUserAndOrderCountsAndRowsOpenTheirScreens() {
        login("13800000001", 0);
        MainAcitivty main = LoginTest.meTab();
        assertEquals("欢迎您:13800000001", text(main, R.id.tv_user_name));
        assertEquals("南京示例科技有限公司", text(main, R.id.tv_gsname));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_quit).getVisibility());
        ImageView head = main.findViewById(R.id.iv_user_headpic);
        // The order counts and the avatar arrive after the tab is shown. The test waits until the
        // count is visible and Glide has drawn the head picture before it reads either one.
        waitFor(() -> main.findViewById(R.id.tv_num).getVisibility() == View.VISIBLE && loaded(head));
        assertEquals("1", text(main, R.id.tv_dzfnum));
        assertEquals("3", text(main, R.id.tv_num));
        assertOpens(main, R.id.ll_vipinfo, VipInfoActivity.class, null);
        assertOpens(main, R.id.ll_wddzgl, AddressActivity.class, null);
        assertOpens(main, R.id.ll_fpxx, FpActivity.class, null);
        assertOpens(main, R.id.ll_kq, CardActivity.class, null);
        // Each order row opens the same OrderActivity; only the ZF_KEY value chooses the tab it
        // shows.
        assertOpens(main, R.id.ll_dzf, OrderActivity.class, "dzf");
        assertOpens(main, R.id.ll_qb, OrderActivity.class, "qb");
        assertOpens(main, R.id.ll_dsh, OrderActivity.class, "dsh");
        assertOpens(main, R.id.ll_ysh, OrderActivity.class, "ysh");
        main.findViewById(R.id.ll_updatepass).performClick();
        // Here the started page itself is created, and the test checks the title it shows rather
        // than only the intent.
        assertEquals("更换密码", text(next(main, FindPassAcvity.class), R.id.toolbar_title));
    }

    @Test
    public void quitClearsTheUserAndTellsTheMessagesTab() {
        login("13800000001", 0);
        MainAcitivty main = LoginTest.meTab();
        View messages = main.findViewById(R.id.rv_mess);
        // The test waits until the messages list and the counts are visible, so the GONE checks
        // below prove that quitting hid them. Without this wait they could pass only because
        // nothing had loaded yet.
        waitFor(() -> messages.getVisibility() == View.VISIBLE && main.findViewById(R.id.tv_num).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_quit).performClick();
        // The default given to pref matters here. "no" differs from the default "", so a missing
        // key fails this check. The uid 0 and the empty telephone equal their defaults, so those
        // pass whether the key was reset or removed.
        assertEquals("no", LoginTest.pref("IS_LOGIN", ""));
        assertEquals(0, LoginTest.pref(Constants.userUid, 0));
        assertEquals("", LoginTest.pref(Constants.userTelephone, ""));
        assertEquals("请登录", text(main, R.id.tv_user_name));
        assertEquals(View.GONE, main.findViewById(R.id.tv_quit).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_num).getVisibility());
        // Quitting also reaches the messages tab: its list is hidden and btn_go is shown in its
        // place.
        assertEquals(View.GONE, messages.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_go).getVisibility());
    }

    /** Glide has shown a picture it loaded, faded in or not (an error shows the plain error picture). */
    private static boolean loaded(ImageView view) {
        Drawable shown = view.getDrawable();
        // A faded-in image is a TransitionDrawable whose layer 1 holds the new picture, so layer 1
        // is the one to inspect.
        if (shown instanceof TransitionDrawable) {
            shown = ((TransitionDrawable) shown).getDrawable(1);
        }
        // Placeholder and error pictures are plain resource drawables, not GlideDrawable, so this
        // stays false until a real image has been decoded.
        return shown instanceof GlideDrawable;
    }

    /** A 640x480 photo with a camera's noise in it, as the camera or the gallery gives it. */
    private static void writePhoto(File file) throws Exception {
        // The target folder may not exist yet, as with the camera's output path, so it is created
        // first.
        file.getParentFile().mkdirs();
        int[] pixels = new int[640 * 480];
        // The fixed seed gives the same bytes on every run. Random pixels keep the JPEG near a
        // real photo's size instead of shrinking to almost nothing.
        Random noise = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            // The alpha byte is forced to 0xff, so every one of the 307200 pixels is opaque and
            // only the 24 colour bits vary.
            pixels[i] = 0xff000000 | noise.nextInt(0x1000000);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void avatarFromCameraOrGalleryIsUploadedAndItsAddressStored() throws Exception {
        login("13800000001", 0);
        MainAcitivty main = LoginTest.meTab();
        // a device with a card in and a media provider, as the camera intent needs
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File[] scanned = mediaStore(null);
        main.findViewById(R.id.ll_toppic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_takephoto).performClick();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The image is written to scanned[0] before the result is delivered, because on RESULT_OK
        // the screen reads the file it gave the camera.
        writePhoto(scanned[0]);
        // The result carries no data, so the upload can only come from that named file.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String address = "127.0.0.1:" + server.port() + "/api/uploads/u1.png";
        assertEquals(address, LoginTest.pref(Constants.userHeadPic, ""));
        assertEquals("/uploads/u1.png", server.data().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonObject("members").get("username_picture").getAsString());

        main.findViewById(R.id.ll_toppic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picture).performClick();
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        writePhoto(picked);
        // A gallery pick, unlike the camera, returns the chosen picture as the result's data Uri.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The uploads are numbered in order, so the second upload must become u2.png and the saved
        // address must change to match.
        waitFor(() -> server.uploads().size() == 2);
        waitFor(() -> LoginTest.pref(Constants.userHeadPic, "").toString().endsWith("/u2.png"));
        // the stored address is what the member page shows
        main.findViewById(R.id.ll_vipinfo).performClick();
        ImageView vipHead = next(main, VipInfoActivity.class).findViewById(R.id.iv_head);
        waitFor(() -> loaded(vipHead));
    }
}
