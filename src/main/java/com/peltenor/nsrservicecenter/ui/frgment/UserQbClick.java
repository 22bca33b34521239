package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

final /* synthetic */ class UserQbClick implements View.OnClickListener {
    private final UserFrgment fragment;

    private UserQbClick(UserFrgment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener lambdaFactory$(UserFrgment fragment) {
        return new UserQbClick(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onQbClick(view);
    }
}
