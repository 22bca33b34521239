/*
 * Runnable that downloads one URL at original size through Glide into a file and reports the
 * outcome to its DownloadCallback on whatever thread ran it.
 */
package com.peltenor.nsrservicecenter.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.concurrent.ExecutorService;

/**
 * 网络文件下载.
 */
public class ImageDownloader implements Runnable {
    private String url;
    private DownloadCallback callback;

    private Context context;
    private static ExecutorService executor = null;

    public ImageDownloader(final Context context, String url,
                           DownloadCallback callback) {
        this.url = url;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        boolean status = false;
        File result = null;

        // get() blocks until Glide finishes or fails; any exception is printed and reported
        // through onFailure, and the finally block makes exactly one callback per run.
        try {
            result = Glide.with(context).load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).get();
            status = result != null;
        } catch (Exception e) {
            e.printStackTrace();
            status = false;
        }finally {
            if(status){
                callback.onSuccess(result);
            }else {
                callback.onFailure();
            }
        }
    }
}
