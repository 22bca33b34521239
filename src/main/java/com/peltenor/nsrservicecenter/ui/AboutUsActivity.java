/*
 * Shows an about page in a WebView under a custom toolbar. initView sets up the toolbar, enables
 * JavaScript and DOM storage, loads the URL held in the about_url string resource and attaches a
 * client that shows a loading indicator and disables the view while a page loads. Back, from
 * either the toolbar arrow or the hardware key, steps back through the page history first and
 * leaves the screen only when there is no history left.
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

public class AboutUsActivity extends BaseActivity {
    @Bind(R.id.wv_swbd)
    WebView mWebView;
    @Override
    public int provideContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        initToolbar("关于我们", "");
        mWebView.setWebViewClient(new WebViewClient());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.loadUrl(getString(R.string.about_url));
        mWebView.setWebViewClient(new AboutWebViewClient());
    }

    @Override
    public void setListener() {

    }
    /**
     * Blanks the toolbar's own title so that only the centred TextView shows the text, then makes
     * the toolbar the action bar with an up arrow that goes through onBackClick.
     */
    public Toolbar initToolbar(String title, String description){
        Toolbar toolbar = (Toolbar) mActivity.findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView) mActivity.findViewById(R.id.toolbar_title);
        toolbar.setTitle("");
        toolbarTitle.setText(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(this::onBackClick);

        return toolbar;
    }

    final void onBackClick(View view) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }else {
            finish();
        }
    }


    private class AboutWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The indicator and the disabled state last until onPageFinished reverses both.
            LoadingUtil.showLoading(AboutUsActivity.this);
            mWebView.setEnabled(false);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LoadingUtil.hideLoading(AboutUsActivity.this);
            mWebView.setEnabled(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link is loaded inside this WebView, and returning true marks the URL as
            // handled, so it is not handed to another app.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when there is page history; otherwise the default handling
        // closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mWebView.removeAllViews();
        mWebView.destroy();
        super.onDestroy();
    }
}
