/*
 * Holds a view reference and a CompositeSubscription that is created on first use. addSubscription
 * runs each observable on the io scheduler and delivers results to the Android main thread.
 * detachView clears the view and cancels all pending work.
 */
package com.peltenor.nsrservicecenter.mvp;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 基础的presenter
 */
public class BasePresenter<V> {

    public V view;
    private CompositeSubscription subscriptions;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        unsubscribe();
    }

    public void unsubscribe(){
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
            // Nulling the field matters because an unsubscribed composite also cancels anything
            // added to it later, so the next addSubscription builds a fresh one.
            subscriptions = null;
        }
    }


    @SuppressWarnings("unchecked")
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        //任务在io线程执行，并在Android的主线程修改ui
        subscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }



}
