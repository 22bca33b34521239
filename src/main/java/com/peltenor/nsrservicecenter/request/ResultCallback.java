/*
 * Receives one request's outcome; ResultSubscriber calls onComplete after onError too.
 */
package com.peltenor.nsrservicecenter.request;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(int statusCode, String msg);

    void onComplete();
}
