/*
 * Loads a user's orders for an OrderView. loadOrders puts the list action, the user id and the
 * company id into JSON, encrypts it with ApiConfig.secretKey, and sends it through
 * OrderModel.queryOrders. It hands the extracted list to view.showOrders. Errors only stop the
 * loading indicator, and no message is shown.
 */
package com.peltenor.nsrservicecenter.mvp.order.presenter2;

import com.peltenor.nsrservicecenter.entity.OrderBean;
import com.peltenor.nsrservicecenter.net.ApiConfig;
import com.peltenor.nsrservicecenter.net.XanResultExtractor;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.order.model2.OrderModel;
import com.peltenor.nsrservicecenter.mvp.order.view2.OrderView;
import com.peltenor.nsrservicecenter.request.ResultCallback;
import com.peltenor.nsrservicecenter.request.ResultSubscriber;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.UrlEncryptor;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPresenter extends BasePresenter<OrderView> {

    OrderModel orderModel;
public OrderPresenter(OrderView view){
    super();
    attachView(view);
    orderModel=new OrderModel();
}

    public void loadOrders(int page){
        // Only page 0 shows the loading indicator. The page value is not placed in the request, so
        // it does not change what is asked for.
        if (page==0) {
            view.startLoading();
        }
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("action", Constants.orderListMethod);
            jsonObject.put("uid",view.getUserId());
            jsonObject.put("qid",view.getCompanyId());
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with the fields added
            // before the failure.
            e.printStackTrace();
        }
        String code = UrlEncryptor.encrypt(jsonObject.toString(), ApiConfig.secretKey);
        addSubscription(orderModel.queryOrders(ApiConfig.appKey,code).map(
                new XanResultExtractor<List<OrderBean>>()),new ResultSubscriber<List<OrderBean>>(new ResultCallback<List<OrderBean>>() {
            @Override
            public void onSuccess(List<OrderBean> result) {
                view.showOrders(result);

            }

            @Override
            public void onError(int code, String msg) {
                // No error text reaches the view, and the user only sees loading end.
                view.stopLoading();
            }

            @Override
            public void onComplete() {
                view.stopLoading();
            }
        }));

    }
}
