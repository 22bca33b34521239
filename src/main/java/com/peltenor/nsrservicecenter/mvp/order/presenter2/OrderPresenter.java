package com.peltenor.nsrservicecenter.mvp.order.presenter2;

import com.peltenor.nsrservicecenter.entity.OrderBean;
import com.peltenor.nsrservicecenter.http.ApiClient;
import com.peltenor.nsrservicecenter.http.XanResultFunc;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.order.model2.OrderModel;
import com.peltenor.nsrservicecenter.mvp.order.view2.OrderView;
import com.peltenor.nsrservicecenter.subscriber.ApiCallback;
import com.peltenor.nsrservicecenter.subscriber.ApiSubscriber;
import com.peltenor.nsrservicecenter.util.ActionConstants;
import com.peltenor.nsrservicecenter.util.CryptoUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads orders for the view's user id and order id.
 */
public class OrderPresenter extends BasePresenter<OrderView> {

    OrderModel orderModel;
public OrderPresenter(OrderView view){
    super();
    attachView(view);
    orderModel=new OrderModel();
}

    public void loadOrders(int page){
        // Only page 0 shows the loading indicator. The page number is not part of the request.
        if (page==0) {
            view.startLoading();
        }
        // uid and qid come from the view. A JSONException is only printed, and the request is
        // still sent.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("action", ActionConstants.GET_ORDERS);
            jsonObject.put("uid",view.getUserId());
            jsonObject.put("qid",view.getOrderId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = jsonObject.toString();
        String code = CryptoUtils.encrypt(s, ApiClient.ENCRYPT_KEY);
        addSubscription(orderModel.queryOrders(ApiClient.APP_KEY,code).map(
                new XanResultFunc<List<OrderBean>>()),new ApiSubscriber<List<OrderBean>>(new ApiCallback<List<OrderBean>>() {
            @Override
            public void onSuccess(List<OrderBean> result) {
                view.showOrders(result);

            }

            @Override
            public void onError(int code, String msg) {
                view.stopLoading();
            }

            @Override
            public void onComplete() {
                view.stopLoading();
            }
        }));

    }
}
