/*
 * Checks the user's current password by sending a login request flagged with isVerifyPassword.
 * verifyPassword reads the UserBean from the attached UserInfoView, encrypts a JSON body with
 * ApiConfig.secretKey, and calls AccountModel.login. It maps the reply to a UserBean and hands it
 * to view.setUser. A failure stops the loading indicator and shows the server message.
 */
package com.peltenor.nsrservicecenter.mvp.account.presenter2;

import com.peltenor.nsrservicecenter.entity.UserBean;
import com.peltenor.nsrservicecenter.net.ApiConfig;
import com.peltenor.nsrservicecenter.net.XanResultExtractor;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.account.model2.AccountModel;
import com.peltenor.nsrservicecenter.mvp.profile.UserInfoView;
import com.peltenor.nsrservicecenter.request.ResultCallback;
import com.peltenor.nsrservicecenter.request.ResultSubscriber;
import com.peltenor.nsrservicecenter.util.UrlEncryptor;
import com.peltenor.nsrservicecenter.util.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordPresenter extends BasePresenter<UserInfoView> {
    /**
     * Built once in the constructor and reused for every request this presenter sends.
     */
    AccountModel accountModel;

    public PasswordPresenter(UserInfoView view) {
        super();
        // The view is attached here, so verifyPassword can read from it as soon as the presenter
        // exists.
        attachView(view);
        accountModel=new AccountModel();
    }

    /**
     * 验证原始密码接口
     */
    public void verifyPassword(){
        view.startLoading();
        UserBean user = view.getUserBean();
        JSONObject jsonObject=new JSONObject();
        try {
            // isVerifyPassword is sent inside the login JSON. username and password come from
            // view.getUserBean(), which must not be null.
            jsonObject.put("isVerifyPassword",true);
            jsonObject.put("username",user.getUserName());
            jsonObject.put("password",user.getPassWord());
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with whichever
            // fields were put before the failure.
            e.printStackTrace();
        }
        String code = UrlEncryptor.encrypt(jsonObject.toString(), ApiConfig.secretKey);
        // Uses the same argument layout as registration: the app key, a timestamp, the secret key
        // encrypted with itself, and the encrypted JSON.
        addSubscription(accountModel.login(
                ApiConfig.appKey,
                TimeUtils.getTimestamp(),
                UrlEncryptor.encrypt(ApiConfig.secretKey,ApiConfig.secretKey),
                code).map(new XanResultExtractor<UserBean>()), new ResultSubscriber<UserBean>(new ResultCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean result) {
                // Only the returned UserBean is passed on here. The loading indicator is cleared
                // in onComplete.
                view.setUser(result);
            }

            @Override
            public void onError(int code, String msg) {
                // The indicator is stopped both here and in onComplete, so it is cleared whichever
                // of the two ends the request.
                view.stopLoading();
                view.showMessage(msg);
            }

            @Override
            public void onComplete() {
                view.stopLoading();
            }
        }));
    }


}
