package com.peltenor.nsrservicecenter.mvp.account.presenter2;

import com.peltenor.nsrservicecenter.base.BaseResultXan;
import com.peltenor.nsrservicecenter.entity.CheckCodeBean;
import com.peltenor.nsrservicecenter.entity.UserBean;
import com.peltenor.nsrservicecenter.net.ApiConfig;
import com.peltenor.nsrservicecenter.net.ResultExtractor;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.account.model2.AccountModel;
import com.peltenor.nsrservicecenter.mvp.profile.UserProfileView;
import com.peltenor.nsrservicecenter.request.ResultCallback;
import com.peltenor.nsrservicecenter.request.ResultSubscriber;
import com.peltenor.nsrservicecenter.util.UrlEncryptor;
import com.peltenor.nsrservicecenter.util.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Check-code fetch and registration for UserProfileView. Results and errors are written back into
 * view fields rather than shown as dialogs.
 */
public class RegisterPresenter extends BasePresenter<UserProfileView> {
    AccountModel accountModel;


    public RegisterPresenter(UserProfileView view) {
        super();
        attachView(view);
        accountModel=new AccountModel();
    }

    /**
     * 获取验证码接口
     */
    public void fetchCheckCode() {
        view.startLoading();
        String tel = view.getUserName();
        // The second argument is always "01". The code goes to the phone; what the reply
        // carries as a code is written into the view's user-name field.
        addSubscription(accountModel.getCheckCode(tel,"01").map(new ResultExtractor<CheckCodeBean>()), new ResultSubscriber<>(new ResultCallback<CheckCodeBean>() {
            @Override
            public void onSuccess(CheckCodeBean result) {
                view.setUserName(result.getCode());
            }

            @Override
            public void onError(int code, String msg) {
                // Error text is shown through setPassword, after loading stops.
                view.stopLoading();
                view.setPassword(msg);
            }

            @Override
            public void onComplete() {
                view.stopLoading();
            }
        }));

    }
    /**
     * 注册帐号接口
     */
    public void registerAccount(){
        view.startLoading();
        // view.getUserBean() must not return null, because its fields are read directly.
        UserBean user = view.getUserBean();
        JSONObject jsonObject=new JSONObject();
        try {
            // The tax register number is always sent empty at registration.
            jsonObject.put("tax_register_no", "");
            jsonObject.put("telephone",user.getUserName());
            jsonObject.put("password",user.getPassWord());
            jsonObject.put("checkcode", view.getCheckCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String code = UrlEncryptor.encrypt(jsonObject.toString(), ApiConfig.secretKey);
        // The sign argument is ApiConfig.secretKey encrypted with itself, and the last argument
        // is the encrypted account JSON. There is no map step, so the callback receives the raw
        // BaseResultXan.
        addSubscription(accountModel.register(
                ApiConfig.appKey,
                TimeUtils.getTimestamp(),
                UrlEncryptor.encrypt(ApiConfig.secretKey,ApiConfig.secretKey),
                code), new ResultSubscriber<BaseResultXan<String>>(new ResultCallback<BaseResultXan<String>>() {
            @Override
            public void onSuccess(BaseResultXan<String> result) {
                // The server's message text is written into the phone field; a refusal, such as a
                // wrong check code, is only shown.
                if ("ok".equals(result.getStatus())) {
                    view.setPhone(result.getMessage());
                } else {
                    view.setAddress(result.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                view.stopLoading();
                view.setAddress(msg);
            }

            @Override
            public void onComplete() {
                view.stopLoading();
            }
        }));

    }


}
