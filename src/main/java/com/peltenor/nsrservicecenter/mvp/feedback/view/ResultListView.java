/*
 * View for the result list screen. showResults receives the fetched entries and showError receives
 * the failure message.
 */
package com.peltenor.nsrservicecenter.mvp.feedback.view;

import com.peltenor.nsrservicecenter.base.IBaseView;
import com.peltenor.nsrservicecenter.entity.WdData;

import java.util.List;

public interface ResultListView extends IBaseView {
    void showResults(List<WdData.ResultBean> data);
    void showError(String errorMsg);
}
