/*
 * Shows the installed version name and runs an update check when the button is tapped. initView
 * fills the version label and adds over-scroll to the scroll view. setListener wires btn_gx to
 * onUpdateClick, which shows the loading dialog and starts an UpdateBuilder check whose callbacks
 * hide the dialog and report the result.
 */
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

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.callback.UpdateCheckCB;
import org.lzh.framework.updatepluginlib.model.Update;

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
        mBtnGx.setOnClickListener(this::onUpdateClick);
    }

    @Override
    public void initView() {
        initToolBar("版本更新", "");
        OverScrollDecoratorHelper.setUpOverScroll(mScrollView);
        versionName = AppUtils.getVersionName(this);
        versionCode= AppUtils.getVersionCode(this);
        // The name is prefixed with V, so a version name of 1.0.3 shows as V1.0.3.
        mTvVersion.setText("V"+versionName);
    }

    /**
     * Shows the loading dialog, then starts the check. The dialog is hidden in noUpdate, which
     * also toasts that the app is current, in hasUpdate and in onCheckError.
     */
    final void onUpdateClick(View view){
        LoadingUtil.showLoading(this);
        // check(this) starts the request. The result comes back through the UpdateCheckCB methods
        // below, not as a return value.
        UpdateBuilder.create().checkCB(new UpdateCheckCB() {
            @Override
            public void noUpdate() {
                LoadingUtil.hideLoading(VersionActivity.this);
                toastShow("当前版本已是最新版本");
            }

            @Override
            public void hasUpdate(Update entity) {
                // Only the loading dialog is handled here, and no message is shown for the update
                // that was found.
                LoadingUtil.hideLoading(VersionActivity.this);
            }

            @Override
            public void onCheckIgnore(Update entity) {

            }

            @Override
            public void onCheckError(int status, String msg) {
                LoadingUtil.hideLoading(VersionActivity.this);
                // The message passed in by the update library is shown to the user unchanged.
                toastShow(msg);
            }

            @Override
            public void onUserCancel() {

            }
        }).check(this);
    }
}
