/*
 * Click handler for one address row. It captures the adapter, the row's view holder and its
 * AllAddressBean when created, then passes all three plus the clicked view to
 * adapter.setDefaultAddress.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.nsrservicecenter.entity.AllAddressBean;

final class AddressEditClickListener implements View.OnClickListener {
  private final AddressActivity.AddressAdapter adapter;

  private final BaseViewHolder helper;

  private final AllAddressBean bean;

  private AddressEditClickListener(AddressActivity.AddressAdapter adapter, BaseViewHolder helper,
      AllAddressBean bean) {
    this.adapter = adapter;
    this.helper = helper;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    adapter.setDefaultAddress(helper, bean, view);
  }

  /**
   * Each call builds a new listener, so every row keeps its own holder and bean.
   */
  public static View.OnClickListener create(AddressActivity.AddressAdapter adapter, BaseViewHolder helper,
      AllAddressBean bean) {
    return new AddressEditClickListener(adapter, helper, bean);
  }
}
