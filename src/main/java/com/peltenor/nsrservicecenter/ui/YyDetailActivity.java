/*
 * Shows one product's detail and starts its purchase. initViews reads the id from the intent and
 * asks OrderPresenter for either an app detail or a package detail; the presenter answers through
 * showOrderDetail or showTcDetail, which fill the views and store orderDetail. The buy button
 * sends that stored orderDetail to BuyAcitivity for logged-in users and opens LoginActivity
 * otherwise. startLoading and stopLoading drive LoadingUtil's indicator.
 */
package com.peltenor.nsrservicecenter.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.net.ApiConfig;
import com.peltenor.nsrservicecenter.entity.OrderdetailBean;
import com.peltenor.nsrservicecenter.entity.TcBean;
import com.peltenor.nsrservicecenter.entity.YyBean;
import com.peltenor.nsrservicecenter.mvp.MvpActivity;
import com.peltenor.nsrservicecenter.mvp.order.presenter.OrderPresenter;
import com.peltenor.nsrservicecenter.mvp.order.view.OrderView;
import com.peltenor.nsrservicecenter.util.LoadingUtil;

import java.util.List;

public class YyDetailActivity extends MvpActivity<OrderPresenter> implements OrderView {

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.iv_show)
    ImageView mIvShow;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_old_price)
    TextView mTvOldPrice;
    @Bind(R.id.tv_buynum)
    TextView mTvBuynum;
    @Bind(R.id.tv_js)
    TextView mTvJs;
    @Bind(R.id.btn_buy)
    Button mBtnBuy;
    /**
     * Comes from the orderinfo_id extra and decides which presenter call initViews makes.
     */
    String orderId;
    /**
     * Set by showOrderDetail or showTcDetail; it stays null until one of them runs, and onBuyClick
     * passes it as-is.
     */
    OrderdetailBean orderDetail;

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_yy_detail;
    }

    @Override
    public void initViews() {
        orderId = getIntent().getStringExtra("orderinfo_id");
        initToolbar("产品介绍", "");
        LoadingUtil.initLoading(this);
        // orderId is dereferenced here, so the launching intent must carry orderinfo_id.
        if (orderId.equals("365rhfu")) {
            // this id opens the package (TcBean) detail instead of an app detail
            presenter.loadTcDetail("22");
        } else {
            presenter.loadOrderDetail(orderId);
        }


    }

    @Override
    public void setListener() {
        mBtnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBuyClick(v);
            }
        });
    }


    private void onBuyClick(View view) {
        if (LoadingUtil.isLogin(this)) {
            Intent intent = new Intent(this, BuyAcitivity.class);
            // If no detail has arrived yet, this extra is null.
            intent.putExtra("orderinfo", orderDetail);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }

    }

    @Override
    public void showAppList(List<YyBean> appList) {
    }

    @Override
    public void showOrderDetail(OrderdetailBean appDetailBean) {
        orderDetail = appDetailBean;
        // Only the exact string "1" hides the buy button; any other mode shows it.
        if (appDetailBean.getApp_charge_mode().equals("1")) {
            mBtnBuy.setVisibility(View.GONE);
        } else {
            mBtnBuy.setVisibility(View.VISIBLE);
        }
        mTvName.setText(appDetailBean.getApp_name());
        // A null buy count shows as 已有0人购买; otherwise the count goes between the same prefix and
        // suffix.
        if (appDetailBean.getApp_buy_count() == null) {
            mTvBuynum.setText("已有0人购买");
        } else {
            mTvBuynum.setText("已有" + appDetailBean.getApp_buy_count() + "人购买");
        }
        mTvPrice.setText("￥" + appDetailBean.getApp_charge_discount());
        mTvOldPrice.setText("原价：" + appDetailBean.getApp_charge());
        mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线
        mTvJs.setText(appDetailBean.getApp_detail_app());
        // The image URL is ApiConfig.baseUrl followed by the returned picture path; the loading
        // drawable shows meanwhile, and about_us shows if the load fails.
        Glide.with(this).load(ApiConfig.baseUrl + appDetailBean.getApp_picture()).crossFade().placeholder(R.drawable.loading).error(R.drawable.about_us).into(mIvShow);

    }

    @Override
    public void showTcDetail(TcBean tcBean) {
        // A fresh bean is built with only app_id set, from the package id, so BuyAcitivity gets no
        // other detail fields for a package.
        orderDetail = new OrderdetailBean();
        orderDetail.setApp_id(tcBean.getId());
        // No charge mode is checked on this path, so packages always show the buy button.
        mBtnBuy.setVisibility(View.VISIBLE);
        mTvName.setText(tcBean.getName());
        if (tcBean.getBuy_count() == null) {
            mTvBuynum.setText("已有0人购买");
        } else {
            mTvBuynum.setText("已有" + tcBean.getBuy_count() + "人购买");
        }
        mTvPrice.setText("￥" + tcBean.getPrice_discount());
        mTvOldPrice.setText("原价：" + tcBean.getPrice());
        mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线
        mTvJs.setText(tcBean.getDetails_app());
        Glide.with(this).load(ApiConfig.baseUrl + tcBean.getPackage_picture()).crossFade().placeholder(R.drawable.loading).error(R.drawable.about_us).into(mIvShow);

    }

    @Override
    public void showMessage(String msg) {
        showToast2(msg);
    }

    @Override
    public void startLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void stopLoading() {
        LoadingUtil.hideLoading(this);
    }

}
