/*
 * Holds one AllAddressBean, set at construction; nothing in the class reads it back.
 */
package com.peltenor.nsrservicecenter.holder;

import com.peltenor.nsrservicecenter.entity.AllAddressBean;

public class AddressBeanHolder {
    private AllAddressBean addressBean;

    public AddressBeanHolder(AllAddressBean addressBean) {
        this.addressBean = addressBean;
    }
}
