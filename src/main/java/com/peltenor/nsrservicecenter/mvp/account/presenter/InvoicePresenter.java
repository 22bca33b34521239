/*
 * Loads the user's cards, invoices and orders and uploads an image url, and each action follows
 * the same steps. It puts an action name from Constants and the view's ids into a JSON object,
 * encrypts the text with the secret key, sends it with the app key through the account model, and
 * subscribes with a callback that feeds the view. The three list loads unwrap the server result
 * into a list, while the upload keeps the raw result to read its image url. Card and invoice
 * errors are shown as a toast; order and upload errors only clear the loading state.
 */
package com.peltenor.nsrservicecenter.mvp.account.presenter;

import com.peltenor.nsrservicecenter.net.ApiConfig;
import com.peltenor.nsrservicecenter.net.XanResultExtractor;
import com.peltenor.nsrservicecenter.base.BaseResultXan;
import com.peltenor.nsrservicecenter.entity.CardBean;
import com.peltenor.nsrservicecenter.entity.FpBean;
import com.peltenor.nsrservicecenter.entity.OrderBean;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.account.model.AccountModel;
import com.peltenor.nsrservicecenter.mvp.home.view.CardInvoiceView;
import com.peltenor.nsrservicecenter.request.ResultCallback;
import com.peltenor.nsrservicecenter.request.ResultSubscriber;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.UrlEncryptor;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Cards, invoices, orders and uploads are keyed by the view's user id.
 */
public class InvoicePresenter extends BasePresenter<CardInvoiceView> {

    /**
     * The model is stateless, so it only supplies the observables for each call.
     */
    AccountModel model = new AccountModel();

    public InvoicePresenter(CardInvoiceView cardInvoiceView) {
        attachView(cardInvoiceView);
    }

    public void loadCards() {
        view.startLoading();

        JSONObject jsonObject = new JSONObject();
        try {
            // The action name comes from Constants, so the server operation for this call is
            // chosen there.
            jsonObject.put("action", Constants.givingListMethod);
            jsonObject.put("uid", view.getUserUid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = UrlEncryptor.encrypt(jsonObject.toString(), ApiConfig.secretKey);

        // Mapping through the extractor hands onSuccess the card list, not the wrapper.
        Observable<List<CardBean>> observable = model.getCardList(ApiConfig.appKey, json)
                .map(new XanResultExtractor<List<CardBean>>());
        addSubscription(observable, new ResultSubscriber<List<CardBean>>(new ResultCallback<List<CardBean>>() {
            @Override
            public void onSuccess(List<CardBean> data) {
                view.showCards(data);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.stopLoading();
                view.showToast(errorMsg);
            }

            @Override
            public void onComplete() {
                view.stopLoading();
            }
        }));
    }

    public void loadInvoices() {
        view.startLoading();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", Constants.invoiceListMethod);
            jsonObject.put("uid", view.getUserUid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = UrlEncryptor.encrypt(jsonObject.toString(), ApiConfig.secretKey);
        Observable<List<FpBean>> observable = model.getInvoiceList(ApiConfig.appKey, json)
                .map(new XanResultExtractor<List<FpBean>>());
        addSubscription(observable, new ResultSubscriber<List<FpBean>>(new ResultCallback<List<FpBean>>() {
            @Override
            public void onSuccess(List<FpBean> data) {
                view.showInvoices(data);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.stopLoading();
                view.showToast(errorMsg);
            }

            @Override
            public void onComplete() {
                view.stopLoading();
            }
        }));
    }

    /**
     * count affects only the loading state and is never sent to the server. With count 0 the
     * spinner starts; with count 1 or more it does not, yet onError and onComplete still call
     * stopLoading in both cases.
     */
    public void loadOrders(int count) {
        if (count == 0) {
            view.startLoading();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", Constants.orderListMethod);
            jsonObject.put("uid", view.getUserUid());
            // Orders also carry qid, taken from the view's company id, so the request names both
            // the user and the company.
            jsonObject.put("qid", view.getCompanyId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = UrlEncryptor.encrypt(jsonObject.toString(), ApiConfig.secretKey);

        Observable<List<OrderBean>> observable = model.getOrderList(ApiConfig.appKey, json)
                .map(new XanResultExtractor<List<OrderBean>>());
        addSubscription(observable, new ResultSubscriber<List<OrderBean>>(new ResultCallback<List<OrderBean>>() {
            @Override
            public void onSuccess(List<OrderBean> data) {
                view.showOrders(data);
            }

            // Errors from this call are not shown to the user; only the loading state is cleared.
            @Override
            public void onError(int errorCode, String errorMsg) {
                view.stopLoading();
            }

            @Override
            public void onComplete() {
                view.stopLoading();
            }
        }));
    }

    /**
     * The url argument is sent unchanged inside the encrypted JSON. The image url read back from
     * the reply is only shown as a toast and is not stored.
     */
    public void uploadImageUrl(String url) {
        view.startLoading();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", Constants.updateMessageMethod);
            jsonObject.put("uid", view.getUserUid());
            jsonObject.put("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = UrlEncryptor.encrypt(jsonObject.toString(), ApiConfig.secretKey);

        // Not mapped through the extractor, because the value needed is the wrapper's image url
        // field and not a payload.
        Observable<BaseResultXan<String>> observable = model.getImageUrl(ApiConfig.appKey, json);
        addSubscription(observable, new ResultSubscriber<BaseResultXan<String>>(new ResultCallback<BaseResultXan<String>>() {
            @Override
            public void onSuccess(BaseResultXan<String> data) {
                view.showToast(data.getImageurl());
            }

            // As with orders, failure stays silent apart from ending the loading state.
            @Override
            public void onError(int errorCode, String errorMsg) {
                view.stopLoading();
            }

            @Override
            public void onComplete() {
                view.stopLoading();
            }
        }));
    }
}
