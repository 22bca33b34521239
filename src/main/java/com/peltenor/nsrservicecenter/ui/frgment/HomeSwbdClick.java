/*
 * Click listener built through create() for one HomeFrgment; each tap on its view calls that
 * fragment's openSwbd with the tapped view and adds no other logic.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

final class HomeSwbdClick implements View.OnClickListener {
    private final HomeFrgment fragment;

    private HomeSwbdClick(HomeFrgment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFrgment fragment) {
        return new HomeSwbdClick(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.openSwbd(view);
    }
}
