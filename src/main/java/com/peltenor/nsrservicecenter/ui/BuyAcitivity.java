/*
 * Opens a purchase page in a WebView for the order passed in the intent. initView builds a JSON
 * payload from the order's app id and from the stored user id, company id and company name. It
 * encrypts the payload with the shared secret key, URL-encodes it, and appends it as the code
 * query parameter to the buyorder base URL. Right after loadUrl it installs a client that disables
 * the view while a page loads and keeps link navigation inside the view. onDestroy tears the view
 * down before the base activity.
 */
package com.peltenor.nsrservicecenter.ui;

import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.orhanobut.logger.Logger;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.base.BaseActivity;
import com.peltenor.nsrservicecenter.net.ApiConfig;
import com.peltenor.nsrservicecenter.entity.OrderdetailBean;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;
import com.peltenor.nsrservicecenter.util.UrlEncryptor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyAcitivity extends BaseActivity {
    @Bind(R.id.wv_swbd)
    WebView mWebView;

    @Override
    public void initView() {
        // The caller must put an OrderdetailBean under "orderinfo", because its app id is
        // dereferenced below.
        OrderdetailBean bean = (OrderdetailBean) getIntent().getSerializableExtra("orderinfo");
        initToolBar("购买", "");
        mWebView.setWebViewClient(new WebViewClient());
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);

        JSONObject json = new JSONObject();
        try {
            // App id "22" is sent as type package and every other id as type app, with the id
            // itself always sent alongside.
            if (bean.getApp_id().equals("22")){
                json.put("type","package");//套餐
            }else {
                json.put("type","app");
            }

            json.put("id", bean.getApp_id());
            // Both ids default to 0 when nothing is stored, so a missing uid or qid is sent as the
            // text "0".
            json.put("uid", String.valueOf((int) SharedPrefsUtil.getValue(this, Constants.userUid, 0)));
            json.put("qid", String.valueOf((int) SharedPrefsUtil.getValue(this, Constants.primaryUid, 0)));
            json.put("qname", SharedPrefsUtil.getValue(this, Constants.userGsName, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The encrypted payload is percent-encoded as UTF-8 so that it cannot break the query
        // string it is appended to.
        String code = UrlEncryptor.encrypt(json.toString(), ApiConfig.secretKey);
        try {
            code = URLEncoder.encode(code, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "?act=mobile&do=product_order&app_key=" + ApiConfig.appKey + "&code=" + code;
        mWebView.loadUrl(getString(R.string.buyorder) + url);
        Logger.d(getString(R.string.buyorder) + url);
        // Replacing the client after loadUrl still affects that load's page callbacks, because the
        // load itself runs asynchronously.
        mWebView.setWebViewClient(new LoadingWebViewClient());
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onDestroy() {
        // Child views are removed before the WebView is destroyed, and both steps happen before
        // the base activity's onDestroy.
        mWebView.removeAllViews();
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public int provideContentViewId() {
        return R.layout.activity_buy_acitivity;
    }

    /**
     * The view stays disabled from onPageStarted until onPageFinished. shouldOverrideUrlLoading
     * loads the URL in this same view and returns true, so clicked links are not handed to another
     * app.
     */
    private class LoadingWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mWebView.setEnabled(false);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebView.setEnabled(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
