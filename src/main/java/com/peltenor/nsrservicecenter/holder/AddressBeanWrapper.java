/*
 * Wraps one AllAddressBean, given at construction, and returns it unchanged from getAddressBean.
 */
package com.peltenor.nsrservicecenter.holder;

import com.peltenor.nsrservicecenter.entity.AllAddressBean;

public class AddressBeanWrapper {
    private AllAddressBean addressBean;

    public AddressBeanWrapper(AllAddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public AllAddressBean getAddressBean() {
        return addressBean;
    }
}
