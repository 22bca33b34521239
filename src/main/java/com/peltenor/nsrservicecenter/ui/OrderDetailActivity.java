/*
 * Opens the payment page for one order in a WebView. initView reads the OrderBean extra and builds
 * a JSON request for the order_submit operation from the product id, the stored user ids, the
 * order id and the quantity. It encrypts that request with UrlEncryptor, URL-encodes the result
 * and loads it as the code parameter on the buyorder address. The inner client disables the
 * WebView while each page loads and keeps followed links in the same view. onDestroy releases the
 * WebView.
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
import com.peltenor.nsrservicecenter.entity.OrderBean;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;
import com.peltenor.nsrservicecenter.util.UrlEncryptor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 说明：订单支付页面WEBVIEW
 */

public class OrderDetailActivity extends BaseActivity {
    @Bind(R.id.wv_swbd)
    WebView mWebView;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_buy_acitivity;
    }

    @Override
    public void initView() {
        // The OrderBean extra is required, because getPid is called on it below with no check.
        OrderBean mOrderBean = (OrderBean) getIntent().getSerializableExtra("OrderBean");
        initToolBar("支付", "");//创建mToolbar
        mWebView.setWebViewClient(new WebViewClient());
        //webview不支持本地储存
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //访问后台的操作码
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("op", "order_submit");
            // Product id "22" is sent with type package, and every other id with type app.
            if (mOrderBean.getPid().equals("22")){
                jsonObject.put("type", "package");
            }else {
                jsonObject.put("type", "app");
            }
            jsonObject.put("id", mOrderBean.getPid());
            // Both stored ids pass through String.valueOf, so they go into the JSON as strings.
            jsonObject.put("uid", String.valueOf(SharedPrefsUtil.getValue(this, Constants.userUid, 0)));
            jsonObject.put("qid", String.valueOf(SharedPrefsUtil.getValue(this, Constants.primaryUid, 0)));
            jsonObject.put("orderid", mOrderBean.getOrderid());
            jsonObject.put("num", mOrderBean.getQuantity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 加密json数据
        String encResult = UrlEncryptor.encrypt(jsonObject.toString(), ApiConfig.secretKey);
        try {
            // Encoding lets characters that have meaning in a query string, such as & or +, reach
            // the server unchanged inside the code value.
            encResult = URLEncoder.encode(encResult, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Example: with appKey k and encoded text c, the loaded address is the buyorder string
        // followed by ?act=mobile&do=product_order&app_key=k&code=c.
        String param = "?act=mobile&do=product_order&app_key=" + ApiConfig.appKey + "&code=" + encResult;
        mWebView.loadUrl(getString(R.string.buyorder) + param);
        Logger.d(getString(R.string.buyorder) + param);
        mWebView.setWebViewClient(new OrderDetailWebViewClient());
    }

    @Override
    public void setListener() {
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
     * Disables the WebView from the start of each page load until it finishes. It loads every
     * followed link in this same view, and returning true marks the URL as handled.
     */
    private class OrderDetailWebViewClient extends WebViewClient {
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
