package com.peltenor.nsrservicecenter;

import android.content.Context;
import android.content.Intent;

import com.a.a.a_2;
import com.b.a.a;
import com.google.gson.Gson;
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
import org.lzh.framework.updatepluginlib.b_2;
import org.lzh.framework.updatepluginlib.d.c;
import org.lzh.framework.updatepluginlib.d.d;
import org.lzh.framework.updatepluginlib.d.f;

public class MyApplication extends LitePalApplication {
    private static MyApplication instance;
    private String baseUrl = ApiConfig.baseUrl + "/versionUpdate/getVersionUpdate.do";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        checkUpdate();
        com.b.a.b.a("PRINTNSRCENTERLOGGER").a(3).a().a(a.NONE);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String s) {
                com.b.a.b.b("SSSS"+s);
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
                MyMessage myMessage= a_2.a(uMessage.getRaw().toString(), MyMessage.class);
                baseBean.setPosttime(LoadingUtil.getCurrentTime());
                baseBean.setSubject(myMessage.getBody().getTitle());
                baseBean.setContent(myMessage.getBody().getText());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//必须加，否则会报错
                intent.putExtra("message", baseBean);
                startActivity(intent);
            }
        });


    }

    void checkUpdate() {
        b_2.a().a(
                new org.lzh.framework.updatepluginlib.d.a()
                        .a(c.POST)
                        .a(baseUrl)
        ).a(new f() {
            @Override
            public d a(String s) {
                d updateInfo = new d(s);
                VersionBean versionBean = new Gson().fromJson(s, VersionBean.class);
                if (versionBean.getResult() != null) {
                    VersionBean.ResultBean bean = versionBean.getResult().get(0);
                    updateInfo.a(bean.getUpdate_time());
                    updateInfo.b(bean.getFile_name());
                    updateInfo.a(bean.getVersionCode());
                    updateInfo.c(bean.getVersionName());
                    updateInfo.a(bean.getDescript());
                    if (bean.getIs_force().equals("0")) {
                        updateInfo.a(false);
                    } else {
                        updateInfo.a(true);
                    }
                }
                return updateInfo;
            }
        }).a(new org.lzh.framework.updatepluginlib.e.a() {
            @Override
            public boolean a(d updateInfo) {
                return true;
            }

            @Override
            public boolean a() {
                return true;
            }

            @Override
            public boolean b() {
                return true;
            }
        });
    }

}
