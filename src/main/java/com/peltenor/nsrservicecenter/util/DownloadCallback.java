/*
 * Download result callbacks: onSuccess receives the file, and onFailure carries no detail.
 */
package com.peltenor.nsrservicecenter.util;

import java.io.File;

public interface DownloadCallback {

    /**
     * 下载成功回调
     */
    public void onSuccess(File file);

    /**
     * 下载失败回调.
     */
    public void onFailure();
}
