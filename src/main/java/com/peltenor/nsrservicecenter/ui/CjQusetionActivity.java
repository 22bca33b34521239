/*
 * Shows a fixed help page, loaded from the cj_question_url resource, in a WebView with JavaScript
 * and DOM storage enabled. While a page loads, the client shows the loading overlay and disables
 * the view, and links are loaded inside the same view. The toolbar's up arrow and the hardware
 * back key both step back through the web history first. When there is no history, the up arrow
 * closes the screen and the back key falls to the default handling.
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

public class CjQusetionActivity extends BaseActivity {

    @Bind(R.id.wv_swbd)
    WebView mWebView;

    @Override
    public void initView() {
        initToolbar("常见问题", "");
        mWebView.setWebViewClient(new WebViewClient());
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        mWebView.loadUrl(getString(R.string.cj_question_url));
        // This client replaces the plain one set above, so its loading overlay covers the page
        // load that was just started.
        mWebView.setWebViewClient(new QuestionWebViewClient());
    }

    @Override
    public void setListener() {

    }

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_kf_one;
    }

    private class QuestionWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The overlay shown and the view disabled here are undone in onPageFinished.
            LoadingUtil.showLoading(CjQusetionActivity.this);
            mWebView.setEnabled(false);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LoadingUtil.hideLoading(CjQusetionActivity.this);
            mWebView.setEnabled(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Local toolbar setup for this screen. The toolbar_title view shows backTitle, and the up
     * arrow is wired to onBackClick, so it walks back through the web history instead of leaving
     * at once.
     */
    public Toolbar initToolbar(String backTitle, String title) {
        Toolbar toolbar = (Toolbar) mActivity.findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) mActivity.findViewById(R.id.toolbar_title);
        // The Toolbar's own title is blanked so that only toolbar_title shows text once it becomes
        // the action bar.
        toolbar.setTitle("");
        tvTitle.setText(backTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        return toolbar;
    }

    final void onBackClick(View v) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 重写此方法， 改变webview的返回功能，执行网页返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Child views are removed before the WebView is destroyed, and both steps happen before
        // the base activity's onDestroy.
        mWebView.removeAllViews();
        mWebView.destroy();
        super.onDestroy();
    }

}
