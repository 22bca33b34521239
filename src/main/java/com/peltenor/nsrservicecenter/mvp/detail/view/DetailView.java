/*
 * Detail screen view that adds nothing to the base view contract.
 */
package com.peltenor.nsrservicecenter.mvp.detail.view;

import com.peltenor.nsrservicecenter.base.IBaseView;

public interface DetailView extends IBaseView {
}
