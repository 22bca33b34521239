/*
 * Supplies only the layout activity_vother through provideContentViewId; initView and setListener
 * are empty, so nothing is bound or listened to.
 */
package com.peltenor.nsrservicecenter.ui.fragment_vipinfo;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.base.BaseFragment;

public class VOtherFragment extends BaseFragment {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_vother;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }
}
