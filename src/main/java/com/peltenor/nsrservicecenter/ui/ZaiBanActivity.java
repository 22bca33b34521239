/*
 * Shows a screen whose toolbar is titled 在办事项. It creates a ServiceDetailPresenter but makes no
 * request and registers no listeners. The view's startLoading and stopLoading map onto
 * LoadingUtil's show and hide for whatever calls them.
 */
package com.peltenor.nsrservicecenter.ui;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.mvp.MvpActivity;
import com.peltenor.nsrservicecenter.mvp.servicelist.presenter.ServiceDetailPresenter;
import com.peltenor.nsrservicecenter.mvp.servicelist.view.ServiceDetailView;
import com.peltenor.nsrservicecenter.util.LoadingUtil;

public class ZaiBanActivity extends MvpActivity<ServiceDetailPresenter> implements ServiceDetailView {

    @Override
    protected ServiceDetailPresenter createPresenter() {
        return new ServiceDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zai_ban;
    }

    @Override
    public void initViews() {
        initToolbar("在办事项", "");
    }

    @Override
    public void setListener() {

    }


    @Override
    public void startLoading() {
        LoadingUtil.showLoading(this);

    }

    @Override
    public void stopLoading() {
        LoadingUtil.hideLoading(this);
    }
}
