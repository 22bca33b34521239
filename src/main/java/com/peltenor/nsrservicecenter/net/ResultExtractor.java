/*
 * Rx map function that unwraps a BaseResult: it returns result when recode equals "0000" and
 * otherwise throws IllegalStateException with the code as its message, so the subscriber receives
 * it in onError.
 */
package com.peltenor.nsrservicecenter.net;

import com.peltenor.nsrservicecenter.base.BaseResult;

import rx.functions.Func1;

public class ResultExtractor<T> implements Func1<BaseResult<T>, T> {

    @Override
    public T call(BaseResult<T> result) {
        return extractResult(result);
    }

    public T extractResult(BaseResult<T> result) {
        String code = result.getRecode();
        if (!code.equals("0000")) {
            throw new IllegalStateException(code);
        }
        return result.getResult();
    }
}
