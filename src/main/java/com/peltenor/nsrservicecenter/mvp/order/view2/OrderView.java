package com.peltenor.nsrservicecenter.mvp.order.view2;

import com.peltenor.nsrservicecenter.base.IBaseView;
import com.peltenor.nsrservicecenter.entity.OrderBean;

import java.util.List;

/**
 * View for orders. getUserId and getCompanyId become uid and qid in the request.
 */
public interface OrderView extends IBaseView{
void showOrders(List<OrderBean> orders);

    String getUserId();

    String getCompanyId();

}
