/*
 * Runs once at process start: it keeps a static reference to the application, configures the
 * shared update checker, turns logging off and registers with the push service. The update check
 * posts to the version endpoint, reads the reply into a VersionBean with Gson and copies its first
 * entry into the library's Update. When the user taps a push notification, the raw message JSON is
 * parsed with fastjson into MyMessage. Its title and text are copied into a MessageBaseBean
 * stamped with the current time, which is passed to MessageDetailActivity.
 */
package com.peltenor.nsrservicecenter;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.peltenor.nsrservicecenter.net.ApiConfig;
import com.peltenor.nsrservicecenter.entity.MessageBaseBean;
import com.peltenor.nsrservicecenter.entity.MyMessage;
import com.peltenor.nsrservicecenter.entity.VersionBean;
import com.peltenor.nsrservicecenter.ui.MessageDetailActivity;
import com.peltenor.nsrservicecenter.util.LoadingUtil;

import org.litepal.LitePalApplication;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.HttpMethod;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.model.UpdateParser;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

public class MyApplication extends LitePalApplication {
    /**
     * Assigned in onCreate, so it stays null until the framework has created the application.
     */
    private static MyApplication instance;
    /**
     * An instance field, so the URL is built when the application object is constructed, from
     * whatever ApiConfig.baseUrl holds at that moment.
     */
    private String updateUrl = ApiConfig.baseUrl + "/versionUpdate/getVersionUpdate.do";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        checkUpdate();
        // LogLevel.NONE silences every Logger call in the app, including the JSON dumps in the
        // converter factories; the tag and method count only matter if the level is raised.
        Logger.init("PRINTNSRCENTERLOGGER").methodCount(3).hideThreadInfo().logLevel(LogLevel.NONE);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String s) {
                // Logs the string passed back on a successful registration; with the level set to
                // NONE nothing is printed.
                Logger.d("SSSS"+s);
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
        mPushAgent.setDebugMode(false);
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                MessageBaseBean baseBean = new MessageBaseBean();
                Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
                MyMessage myMessage= JSON.parseObject(uMessage.getRaw().toString(), MyMessage.class);
                // The post time is when the notification was tapped, not when the server sent it.
                baseBean.setPosttime(LoadingUtil.getCurrentTime());
                baseBean.setSubject(myMessage.getBody().getTitle());
                baseBean.setContent(myMessage.getBody().getText());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//必须加，否则会报错
                // The bean travels as an Intent extra, so MessageBaseBean must be Serializable or
                // Parcelable for this call to compile.
                intent.putExtra("message", baseBean);
                startActivity(intent);
            }
        });


    }

    /**
     * Only configures the shared UpdateConfig: a POST to updateUrl, a parser for the reply and a
     * strategy that decides which dialogs appear.
     */
    void checkUpdate() {
        UpdateConfig.getConfig().checkEntity(
                new CheckEntity()
                        .setMethod(HttpMethod.POST)
                        .setUrl(updateUrl)
        ).jsonParser(new UpdateParser() {
            @Override
            public Update parse(String s) {
                // Built around the raw reply; if result is null or empty it is returned with no
                // version fields set.
                Update updateInfo = new Update(s);
                VersionBean versionBean = new Gson().fromJson(s, VersionBean.class);
                // An empty list means there is no newer version.
                if (versionBean.getResult() != null && !versionBean.getResult().isEmpty()) {
                    // Only the first entry is read; any later entries are ignored.
                    VersionBean.ResultBean bean = versionBean.getResult().get(0);
                    updateInfo.setUpdateTime(bean.getUpdate_time());
                    updateInfo.setUpdateUrl(bean.getFile_name());
                    updateInfo.setVersionCode(bean.getVersionCode());
                    updateInfo.setVersionName(bean.getVersionName());
                    updateInfo.setUpdateContent(bean.getDescript());
                    // Every is_force value other than "0" forces the update, so both "1" and "2"
                    // force it; a null is_force throws NullPointerException here.
                    if (bean.getIs_force().equals("0")) {
                        updateInfo.setForced(false);
                    } else {
                        updateInfo.setForced(true);
                    }
                }
                return updateInfo;
            }
        }).strategy(new UpdateStrategy() {
            @Override
            public boolean isShowUpdateDialog(Update updateInfo) {
                // The update dialog is shown for every Update the parser returns, whatever its
                // contents.
                return true;
            }

            @Override
            public boolean isAutoInstall() {
                return true;
            }

            @Override
            public boolean isShowDownloadDialog() {
                return true;
            }
        });
    }

}
