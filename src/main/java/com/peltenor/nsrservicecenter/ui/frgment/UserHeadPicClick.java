package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

final /* synthetic */ class UserHeadPicClick implements View.OnClickListener {
    private final UserFrgment fragment;

    private UserHeadPicClick(UserFrgment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener lambdaFactory$(UserFrgment fragment) {
        return new UserHeadPicClick(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onHeadPicClick(view);
    }
}
