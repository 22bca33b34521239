package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

final /* synthetic */ class UserVipInfoClick implements View.OnClickListener {
    private final UserFrgment fragment;

    private UserVipInfoClick(UserFrgment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener lambdaFactory$(UserFrgment fragment) {
        return new UserVipInfoClick(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onVipInfoClick(view);
    }
}
