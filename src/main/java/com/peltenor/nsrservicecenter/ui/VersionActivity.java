package com.peltenor.nsrservicecenter.ui;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Bind;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.base.BaseActivity;
import com.peltenor.nsrservicecenter.util.AppUtils;
import com.peltenor.nsrservicecenter.util.LoadingUtil;

import me.everything.a.a.a.g;

public class VersionActivity extends BaseActivity{

    private String versionName;
    private int versionCode = 0;
    private String  hint ="";

    @Bind(R.id.iv_pic)
    AppCompatImageView mIvPic;
    @Bind(R.id.tv_version)
    AppCompatTextView mTvVersion;
    @Bind(R.id.btn_gx)
    Button mBtnGx;
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_version;
    }

    @Override
    public void setListener() {
        // The update button starts the update check in onUpdateClick.
        mBtnGx.setOnClickListener(this::onUpdateClick);
    }

    @Override
    public void initView() {
        initToolBar("版本更新", "");
        g.a(mScrollView);
        versionName = AppUtils.getVersionName(this);
        versionCode= AppUtils.getVersionCode(this);
        // Shown with a "V" prefix, e.g. version name "1.2" is displayed as "V1.2".
        mTvVersion.setText("V"+versionName);
    }

    /**
     * Shows the loading dialog, then starts the check. The dialog is hidden only in a(), which
     * also toasts that the app is current, and in a(entity).
     */
    final void onUpdateClick(View view){
        LoadingUtil.showLoading(this);
        org.lzh.framework.updatepluginlib.a_2.a().a(new org.lzh.framework.updatepluginlib.b.d() {
            @Override
            public void a() {
                LoadingUtil.hideLoading(VersionActivity.this);
                toastShow("当前版本已是最新版本");
            }

            @Override
            public void a(org.lzh.framework.updatepluginlib.d.d entity) {
                LoadingUtil.hideLoading(VersionActivity.this);
            }

            @Override
            public void b(org.lzh.framework.updatepluginlib.d.d entity) {

            }

            @Override
            public void a(int status, String msg) {

            }

            @Override
            public void b() {

            }
        }).a(this);
    }
}
