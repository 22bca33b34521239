package com.peltenor.nsrservicecenter.mvp.home.view;

import com.peltenor.nsrservicecenter.base.IBaseView;
import com.peltenor.nsrservicecenter.entity.CardBean;
import com.peltenor.nsrservicecenter.entity.FpBean;
import com.peltenor.nsrservicecenter.entity.OrderBean;

import java.util.List;

/**
 * Screen contract for cards, orders and invoices. The presenter reads the user id and company id
 * from it.
 */
public interface CardInvoiceView extends IBaseView{
    void showCards(List<CardBean> cards);

    String getUserUid();

    String getCompanyId();

    void showOrders(List<OrderBean> orders);

    void showInvoices(List<FpBean> invoices);

    void showToast(String toast);
}
