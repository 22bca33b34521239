/*
 * Fetches result entries directly from the API service's net-points call and does not use the
 * feedback model. Each WdData reply is unwrapped to its result list, and the subscriber shows that
 * list on the view. The loading state is cleared on completion or error, and errors also go to the
 * view's showError.
 */
package com.peltenor.nsrservicecenter.mvp.feedback.presenter;

import com.peltenor.nsrservicecenter.net.ApiService;
import com.peltenor.nsrservicecenter.net.RetrofitClient;
import com.peltenor.nsrservicecenter.entity.WdData;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.feedback.model.FeedbackModel;
import com.peltenor.nsrservicecenter.mvp.feedback.view.ResultListView;
import com.peltenor.nsrservicecenter.request.ResultCallback;
import com.peltenor.nsrservicecenter.request.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ResultListPresenter extends BasePresenter<ResultListView> {

    private FeedbackModel model;

    public ResultListPresenter(ResultListView resultListView) {
        attachView(resultListView);
        model = new FeedbackModel();
    }

    // results are delivered to the view; the returned list stays empty
    public List<WdData.ResultBean> loadResults() {
        // Loading starts before the request is built and is cleared only by onError or onComplete.
        view.startLoading();
        List<WdData.ResultBean> mData = new ArrayList<>();
        Observable<List<WdData.ResultBean>> observable = RetrofitClient.getInstance()
                .createService(ApiService.class)
                .getNetPoints()
                .flatMap(new Func1<WdData, Observable<List<WdData.ResultBean>>>() {
                    @Override
                    public Observable<List<WdData.ResultBean>> call(WdData wdData) {
                        return Observable.just(wdData.getResult());
                    }
                });
        addSubscription(observable, new ResultSubscriber<List<WdData.ResultBean>>(new ResultCallback<List<WdData.ResultBean>>() {
            @Override
            public void onSuccess(List<WdData.ResultBean> data) {
                view.showResults(data);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.stopLoading();
                // Loading is stopped here too, because a failed RxJava stream does not complete.
                view.showError(errorMsg);
            }

            @Override
            public void onComplete() {
                view.stopLoading();
            }
        }));

        return mData;
    }
}
