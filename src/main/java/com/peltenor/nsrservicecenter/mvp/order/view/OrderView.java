/*
 * Callbacks the order presenter calls on the main thread: the filtered app list, detail or package
 * data, or a message. The loading calls come from IBaseView.
 */
package com.peltenor.nsrservicecenter.mvp.order.view;

import com.peltenor.nsrservicecenter.base.IBaseView;
import com.peltenor.nsrservicecenter.entity.OrderdetailBean;
import com.peltenor.nsrservicecenter.entity.TcBean;
import com.peltenor.nsrservicecenter.entity.YyBean;

import java.util.List;

//前端界面接口，用于回调显示请求到的数据
public interface OrderView extends IBaseView {
    void showAppList(List<YyBean> datalist);

    void showMessage(String msg);

    void showOrderDetail(OrderdetailBean detailBean);

    void showTcDetail(TcBean tcBean);
}
