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
    public Observable<BaseResultXan<UserBean>> login(
            String timestamp,
            String code,
            String sign,
            String vl
    ){
        return RetrofitClient.getInstance().createService(ApiService.class).userLogin(timestamp,code,sign,vl);
    }

    public Observable<BaseResult<List<ZliaoBean>>> queryZlList(
            String pageIndex,
            String pagesize
    ){
        return RetrofitClient.getInstance().createService(ApiService.class).listStuffData(pageIndex,pagesize);
    }

    public Observable<BaseResult<ZlBean>> uploadZl(
            RequestBody id,
            RequestBody code,
            RequestBody vl,
            RequestBody file
    ){
        return RetrofitClient.getInstance().createService(ApiService.class).saveStuffData(id,code,vl,file);
    }

    /**
     * The parameter names are shared with the list call. RegisterPresenter passes the phone number
     * and "01" here.
     */
    public Observable<BaseResult<CheckCodeBean>> getCheckCode(
            String pageIndex,
            String pagesize
    ){
        return RetrofitClient.getInstance().createService(ApiService.class).checkCode(pageIndex,pagesize);
    }

    public Observable<BaseResultXan<String>> register(
            String timestamp,
            String code,
            String sign,
            String vl
    ){
        return RetrofitClient.getInstance().createService(ApiService.class).updatePassword(timestamp,code,sign,vl);
    }

}
