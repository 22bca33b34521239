/*
 * Wraps the account-related ApiService calls as RxJava Observables for the presenters. Each method
 * gets the service from RetrofitClient.getInstance().createService(ApiService.class), passes its
 * arguments through in the same order, and returns the Observable without subscribing. Callers
 * such as PasswordPresenter and ZlPresenter add the map step and subscribe through
 * addSubscription.
 */
package com.peltenor.nsrservicecenter.mvp.account.model2;

import com.peltenor.nsrservicecenter.base.BaseResult;
import com.peltenor.nsrservicecenter.base.BaseResultXan;
import com.peltenor.nsrservicecenter.entity.CheckCodeBean;
import com.peltenor.nsrservicecenter.entity.UserBean;
import com.peltenor.nsrservicecenter.entity.ZlBean;
import com.peltenor.nsrservicecenter.entity.ZliaoBean;
import com.peltenor.nsrservicecenter.net.ApiService;
import com.peltenor.nsrservicecenter.net.RetrofitClient;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Account network calls. Login and register return BaseResultXan. The list, upload and
 * check-code calls return BaseResult.
 */
public class AccountModel {
    /**
     * PasswordPresenter passes the app key, a timestamp, the secret key encrypted with itself as
     * sign, and the encrypted login JSON as code.
     */
    public Observable<BaseResultXan<UserBean>> login(
            String appKey,
            String timestamp,
            String sign,
            String code
    ){
        return RetrofitClient.getInstance().createService(ApiService.class).userLogin(appKey,timestamp,sign,code);
    }

    /**
     * Both values go to listStuffData unchanged, and ZlPresenter always sends an empty stuffCode.
     */
    public Observable<BaseResult<List<ZliaoBean>>> queryZlList(
            String userId,
            String stuffCode
    ){
        return RetrofitClient.getInstance().createService(ApiService.class).listStuffData(userId,stuffCode);
    }

    /**
     * Every part arrives as a ready RequestBody, so the caller decides each media type. Nothing is
     * converted here.
     */
    public Observable<BaseResult<ZlBean>> uploadZl(
            RequestBody file,
            RequestBody userId,
            RequestBody stuffCode,
            RequestBody stuffName
    ){
        return RetrofitClient.getInstance().createService(ApiService.class).saveStuffData(file,userId,stuffCode,stuffName);
    }

    /**
     * RegisterPresenter passes the phone number and "01" here.
     */
    public Observable<BaseResult<CheckCodeBean>> getCheckCode(
            String phone,
            String type
    ){
        return RetrofitClient.getInstance().createService(ApiService.class).checkCode(phone,type);
    }

    public Observable<BaseResultXan<String>> register(
            String appKey,
            String timestamp,
            String sign,
            String code
    ){
        return RetrofitClient.getInstance().createService(ApiService.class).updatePassword(appKey,timestamp,sign,code);
    }

}
