/*
 * Wraps the account calls of the API service: each method gets the service from the shared
 * Retrofit client and returns the observable for one endpoint, passing vendor and param through
 * unchanged. The presenters pass the app key as vendor and the encrypted JSON text as param, so
 * the action named inside that JSON picks what the server does.
 */
package com.peltenor.nsrservicecenter.mvp.account.model;

import com.peltenor.nsrservicecenter.net.ApiService;
import com.peltenor.nsrservicecenter.net.RetrofitClient;
import com.peltenor.nsrservicecenter.base.BaseResultXan;
import com.peltenor.nsrservicecenter.entity.AllAddressBean;
import com.peltenor.nsrservicecenter.entity.CardBean;
import com.peltenor.nsrservicecenter.entity.FpBean;
import com.peltenor.nsrservicecenter.entity.OrderBean;

import java.util.List;

import rx.Observable;

public class AccountModel {
    public Observable<BaseResultXan<List<AllAddressBean>>> getAddressList(String vendor, String param) {
        return RetrofitClient.getInstance().createService(ApiService.class).getUserAddress(vendor, param);
    }

    public Observable<BaseResultXan<List<CardBean>>> getCardList(String vendor, String param) {
        return RetrofitClient.getInstance().createService(ApiService.class).getUserGivingInfo(vendor, param);
    }

    public Observable<BaseResultXan<List<FpBean>>> getInvoiceList(String vendor, String param) {
        return RetrofitClient.getInstance().createService(ApiService.class).getInvoiceInfo(vendor, param);
    }

    public Observable<BaseResultXan<List<OrderBean>>> getOrderList(String vendor, String param) {
        return RetrofitClient.getInstance().createService(ApiService.class).getUserOrderInfo(vendor, param);
    }

    /**
     * Returns the raw wrapper rather than a mapped payload, because the caller reads the image url
     * field from the wrapper itself.
     */
    public Observable<BaseResultXan<String>> getImageUrl(String vendor, String param) {
        return RetrofitClient.getInstance().createService(ApiService.class).getUserBaseMessage(vendor, param);
    }
}
