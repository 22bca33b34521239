/*
 * Shows the page named by the swbd_url string in a WebView with JavaScript and DOM storage turned
 * on, and keeps all link navigation inside that view. The toolbar's up arrow and the hardware Back
 * key both step back through the WebView's history first, and leave the activity only when there
 * is no history left. WebPageClient disables the view while a page loads and enables it again when
 * loading ends.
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

public class Swbdctivity extends BaseActivity {
    @Bind(R.id.wv_swbd)
    WebView mWebView;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_swbdctivity;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initView() {
        initWebToolBar("税务报道","");
        // The WebPageClient set after loadUrl replaces this client. loadUrl starts loading
        // asynchronously, so the later client receives this load's callbacks.
        mWebView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.loadUrl(getString(R.string.swbd_url));
        mWebView.setWebViewClient(new WebPageClient());
    }

    /**
     * Works like initToolBar, except that the navigation click goes to onBackClick, so the up
     * arrow walks back through web history before closing. The toolbar's own title is blanked and
     * the text is shown in toolbar_title.
     */
    public Toolbar initWebToolBar(String title, String contentDescription) {
        Toolbar toobar = (Toolbar) mActivity.findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) mActivity.findViewById(R.id.toolbar_title);
        toobar.setTitle("");
        toolbar_title.setText(title);
        setSupportActionBar(toobar);

        // setSupportActionBar must run first, or getSupportActionBar would return null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toobar.setNavigationOnClickListener(this::onBackClick);

        return toobar;
    }


    final void onBackClick(View view){
        if (mWebView.canGoBack()){
            mWebView.goBack();
        }else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the activity stays open. Otherwise the default handling
        // runs, which normally finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
    private class WebPageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The view stays disabled from the start of a load until onPageFinished turns it back
            // on.
            mWebView.setEnabled(false);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebView.setEnabled(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link in this same WebView and returns true, so the URL is not handed to
            // another app.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // Child views are removed and the WebView is destroyed before super.onDestroy runs.
        mWebView.removeAllViews();
        mWebView.destroy();
        super.onDestroy();
    }
}
