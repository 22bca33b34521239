/*
 * Click handler for one address row. It captures the adapter, the row's AllAddressBean and its
 * view holder, then passes them with the clicked view to adapter.startEditActivity.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.nsrservicecenter.entity.AllAddressBean;

final class AddressItemClickListener implements View.OnClickListener {
  private final AddressActivity.AddressAdapter adapter;

  private final AllAddressBean bean;

  private final BaseViewHolder helper;

  private AddressItemClickListener(AddressActivity.AddressAdapter adapter, AllAddressBean bean,
      BaseViewHolder helper) {
    this.adapter = adapter;
    this.bean = bean;
    this.helper = helper;
  }

  @Override
  public void onClick(View view) {
    adapter.startEditActivity(bean, helper, view);
  }

  /**
   * create takes the bean before the holder, unlike the delete and default-address listeners, so
   * argument order matters at call sites.
   */
  public static View.OnClickListener create(AddressActivity.AddressAdapter adapter,
      AllAddressBean bean, BaseViewHolder helper) {
    return new AddressItemClickListener(adapter, bean, helper);
  }
}
