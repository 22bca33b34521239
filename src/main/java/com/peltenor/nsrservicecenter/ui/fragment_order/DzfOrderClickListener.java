/*
 * Forwards a click on a row of the pending-payment list to the adapter's openDetail, passing the
 * stored order and the clicked view.
 */
package com.peltenor.nsrservicecenter.ui.fragment_order;

import android.view.View;

import com.peltenor.nsrservicecenter.entity.OrderBean;

/**
 * 待支付订单条目的点击监听
 */
final class DzfOrderClickListener implements View.OnClickListener {
  private final DzfFrgment.DzfOrderAdapter adapter;
  private final OrderBean order;

  private DzfOrderClickListener(DzfFrgment.DzfOrderAdapter adapter, OrderBean order) {
    this.adapter = adapter;
    this.order = order;
  }

  /**
   * Each call builds a new listener tied to one adapter and one order, so each row keeps its own
   * order.
   */
  public static View.OnClickListener createListener(DzfFrgment.DzfOrderAdapter adapter, OrderBean order) {
    return new DzfOrderClickListener(adapter, order);
  }

  @Override
  public void onClick(View view) {
    adapter.openDetail(order, view);
  }
}
