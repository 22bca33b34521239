/*
 * Presenter for the service detail screen. The constructor attaches the view and creates a service
 * list model, and the class declares no other methods, so callers cannot reach the model.
 */
package com.peltenor.nsrservicecenter.mvp.servicelist.presenter;

import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.servicelist.model.ServiceListModel;
import com.peltenor.nsrservicecenter.mvp.servicelist.view.ServiceDetailView;

public class ServiceDetailPresenter extends BasePresenter<ServiceDetailView> {

    private ServiceListModel model;

    public ServiceDetailPresenter(ServiceDetailView serviceDetailView) {
        attachView(serviceDetailView);
        model = new ServiceListModel();
    }
}
