/*
 * Supplies only the layout activity_vone through provideContentViewId; initView and setListener
 * are empty, so nothing is bound or listened to.
 */
package com.peltenor.nsrservicecenter.ui.fragment_vipinfo;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.base.BaseFragment;

public class VOneFragment extends BaseFragment{

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_vone;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }
}
