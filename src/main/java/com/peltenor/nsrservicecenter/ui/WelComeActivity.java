/*
 * Splash screen that reads two login flags from shared preferences, gets the push agent, and after
 * two seconds opens the main screen and finishes itself. The timer emits on the main thread, so
 * the navigation happens there. onDestroy cancels the timer before unbinding the views.
 */
package com.peltenor.nsrservicecenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.message.PushAgent;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class WelComeActivity extends AppCompatActivity {

    @Bind(R.id.iv_show)
    AppCompatImageView mIvShow;
    private WelComeActivity activity = this;
    private String isLogin = "";
    private String isFirstLaunch = "";
    // the timer, stopped when the splash is left before it fires
    private Subscription timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        loadPreferences();
        // Only the push agent instance is obtained here; this class changes no push setting.
        PushAgent.getInstance(activity);
        // 延时跳转
        timer = Observable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map(new Func1<Long, Object>() {
                    @Override
                    public Object call(Long aLong) {
                        // The map step does the navigation; its null result goes nowhere, because
                        // subscribe is given no observer.
                        return navigateToMain(aLong);
                    }

                    public Object navigateToMain(Long aLong) {
                        startActivity(new Intent(activity, MainAcitivty.class));
                        finish();
                        return null;
                    }
                }).subscribe();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.unsubscribe();
        ButterKnife.unbind(this);
    }

    private void loadPreferences() {
        // The defaults "no" and "yes" apply when nothing is stored under either key.
        isLogin = (String) SharedPrefsUtil.getValue(activity, "IS_LOGIN", "no");
        isFirstLaunch = (String) SharedPrefsUtil.getValue(activity, "IS_FIRST", "yes");
    }
}
