// Stand-in for UpdatePlugin's UpdateBuilder: checks the server for a newer version, offers and installs it.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import org.lzh.framework.updatepluginlib.callback.UpdateCheckCB;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.HttpMethod;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateBuilder {
    private UpdateCheckCB checkCB;

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public UpdateBuilder checkCB(UpdateCheckCB checkCB) {
        this.checkCB = checkCB;
        return this;
    }

    // 后台请求并解析，再回主线程比较版本号并回调
    public void check(final Activity activity) {
        final UpdateConfig config = UpdateConfig.getConfig();
        new Thread(() -> {
            int code = -1;
            try {
                CheckEntity entity = config.checkEntity;
                HttpURLConnection conn = (HttpURLConnection) new URL(entity.getUrl()).openConnection();
                conn.setRequestMethod(entity.getMethod().name());
                if (entity.getMethod() == HttpMethod.POST) {
                    conn.setDoOutput(true);
                    conn.getOutputStream().close();
                }
                code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code);
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                copy(conn.getInputStream(), body);
                final Update update = config.jsonParser.parse(body.toString("UTF-8"));
                final int current = activity.getPackageManager()
                        .getPackageInfo(activity.getPackageName(), 0).versionCode;
                activity.runOnUiThread(() -> {
                    if (update.getVersionCode() > current) {
                        checkCB.hasUpdate(update);
                        if (config.strategy.isShowUpdateDialog(update)) {
                            showUpdateDialog(activity, update, config.strategy);
                        }
                    } else {
                        checkCB.noUpdate();
                    }
                });
            } catch (Exception e) {
                final int errorCode = code;
                activity.runOnUiThread(() -> checkCB.onCheckError(errorCode, e.toString()));
            }
        }).start();
    }

    private void showUpdateDialog(final Activity activity, final Update update, final UpdateStrategy strategy) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + update.getVersionName())
                .setMessage(update.getUpdateContent())
                .setCancelable(!update.isForced())
                .setPositiveButton("立即更新", (dialog, which) -> download(activity, update, strategy));
        if (!update.isForced()) {
            builder.setNegativeButton("以后再说", (dialog, which) -> checkCB.onUserCancel());
        }
        builder.show();
    }

    private static void download(final Activity activity, final Update update, final UpdateStrategy strategy) {
        final ProgressDialog progress = strategy.isShowDownloadDialog()
                ? ProgressDialog.show(activity, null, "正在下载...") : null;
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        final File apk = new File(dir, "update_" + update.getVersionCode() + ".apk");
        new Thread(() -> {
            boolean done;
            try {
                copy(new URL(update.getUpdateUrl()).openStream(), new FileOutputStream(apk));
                done = true;
            } catch (IOException e) {
                done = false;
            }
            final boolean downloaded = done;
            activity.runOnUiThread(() -> {
                if (progress != null) {
                    progress.dismiss();
                }
                if (downloaded && strategy.isAutoInstall()) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    Toast.makeText(activity, downloaded ? apk.getPath() : "下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
