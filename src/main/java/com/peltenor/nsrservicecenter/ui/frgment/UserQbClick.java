/*
 * Click listener built through create() for one UserFrgment; each tap on its view calls that
 * fragment's onQbClick with the tapped view and adds no other logic.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

final class UserQbClick implements View.OnClickListener {
    private final UserFrgment fragment;

    private UserQbClick(UserFrgment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(UserFrgment fragment) {
        return new UserQbClick(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onQbClick(view);
    }
}
