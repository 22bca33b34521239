/*
 * Covers the document screen and the outlets screen, both reached from the home screen. documents
 * logs in and opens the list, and choose opens a row's bottom dialog and picks camera or gallery.
 * Each test then feeds the screen a result. For the camera, mediaStore captures the path the app
 * hands over, and the test writes a PNG there. For the gallery, the fake provider resolves any Uri
 * to a picked file. Uploads are checked through the server's stuff array, refusals through toasts,
 * and the viewer through how it finishes and saves to external storage.
 */
package com.peltenor.nsrservicecenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.peltenor.nsrservicecenter.ui.LoginActivity;
import com.peltenor.nsrservicecenter.ui.MainAcitivty;
import com.peltenor.nsrservicecenter.ui.PicDetailsActivity;
import com.peltenor.nsrservicecenter.ui.WdActivity;
import com.peltenor.nsrservicecenter.ui.WdZlActivity;
import com.peltenor.nsrservicecenter.util.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DocumentTest extends AppTestBase {

    /** Logged in, 我的资料 opened from the home screen, its five documents listed. */
    private static WdZlActivity documents() {
        // Logs in with the first company; the upload tests expect user_id 1001 for this user.
        login("13800000001", 0);
        MainAcitivty main = launch(MainAcitivty.class, null);
        main.findViewById(R.id.ll_wdzl).performClick();
        WdZlActivity documents = next(main, WdZlActivity.class);
        RecyclerView list = documents.findViewById(R.id.rv_list);
        // The adapter is only set once the reply has been handled, so a non-null adapter marks the
        // list as loaded.
        waitFor(() -> list.getAdapter() != null);
        return documents;
    }

    private static int picture(View row) {
        // The sample pictures come from drawable resources, so a changed resource id shows that
        // the row now shows something else.
        return Shadows.shadowOf(((ImageView) row.findViewById(R.id.iv_show1)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the row's upload text and picks the given entry of the bottom dialog. */
    private static Intent choose(WdZlActivity documents, int row, int entry) {
        row(documents.findViewById(R.id.rv_list), row).findViewById(R.id.tv_content).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be up after the tap and closed after the pick. The started intent is
        // then read from the screen.
        assertTrue(dialog.isShowing());
        dialog.findViewById(entry).performClick();
        assertFalse(dialog.isShowing());
        return Shadows.shadowOf(documents).getNextStartedActivity();
    }

    private static void writePicture(File file) throws Exception {
        file.getParentFile().mkdirs();
        // Writes a blank 900 by 700 PNG. mkdirs comes first because the target folder may not
        // exist yet.
        ImageIO.write(new BufferedImage(900, 700, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    @Test
    public void documentsListEachWithItsSamplePictureAndNeedALogin() {
        // Logged out, the documents row must start the login screen first.
        MainAcitivty main = launch(MainAcitivty.class, null);
        main.findViewById(R.id.ll_wdzl).performClick();
        next(main, LoginActivity.class);

        WdZlActivity documents = documents();
        RecyclerView list = documents.findViewById(R.id.rv_list);
        int[] samples = {R.drawable.sfz, R.drawable.yyzz, R.drawable.swdjz, R.drawable.zzjgdmz, R.drawable.szhy};
        for (int i = 0; i < samples.length; i++) {
            assertEquals(samples[i], picture(row(list, i)));
        }
        assertEquals("点击上传营业执照", text(row(list, 1), R.id.tv_content));
    }

    @Test
    public void aCameraPhotoIsUploadedForItsDocumentAndItsRowShowsTheUpload() throws Exception {
        // The camera flow is only tested with external storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Passes no picked file because the camera flow does not query. scanned receives the path
        // the app passes to the provider.
        File[] scanned = mediaStore(null);
        WdZlActivity documents = documents();
        Intent camera = choose(documents, 2, R.id.tv_takephoto);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Puts an image at the path the app handed to the provider, so the upload has a file to
        // read.
        writePicture(scanned[0]);
        // Delivers RESULT_OK with no data intent; the screen must use the path it chose itself.
        Shadows.shadowOf(documents).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> server.data().getAsJsonArray("stuff").size() == 1);
        JsonObject saved = server.data().getAsJsonArray("stuff").get(0).getAsJsonObject();
        // Row 2 maps to document code A00103, and row 3 maps to A00104 in the gallery test.
        assertEquals("A00103", saved.get("stuff_code").getAsString());
        assertEquals("1001", saved.get("user_id").getAsString());

        RecyclerView list = documents.findViewById(R.id.rv_list);
        // Waits until row 2 no longer shows its sample resource.
        waitFor(() -> picture(row(list, 2)) != R.drawable.swdjz);
        row(list, 2).findViewById(R.id.iv_show1).performClick();
        PicDetailsActivity viewer = next(documents, PicDetailsActivity.class);
        // The viewer gets the stored path prefixed with the stub's address and port.
        assertEquals("http://127.0.0.1:" + server.port() + "/api/uploads/u1.png", viewer.getIntent().getStringExtra(Constants.picUrlKey));
    }

    @Test
    public void aGalleryPictureIsUploadedForItsDocument() throws Exception {
        File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/picked.png");
        writePicture(picked);
        mediaStore(picked);
        WdZlActivity documents = documents();
        Intent gallery = choose(documents, 3, R.id.tv_picture);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // This Uri differs from the provider's fixed one. The fake query answers any Uri with
        // picked's path.
        Shadows.shadowOf(documents).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        waitFor(() -> server.data().getAsJsonArray("stuff").size() == 1);
        assertEquals("A00104", server.data().getAsJsonArray("stuff").get(0).getAsJsonObject().get("stuff_code").getAsString());
    }

    @Test
    public void anUploadTheServerRefusesIsToldAndLeavesTheSample() throws Exception {
        File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/picked.png");
        writePicture(picked);
        mediaStore(picked);
        WdZlActivity documents = documents();
        Intent gallery = choose(documents, 0, R.id.tv_picture);
        // Removing the first seeded user before the result arrives makes the server refuse the
        // upload.
        server.data().getAsJsonArray("users").remove(0);
        Shadows.shadowOf(documents).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        waitFor(() -> "用户信息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.data().getAsJsonArray("stuff").size());
        // After the refusal the row keeps its sample, nothing is stored, and the wait overlay is
        // hidden.
        assertEquals(R.drawable.sfz, picture(row(documents.findViewById(R.id.rv_list), 0)));
        assertEquals(View.GONE, documents.findViewById(R.id.fl_wait).getVisibility());
    }

    @Test
    public void anUploadedPictureOpensInTheViewerWhichClosesOnATapAndSavesOnALongPressOrTellsAFailedSave() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(90, 70, BufferedImage.TYPE_INT_RGB), "png", png);
        // Seeds both the stored bytes and a stuff entry for A00101 that points at them, so row 0
        // opens the viewer on an existing upload.
        server.uploads().put("u9.png", png.toByteArray());
        JsonObject saved = new JsonObject();
        saved.addProperty("user_id", "1001");
        saved.addProperty("stuff_code", "A00101");
        saved.addProperty("path", "/uploads/u9.png");
        server.data().getAsJsonArray("stuff").add(saved);
        WdZlActivity documents = documents();
        row(documents.findViewById(R.id.rv_list), 0).findViewById(R.id.iv_show1).performClick();
        PicDetailsActivity viewer = next(documents, PicDetailsActivity.class);
        viewer.findViewById(R.id.img1).performClick();
        // A single tap on the picture finishes the viewer.
        assertTrue(viewer.isFinishing());

        // A fresh viewer is built from the same intent, because the first one is finishing.
        PicDetailsActivity saver = launch(PicDetailsActivity.class, viewer.getIntent());
        // a folder that cannot be made: the save is told as failed, the picture stays and a retry saves it
        File blocked = new File(Environment.getExternalStorageDirectory(), "NsrInfoPicTure");
        blocked.getParentFile().mkdirs();
        // createNewFile must succeed, or the blocking file would not be there.
        assertTrue(blocked.createNewFile());
        saver.findViewById(R.id.img1).performLongClick();
        waitFor(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(saver.isFinishing());
        // Deleting the blocking file lets the second long press make the folder, save the picture
        // and finish.
        assertTrue(blocked.delete());
        saver.findViewById(R.id.img1).performLongClick();
        waitFor(saver::isFinishing);
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast text is a fixed prefix followed by the saved path, so stripping the prefix
        // gives the copy's file.
        File copy = new File(toast.substring("图片已另存为".length()));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "NsrInfoPicTure"), copy.getParentFile());
        // The copy must hold exactly the bytes the server served.
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void outletsListWithCityAddressPhoneAndManager() {
        MainAcitivty main = launch(MainAcitivty.class, null);
        main.findViewById(R.id.ll_wdjs).performClick();
        WdActivity outlets = next(main, WdActivity.class);
        RecyclerView list = outlets.findViewById(R.id.rv_wd);
        // Outlets need no login; the adapter is waited for before its rows are read.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals("苏州市", text(second, R.id.tv_address_type));
        assertEquals("苏州市姑苏区示例巷5号服务厅", text(second, R.id.tv_address));
        assertEquals("0512-60001000", text(second, R.id.tv_phone));
        assertEquals("周经理", text(second, R.id.tv_manager));
    }
}
