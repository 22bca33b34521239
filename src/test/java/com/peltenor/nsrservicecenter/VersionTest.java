/*
 * Robolectric tests of VersionActivity's update check. They build the answer by editing the test
 * server's version data between clicks: an unchanged or missing entry gives the "already the
 * latest version" toast, a raised versionCode gives an update dialog, and a stopped server gives
 * some toast for the failure.
 */
package com.peltenor.nsrservicecenter;

import com.peltenor.nsrservicecenter.ui.MainAcitivty;
import com.peltenor.nsrservicecenter.ui.VersionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VersionTest extends AppTestBase {

    @Test
    public void versionCheckSaysCurrentOrOffersTheNewerVersion() {
        MainAcitivty main = LoginTest.meTab();
        main.findViewById(R.id.ll_gx).performClick();
        VersionActivity version = next(main, VersionActivity.class);
        assertEquals("V1.0", UserTabTest.text(version, R.id.tv_version));
        version.findViewById(R.id.btn_gx).performClick();
        waitFor(() -> "当前版本已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // Raising the server's versionCode to 2 makes the next check offer an update, which it
        // does in an AlertDialog.
        server.data().getAsJsonObject("version").addProperty("versionCode", 2);
        version.findViewById(R.id.btn_gx).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void noVersionListedIsCurrentAndAFailedCheckIsTold() {
        VersionActivity version = launch(VersionActivity.class, null);
        // With the "version" entry removed, the check must still report that the app is up to date
        // instead of failing.
        server.data().remove("version");
        version.findViewById(R.id.btn_gx).performClick();
        waitFor(() -> "当前版本已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        server.stop();
        // The toasts are reset because the earlier up-to-date toast would otherwise satisfy the
        // wait below. After the reset, any toast must come from the failed request.
        ShadowToast.reset();
        version.findViewById(R.id.btn_gx).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }
}
