/*
 * Shows one image, whose URL comes in the Constants.picUrlKey extra, in a PhotoView. A tap closes
 * the screen and a long press saves the image. The save runs an ImageDownloader, built with the
 * URL and a callback, on one background thread that all instances share. On success, the callback
 * copies the file it receives into the NsrInfoPicTure folder on external storage under a
 * millisecond-timestamp name. It then asks the media scanner to index the copy, shows the saved
 * path and closes the screen. A reported failure, or a failed copy, shows a toast and leaves the
 * image open.
 */
package com.peltenor.nsrservicecenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.DownloadCallback;
import com.peltenor.nsrservicecenter.util.ImageDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <p/>
 * 说明：图片详情
 */

public class PicDetailsActivity extends Activity {

    PhotoView photoView;
    /**
     * Created on the first save and shared by every instance, because it is static. Its single
     * thread runs queued saves one at a time, in order.
     */
    private static ExecutorService executor = null;
    // 存放图片地址
    String imageUrl = "";
    /**
     * savedPath and savedFile are set during the copy in onSuccess and read later by the UI-thread
     * runnable that onSuccess posts.
     */
    String savedPath = "";
    File savedFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_details);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        photoView = (PhotoView) findViewById(R.id.img1);
        imageUrl = getIntent().getStringExtra(Constants.picUrlKey);
        // With no URL extra nothing is loaded and imageUrl stays null.
        if (imageUrl != null) {
            Glide.with(this).load(imageUrl)
                    .placeholder(R.drawable.loading)
                    .error(R.drawable.loading_error)
                    .fitCenter()
                    .crossFade()
                    .into(photoView);
        }
        photoView.enable();
        // A tap closes the screen, while a long press saves the image (see onPhotoLongClick).
        photoView.setOnClickListener(this::onPhotoClick);
        photoView.setOnLongClickListener(this::onPhotoLongClick);
    }

    final void onPhotoClick(View v) {
        finish();

    }

    /**
     * Returning true consumes the long press, so releasing it delivers no click that calls finish.
     */
    boolean onPhotoLongClick(View v) {
        savePhoto();
        return true;
    }

    /**
     * Queues the task on the shared executor and creates that executor on first use.
     */
    public void runInBackground(final Runnable runnable) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.submit(runnable);
    }

    /**
     * imageUrl is passed as it stands, so a screen opened without the URL extra hands null to
     * ImageDownloader.
     */
    private void savePhoto() {
        runInBackground(new ImageDownloader(PicDetailsActivity.this, imageUrl, new DownloadCallback() {
            @Override
            public void onFailure() {
                // onFailure is also called from onSuccess below, so the toast is posted to the UI
                // thread instead of being shown directly.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PicDetailsActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onSuccess(File path) {
                FileInputStream in = null;
                FileOutputStream out = null;
                boolean copied = false;
                try {
                    // If the folder cannot be created, opening the output file throws, and that
                    // counts as a failed copy.
                    String folder = Environment.getExternalStorageDirectory() + File.separator + "NsrInfoPicTure";
                    File dir = new File(folder);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The file is named after the current time in milliseconds plus .png and goes
                    // directly inside the folder.
                    String fileName = System.currentTimeMillis() + ".png";
                    savedPath = folder + File.separator + fileName;
                    savedFile = new File(dir, fileName);

                    in = new FileInputStream(path);
                    out = new FileOutputStream(savedFile);
                    // Copies 1024 bytes at a time until read returns -1. For example, a 2500-byte
                    // file takes reads of 1024, 1024 and 452 bytes, and each write uses only len
                    // bytes.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        out.flush();
                    }
                    // Reached only after the whole stream has been written, so any exception above
                    // leaves copied false.
                    copied = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Both streams are closed whether or not the copy succeeded. A close failure
                    // is only logged and does not change copied.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A failed copy is told as a failed save, and the picture stays open.
                if (!copied) {
                    onFailure();
                    return;
                }
                // The scan broadcast asks the media scanner to index the new file. The broadcast,
                // the toast and finish all run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(savedFile)));
                        Toast.makeText(PicDetailsActivity.this, "图片已另存为" + savedPath, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }
        }));
    }
}
