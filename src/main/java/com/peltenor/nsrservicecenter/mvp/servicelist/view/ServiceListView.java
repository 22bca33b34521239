/*
 * Service list screen view that declares nothing beyond the base view.
 */
package com.peltenor.nsrservicecenter.mvp.servicelist.view;

import com.peltenor.nsrservicecenter.base.IBaseView;

public interface ServiceListView extends IBaseView {
}
