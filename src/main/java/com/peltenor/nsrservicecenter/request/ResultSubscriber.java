package com.peltenor.nsrservicecenter.request;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.peltenor.nsrservicecenter.net.ErrorCodeMapper;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 异常统一处理
 */
public class ResultSubscriber<T> extends Subscriber<T> {

    /**
     * Adapts Rx events to ResultCallback, mapping each failure type to a code and a message.
     */
    private ResultCallback<T> callback;

    public ResultSubscriber(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        callback.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        // For HTTP failures the real status code is passed through, and for the server's own
        // errors their code. Other errors get fixed codes 2001–2004, or 0 as the fallback.
        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            callback.onError(httpException.code(), "网络错误,请检查您的网络");
        } else if (t instanceof JsonParseException
                || t instanceof JsonSyntaxException || t instanceof JSONException
                || t instanceof ParseException) {
            callback.onError(2001, "Json格式错误");
        } else if (t instanceof ConnectException || t instanceof HttpException) {
            callback.onError(2002, "网络连接异常");
        } else if (t instanceof NullPointerException) {
            callback.onError(2003, "空指针异常");
        } else if (t instanceof SocketTimeoutException) {
            callback.onError(2004, "连接超时！");
        } else if (t instanceof IllegalStateException && t.getMessage() != null
                && t.getMessage().matches("-?\\d+")) {//自定义的错误类型
            // The server's numeric error code, which ErrorCodeMapper turns into text. Any other
            // IllegalStateException is a server failure below.
            int err = Integer.parseInt(t.getMessage());
            callback.onError(err, ErrorCodeMapper.getInstance().getErrorMessage(err));
        } else {
            callback.onError(0, "服务器异常");
        }
        // Rx never calls onCompleted after onError, so this call makes the callback receive
        // onComplete on every path.
        callback.onComplete();
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }
}
