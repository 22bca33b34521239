/*
 * Click listener built through create() for one UserFrgment; each tap on its view calls that
 * fragment's onAboutUsClick with the tapped view and adds no other logic.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

final class UserAboutUsClick implements View.OnClickListener {
    private final UserFrgment fragment;

    private UserAboutUsClick(UserFrgment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(UserFrgment fragment) {
        return new UserAboutUsClick(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onAboutUsClick(view);
    }
}
