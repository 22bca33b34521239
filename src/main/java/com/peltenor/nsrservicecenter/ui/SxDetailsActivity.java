/*
 * Detail screen built on MvpActivity. Its presenter is a ServiceDetailPresenter created with this
 * activity as its view. The layout comes from getLayoutId, and the view callbacks startLoading and
 * stopLoading show and hide the loading dialog through LoadingUtil.
 */
package com.peltenor.nsrservicecenter.ui;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.MvpActivity;
import com.peltenor.nsrservicecenter.mvp.servicelist.presenter.ServiceDetailPresenter;
import com.peltenor.nsrservicecenter.mvp.servicelist.view.ServiceDetailView;
import com.peltenor.nsrservicecenter.util.LoadingUtil;

public class SxDetailsActivity extends MvpActivity implements ServiceDetailView{

    @Override
    protected BasePresenter createPresenter() {
        return createServiceDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sx_details;
    }

    @Override
    public void initViews() {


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

    /**
     * Returns the concrete presenter type, which createPresenter passes on as a BasePresenter.
     */
    protected ServiceDetailPresenter createServiceDetailPresenter() {
        return new ServiceDetailPresenter(this);
    }
}
