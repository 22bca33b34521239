package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

final /* synthetic */ class HomeDialogClick implements View.OnClickListener {
    private final HomeFrgment fragment;

    private HomeDialogClick(HomeFrgment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener lambdaFactory$(HomeFrgment fragment) {
        return new HomeDialogClick(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.openDialog(view);
    }
}
