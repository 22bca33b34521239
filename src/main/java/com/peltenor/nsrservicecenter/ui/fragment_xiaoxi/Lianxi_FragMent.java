/*
 * Supplies the fragment_kf_four layout id to BaseFragment and adds no view setup or listeners of
 * its own.
 */
package com.peltenor.nsrservicecenter.ui.fragment_xiaoxi;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.base.BaseFragment;

public class Lianxi_FragMent extends BaseFragment {

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_kf_four;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setListener() {
    }

}
