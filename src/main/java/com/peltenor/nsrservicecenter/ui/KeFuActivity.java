/*
 * Displays a chat page in a WebView: initView sets the toolbar title, turns on JavaScript and DOM
 * storage, and loads the address held in the chat_url string resource.
 */
package com.peltenor.nsrservicecenter.ui;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.base.BaseActivity;

public class KeFuActivity extends BaseActivity {

    @Override
    public int provideContentViewId() {
        return R.layout.activity_ke_fu;
    }

    @Override
    public void initView() {
        initToolBar("在线客服", "");

        WebView mWebView = (WebView) findViewById(R.id.wv);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.loadUrl(getString(R.string.chat_url));
    }

    @Override
    public void setListener() {

    }
}
