/*
 * Shows three values kept in shared preferences, under the keys Constants.userNsrsbh, userGsName
 * and userTelephone, in three text views. They are read once in initView, so within this class the
 * text does not change after that.
 */
package com.peltenor.nsrservicecenter.ui.fragment_vipinfo;

import android.widget.TextView;

import butterknife.Bind;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.base.BaseFragment;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;

/**
 * 信息管理
 */
public class GsInfoFragment extends BaseFragment {
    @Bind(R.id.tv_nsrsbh)
    TextView mTvNsrsbh;
    @Bind(R.id.tv_gs)
    TextView mTvGs;
    @Bind(R.id.tv_lxfs)
    TextView mTvLxfs;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_gs_info;
    }

    @Override
    public void initView() {
        // The default is an empty string, so a key that was never stored shows a blank field
        // instead of failing the String cast.
        mTvNsrsbh.setText((String) SharedPrefsUtil.getValue(getActivity(), Constants.userNsrsbh, ""));
        mTvGs.setText((String) SharedPrefsUtil.getValue(getActivity(), Constants.userGsName, ""));
        mTvLxfs.setText((String) SharedPrefsUtil.getValue(getActivity(), Constants.userTelephone, ""));
    }

    @Override
    public void setListener() {

    }
}
