/*
 * Click listener built through create() for one HomeFrgment; each tap on its view calls that
 * fragment's openWdZl with the tapped view and adds no other logic.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

final class HomeWdZlClick implements View.OnClickListener {
    private final HomeFrgment fragment;

    private HomeWdZlClick(HomeFrgment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HomeFrgment fragment) {
        return new HomeWdZlClick(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.openWdZl(view);
    }
}
