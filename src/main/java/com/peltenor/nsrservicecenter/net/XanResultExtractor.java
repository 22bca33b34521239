/*
 * Rx map function for BaseResultXan: it lower-cases status, so "OK" and "ok" both pass, and
 * returns data; otherwise it throws IllegalStateException with the reply's code, which reaches
 * onError.
 */
package com.peltenor.nsrservicecenter.net;

import com.peltenor.nsrservicecenter.base.BaseResultXan;

import rx.functions.Func1;

public class XanResultExtractor<T> implements Func1<BaseResultXan<T>, T> {
    @Override
    public T call(BaseResultXan<T> result) {
        return extractData(result);
    }

    public T extractData(BaseResultXan<T> data) {
        String status = data.getStatus().toLowerCase();
        if (!"ok".equals(status)) {
            throw new IllegalStateException(data.getCode());
        }
        return data.getData();
    }
}
