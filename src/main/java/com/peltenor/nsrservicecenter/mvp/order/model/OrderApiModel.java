package com.peltenor.nsrservicecenter.mvp.order.model;

import com.peltenor.nsrservicecenter.net.RetrofitClient;
import com.peltenor.nsrservicecenter.net.ApiService;
import com.peltenor.nsrservicecenter.base.BaseResultXan;
import com.peltenor.nsrservicecenter.entity.OrderdetailBean;
import com.peltenor.nsrservicecenter.entity.TcBean;
import com.peltenor.nsrservicecenter.entity.YyBean;

import java.util.List;

import rx.Observable;

/**
 * Thin wrapper that turns each order-related call into a Retrofit observable from the shared
 * client. Every method passes the app key and an already encrypted payload through unchanged.
 * Nothing is sent until the returned observable is subscribed.
 */
public class OrderApiModel {
    //获取应用信息列表
    public Observable<BaseResultXan<List<YyBean>>> getAppList(String key,String data) {
        // Each call asks the client for a service instance on demand instead of keeping one here.
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getAppList(key,data);
    }

    public Observable<BaseResultXan<OrderdetailBean>> getOrderDetail(String key, String data) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getAppDetail(key, data);
    }

    public Observable<BaseResultXan<TcBean>> getTcDetail(String key,String data) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getPackageInfo(key, data);
    }
}
