/*
 * Click listener built through create() for one UserFrgment; each tap on its view calls that
 * fragment's onVersionClick with the tapped view and adds no other logic.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

final class UserVersionClick implements View.OnClickListener {
    private final UserFrgment fragment;

    private UserVersionClick(UserFrgment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(UserFrgment fragment) {
        return new UserVersionClick(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onVersionClick(view);
    }
}
