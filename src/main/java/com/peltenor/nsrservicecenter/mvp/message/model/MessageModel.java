/*
 * Wraps the ApiService.getUserMessage call. MessagePresenter uses this single method for listing,
 * marking read and deleting, and changes only the encrypted JSON it passes as code.
 */
package com.peltenor.nsrservicecenter.mvp.message.model;

import com.peltenor.nsrservicecenter.base.BaseResultXan;
import com.peltenor.nsrservicecenter.entity.MessageBaseBean;
import com.peltenor.nsrservicecenter.net.ApiService;
import com.peltenor.nsrservicecenter.net.RetrofitClient;

import java.util.List;

import rx.Observable;

public class MessageModel {
    public Observable<BaseResultXan<List<MessageBaseBean>>> queryMessages(
            String appKey,
            String code
    ){
        return RetrofitClient.getInstance().createService(ApiService.class).getUserMessage(appKey,code);
    }
}
