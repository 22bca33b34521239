package com.peltenor.nsrservicecenter.mvp.home.view;

import com.peltenor.nsrservicecenter.base.IBaseView;
import com.peltenor.nsrservicecenter.entity.AllAddressBean;

import java.util.List;

/**
 * Screen contract for addresses. The presenter reads the user uid and the address's id, name,
 * address and mobile number here and pushes results back.
 */
public interface AddressView extends IBaseView{
    String getMobile();

    String getAddress();

    String getName();

    String getAddressId();

    void showAddressList(List<AllAddressBean> list);

    void showError(String msg);

    void showSuccess(String msg);

    String getUserUid();

    void showFailure(String msg);

    void showToast(String toast);
}
