/*
 * Drives the address screen. Each action reads the user id and form fields from the attached view,
 * packs them with an action name into a JSON object, encrypts the text with the secret key and
 * sends it with the app key through the account model. Every action shows the loading state first
 * and clears it on error or completion, and errors appear as a toast. The list load unwraps the
 * server result into a list of addresses. The modify, delete and add actions all go out through
 * the address-list call and pass only the result message back to the view.
 */
package com.peltenor.nsrservicecenter.mvp.account.presenter;

import com.peltenor.nsrservicecenter.net.ApiConfig;
import com.peltenor.nsrservicecenter.net.XanResultExtractor;
import com.peltenor.nsrservicecenter.base.BaseResultXan;
import com.peltenor.nsrservicecenter.entity.AllAddressBean;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.account.model.AccountModel;
import com.peltenor.nsrservicecenter.mvp.home.view.AddressView;
import com.peltenor.nsrservicecenter.request.ResultCallback;
import com.peltenor.nsrservicecenter.request.ResultSubscriber;
import com.peltenor.nsrservicecenter.util.UrlEncryptor;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class AddressPresenter extends BasePresenter<AddressView> {

    /**
     * The model holds no state, so each presenter keeping its own instance has no side effects.
     */
    AccountModel model = new AccountModel();

    /**
     * The view is attached at construction, so every action can read from it without checking
     * first.
     */
    public AddressPresenter(AddressView addressView) {
        attachView(addressView);
    }

    /**
     * Asks for the address list of the view's user. The JSON is encrypted with the secret
     * key and sent with the app key.
     */
    public void loadAddressList() {
        // onSuccess does not stop the loading state, so the spinner ends only through onError or
        // onComplete.
        view.startLoading();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "getAddressList");
            jsonObject.put("uid", view.getUserUid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON text is encrypted as one string and becomes the param argument, while the
        // app key travels separately as vendor.
        String json = UrlEncryptor.encrypt(jsonObject.toString(), ApiConfig.secretKey);
        // The extractor maps each wrapped result to its list payload, as its type arguments show,
        // so onSuccess receives the addresses directly.
        Observable<List<AllAddressBean>> observable = model.getAddressList(ApiConfig.appKey, json).map(new XanResultExtractor<List<AllAddressBean>>());
        addSubscription(observable, new ResultSubscriber<List<AllAddressBean>>(new ResultCallback<List<AllAddressBean>>() {
            @Override
            public void onSuccess(List<AllAddressBean> data) {
                view.showAddressList(data);
            }

            // Loading is stopped here as well as in onComplete, because a failed RxJava stream
            // ends with an error and not with completion.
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
     * Sends the view's current form as the new values for the address with the view's aid, with
     * address_type fixed at "1".
     */
    public void modifyAddress(int flag) {
        view.startLoading();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "modifyAddress");
            jsonObject.put("uid", view.getUserUid());
            // is_default is sent only when flag is 1. Any other flag, such as 0, leaves the key
            // out instead of sending a false value.
            if (flag == 1) {
                jsonObject.put("is_default", "1");
            }
            jsonObject.put("aid", view.getAddressId());
            jsonObject.put("name", view.getName());
            jsonObject.put("addr", view.getAddress());
            jsonObject.put("mobile", view.getMobile());
            jsonObject.put("address_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = UrlEncryptor.encrypt(jsonObject.toString(), ApiConfig.secretKey);
        Observable<BaseResultXan<List<AllAddressBean>>> observable = model.getAddressList(ApiConfig.appKey, json);
        // only the message of the raw result is read here
        addSubscription(observable, new ResultSubscriber(new ResultCallback<BaseResultXan<String>>() {
            @Override
            public void onSuccess(BaseResultXan<String> data) {
                view.showError(data.getMessage());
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
     * Sends only uid and aid, so the view must hold the id of the address to delete before this is
     * called. On success the returned message goes to showSuccess.
     */
    public void deleteAddress() {
        view.startLoading();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "deleteAddress");
            jsonObject.put("uid", view.getUserUid());
            jsonObject.put("aid", view.getAddressId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = UrlEncryptor.encrypt(jsonObject.toString(), ApiConfig.secretKey);
        Observable<BaseResultXan<List<AllAddressBean>>> observable = model.getAddressList(ApiConfig.appKey, json);
        addSubscription(observable, new ResultSubscriber(new ResultCallback<BaseResultXan<String>>() {
            @Override
            public void onSuccess(BaseResultXan<String> data) {
                view.showSuccess(data.getMessage());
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
     * Builds the same payload as modifyAddress without is_default, including the view's current
     * aid. On success the returned message goes to showFailure.
     */
    public void addAddress() {
        view.startLoading();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "addNewAddress");
            jsonObject.put("uid", view.getUserUid());
            jsonObject.put("aid", view.getAddressId());
            jsonObject.put("name", view.getName());
            jsonObject.put("addr", view.getAddress());
            jsonObject.put("mobile", view.getMobile());
            jsonObject.put("address_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = UrlEncryptor.encrypt(jsonObject.toString(), ApiConfig.secretKey);
        Observable<BaseResultXan<List<AllAddressBean>>> observable = model.getAddressList(ApiConfig.appKey, json);
        addSubscription(observable, new ResultSubscriber(new ResultCallback<BaseResultXan<String>>() {
            @Override
            public void onSuccess(BaseResultXan<String> data) {
                view.showFailure(data.getMessage());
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
}
