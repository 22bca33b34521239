/*
 * Forwards a click on a row of the all-orders list to the adapter's openDetail, passing the order
 * captured when the listener was made and the clicked view.
 */
package com.peltenor.nsrservicecenter.ui.fragment_order;

import android.view.View;

import com.peltenor.nsrservicecenter.entity.OrderBean;

/**
 * 全部订单条目的点击监听
 */
final class AllOrderClickListener implements View.OnClickListener {
  private final AllOrderFrgment.AllOrderAdapter adapter;
  private final OrderBean order;

  private AllOrderClickListener(AllOrderFrgment.AllOrderAdapter adapter, OrderBean order) {
    this.adapter = adapter;
    this.order = order;
  }

  /**
   * Each call builds a new listener tied to one adapter and one order, so each row keeps its own
   * order.
   */
  public static View.OnClickListener createListener(AllOrderFrgment.AllOrderAdapter adapter, OrderBean order) {
    return new AllOrderClickListener(adapter, order);
  }

  @Override
  public void onClick(View view) {
    adapter.openDetail(order, view);
  }
}
