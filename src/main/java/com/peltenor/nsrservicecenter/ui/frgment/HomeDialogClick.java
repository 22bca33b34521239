/*
 * Click listener built through create() for one HomeFrgment; each tap on its view calls that
 * fragment's openDialog with the tapped view and adds no other logic.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

final class HomeDialogClick implements View.OnClickListener {
    private final HomeFrgment fragment;

    private HomeDialogClick(HomeFrgment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFrgment fragment) {
        return new HomeDialogClick(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.openDialog(view);
    }
}
