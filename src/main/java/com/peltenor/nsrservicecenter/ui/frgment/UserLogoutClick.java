/*
 * Click listener built through create() for one UserFrgment; each tap on its view calls that
 * fragment's onLogoutClick with the tapped view and adds no other logic.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

final class UserLogoutClick implements View.OnClickListener {
    private final UserFrgment fragment;

    private UserLogoutClick(UserFrgment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(UserFrgment fragment) {
        return new UserLogoutClick(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onLogoutClick(view);
    }
}
