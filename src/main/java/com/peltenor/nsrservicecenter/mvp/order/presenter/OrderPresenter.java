/*
 * Each load method shows loading, builds a JSON body with an action name, encrypts it with the
 * secret key, and subscribes to the matching model call mapped through XanResultExtractor. Results
 * reach the attached OrderView through ResultSubscriber on the main thread. Loading is hidden in
 * onError and onComplete, so the success path relies on completion to hide it.
 */
package com.peltenor.nsrservicecenter.mvp.order.presenter;

import com.peltenor.nsrservicecenter.net.ApiConfig;
import com.peltenor.nsrservicecenter.net.XanResultExtractor;
import com.peltenor.nsrservicecenter.entity.OrderdetailBean;
import com.peltenor.nsrservicecenter.entity.TcBean;
import com.peltenor.nsrservicecenter.entity.YyBean;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.order.model.OrderApiModel;
import com.peltenor.nsrservicecenter.mvp.order.view.OrderView;
import com.peltenor.nsrservicecenter.request.ResultCallback;
import com.peltenor.nsrservicecenter.request.ResultSubscriber;
import com.peltenor.nsrservicecenter.util.UrlEncryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPresenter extends BasePresenter<OrderView> {
    /**
     * Created once per presenter and shared by all three loads.
     */
    OrderApiModel apiModel;

    public OrderPresenter(OrderView orderView) {
        attachView(orderView);
        apiModel = new OrderApiModel();
    }

    public void loadAppList() {
        view.startLoading();
        JSONObject object = new JSONObject();
        try {
            // A literal key with a string value does not throw here; the catch only satisfies the
            // checked exception.
            object.put("action", "getAllAppList");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The plain JSON text, for example {"action":"getAllAppList"}, is encrypted and sent as
        // data next to the app key.
        String data = UrlEncryptor.encrypt(object.toString(), ApiConfig.secretKey);
        //在观察者里做网络请求，XanResultExtractor将网络请求的结果提取出来
        addSubscription(apiModel.getAppList(ApiConfig.appKey,data).map(new XanResultExtractor<List<YyBean>>()),
                //在订阅者里回调请求到的数据
                new ResultSubscriber(new ResultCallback<List<YyBean>>() {
                    @Override
                    public void onSuccess(List<YyBean> appList) {
                        List<YyBean> datalist = new ArrayList<>();
                        for (int i = 0; i < appList.size(); i++) {
                            // Only entries whose classify state is the string "1" are kept; for
                            // example, states "1", "0", "1" give a two-item list.
                            if (appList.get(i).getApp_classify_state().equals("1")) {
                                datalist.add(appList.get(i));
                            }
                        }
                        // The filtered list may be empty; it is passed to the view anyway.
                        view.showAppList(datalist);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        view.stopLoading();
                        // Code 10003 gets a fixed message instead of the server's text; every
                        // other code shows msg as given.
                        if (code==10003){
                            view.showMessage("操作方法名不存在");
                        }else {
                            view.showMessage(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.stopLoading();
                    }
                }));
    }

    public void loadOrderDetail(String id) {
        view.startLoading();
        JSONObject object = new JSONObject();
        try {
            object.put("action", "getDetailInfoById");
            // The id goes inside the encrypted body as a second key next to action, not as a
            // separate request parameter.
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = UrlEncryptor.encrypt(object.toString(), ApiConfig.secretKey);

        //在观察者里做网络请求，XanResultExtractor将网络请求的结果提取出来
        addSubscription(apiModel.getOrderDetail(ApiConfig.appKey, data).map(new XanResultExtractor<OrderdetailBean>()),
                //在订阅者里回调请求到的数据
                new ResultSubscriber(new ResultCallback<OrderdetailBean>() {
                    @Override
                    public void onSuccess(OrderdetailBean orderDetailBean) {
                        view.showOrderDetail(orderDetailBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        view.stopLoading();
                        // Unlike the list call, every error code shows the server's message
                        // directly.
                        view.showMessage(msg);
                    }

                    @Override
                    public void onComplete() {
                        view.stopLoading();
                    }
                }));
    }


    public void loadTcDetail(String id) {
        view.startLoading();
        JSONObject object = new JSONObject();
        try {
            // This uses the same action name and body shape as loadOrderDetail; only the model
            // endpoint differs.
            object.put("action", "getDetailInfoById");
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = UrlEncryptor.encrypt(object.toString(), ApiConfig.secretKey);

        //在观察者里做网络请求，XanResultExtractor将网络请求的结果提取出来
        addSubscription(apiModel.getTcDetail(ApiConfig.appKey, data).map(new XanResultExtractor<TcBean>()),
                //在订阅者里回调请求到的数据
                new ResultSubscriber(new ResultCallback<TcBean>() {
                    @Override
                    public void onSuccess(TcBean tcBean) {
                        view.showTcDetail(tcBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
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
