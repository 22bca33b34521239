/*
 * Wraps the ApiService.getUserOrderInfo call. OrderPresenter passes ApiConfig.appKey and the
 * encrypted order-list JSON and receives a BaseResultXan holding the order list.
 */
package com.peltenor.nsrservicecenter.mvp.order.model2;

import com.peltenor.nsrservicecenter.base.BaseResultXan;
import com.peltenor.nsrservicecenter.entity.OrderBean;
import com.peltenor.nsrservicecenter.net.ApiService;
import com.peltenor.nsrservicecenter.net.RetrofitClient;

import java.util.List;

import rx.Observable;

public class OrderModel {
    public Observable<BaseResultXan<List<OrderBean>>> queryOrders(
            String appKey,
            String code
    ){
        return RetrofitClient.getInstance().createService(ApiService.class).getUserOrderInfo(appKey,code);
    }
}
