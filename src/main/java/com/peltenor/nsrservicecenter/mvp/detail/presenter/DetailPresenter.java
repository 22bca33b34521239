/*
 * Presenter for the detail screen that only stores its view, setting the field directly instead of
 * calling attachView.
 */
package com.peltenor.nsrservicecenter.mvp.detail.presenter;

import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.detail.view.DetailView;

public class DetailPresenter extends BasePresenter<DetailView>{

    public DetailPresenter(DetailView view){
        this.view = view;
    }
}
