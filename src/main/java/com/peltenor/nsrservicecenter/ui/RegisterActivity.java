/*
 * Shows the registration page in a WebView under a toolbar that setupToolbar configures.
 * Navigation first moves through the page's history. The toolbar's up arrow goes back in the
 * WebView when it can and otherwise finishes the activity. The back key also goes back in the
 * WebView when it can and otherwise falls through to the default handling. The inner client shows
 * a loading indicator and disables the WebView while each page loads, and it keeps followed links
 * in the same view. onDestroy releases the WebView.
 */
package com.peltenor.nsrservicecenter.ui;

import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.base.BaseActivity;
import com.peltenor.nsrservicecenter.util.LoadingUtil;

/**
 * <p/>
 * 说明：注册
 */

public class RegisterActivity extends BaseActivity {
    @Bind(R.id.wv_swbd)
    WebView mWebView;
    @Override
    public int provideContentViewId() {
        return R.layout.activity_reisger;
    }

    @Override
    public void initView() {
        setupToolbar("注册","");//创建mToolbar
        mWebView.setWebViewClient(new WebViewClient());
        //webview不支持本地储存
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.loadUrl(getString(R.string.register_url));
        mWebView.setWebViewClient(new RegisterWebViewClient());
    }

    @Override
    public void setListener() {

    }
    /**
     * Sets up the toolbar with its own up-arrow handler so that the arrow walks back through the
     * WebView history. The built-in title is cleared first so that only the custom toolbar_title
     * TextView shows the text.
     */
    public Toolbar setupToolbar(String left, String right) {
        Toolbar mToolbar = (Toolbar) mActivity.findViewById(R.id.toolbar);
        TextView mTvTitle = (TextView) mActivity.findViewById(R.id.toolbar_title);
        mToolbar.setTitle("");//必须先清空
        mTvTitle.setText(left);//再用自定义的textview显示
        setSupportActionBar(mToolbar);
        // The action bar is fetched only after setSupportActionBar has installed mToolbar, so the
        // up arrow is enabled on this toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(this::onNavigationClick);
        return mToolbar;
    }
    final void onNavigationClick(View v){
        if(mWebView.canGoBack()){
            mWebView.goBack();
        }else{
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only when the WebView has history to return to.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        // The WebView's children are removed and the view is destroyed before the activity's own
        // teardown runs.
        mWebView.removeAllViews();
        mWebView.destroy();
        super.onDestroy();
    }
    /**
     * Each page load shows the LoadingUtil indicator and disables the view until onPageFinished
     * hides the indicator and enables the view again. Followed links load in this same view, and
     * returning true marks them as handled.
     */
    private class RegisterWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LoadingUtil.showLoading(RegisterActivity.this);
            mWebView.setEnabled(false);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LoadingUtil.hideLoading(RegisterActivity.this);
            mWebView.setEnabled(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
