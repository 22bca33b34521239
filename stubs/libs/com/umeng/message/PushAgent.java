// Stand-in for Umeng push's PushAgent: no push service; it answers registration and alias calls and keeps the click handler.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private static PushAgent sInstance;
    private final Context mContext;
    private final SharedPreferences mPrefs;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mDebugMode;
    private UmengNotificationClickHandler mNotificationClickHandler;

    private PushAgent(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        // a new application (as in each test) gets its own agent
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new PushAgent(context.getApplicationContext());
        }
        return sInstance;
    }

    // 设备号首次注册时生成并保存
    public void register(final IUmengRegisterCallback callback) {
        // Umeng's agent gets its device token from its push service. This one always reports
        // success, so a caller's onFailure is never called.
        String token = mPrefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            mPrefs.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        if (mDebugMode) {
            Log.d(TAG, "register " + deviceToken);
        }
        mHandler.post(() -> callback.onSuccess(deviceToken));
    }

    // No push service to report an app start to.
    public void onAppStart() {
    }

    public void setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return mNotificationClickHandler;
    }

    public void addAlias(final String alias, final String type, final UTrack.ICallBack callback) {
        mPrefs.edit().putString("alias_" + type, alias).apply();
        if (mDebugMode) {
            Log.d(TAG, "alias " + type + "=" + alias);
        }
        // This always reports success, while Umeng's agent passes on the push service's answer,
        // which can be a failure.
        mHandler.post(() -> callback.onMessage(true, "alias " + alias + " of type " + type + " added"));
    }
}
