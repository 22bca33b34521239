/*
 * Passes the service list and tc data list from its model to callers unchanged. The constructor
 * attaches the view and creates the model, so both getters can be called right after construction,
 * and each call gets a new list.
 */
package com.peltenor.nsrservicecenter.mvp.servicelist.presenter;

import com.peltenor.nsrservicecenter.entity.CaiNiBean;
import com.peltenor.nsrservicecenter.entity.TcData;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.servicelist.model.ServiceListModel;
import com.peltenor.nsrservicecenter.mvp.servicelist.view.ServiceListView;

import java.util.List;

public class ServiceListPresenter extends BasePresenter<ServiceListView> {

    private ServiceListModel model;

    public ServiceListPresenter(ServiceListView serviceListView) {
        attachView(serviceListView);
        model = new ServiceListModel();
    }

    public List<CaiNiBean> getServiceList() {
        return model.getServiceList();
    }

    public List<TcData> getTcDataList() {
        return model.getTcDataList();
    }
}
