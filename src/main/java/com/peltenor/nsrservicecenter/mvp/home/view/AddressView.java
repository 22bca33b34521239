package com.peltenor.nsrservicecenter.mvp.home.view;

import com.peltenor.nsrservicecenter.base.IBaseView;
import com.peltenor.nsrservicecenter.entity.AllAddressBean;

import java.util.List;

/**
 * Screen contract for address lookup. The presenter reads city, region, keyword, token and tax
 * number here and pushes results back.
 */
public interface AddressView extends IBaseView{
    String getCity();

    String getRegion();

    String getKeyword();

    String getToken();

    void showAddressList(List<AllAddressBean> list);

    void showError(String msg);

    void showSuccess(String msg);

    String getTaxNo();

    void showFailure(String msg);

    void showToast(String toast);
}
