/*
 * Click listener built through create() for one UserFrgment; each tap on its view calls that
 * fragment's onDzfClick with the tapped view and adds no other logic.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

final class UserDzfClick implements View.OnClickListener {
    private final UserFrgment fragment;

    private UserDzfClick(UserFrgment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(UserFrgment fragment) {
        return new UserDzfClick(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onDzfClick(view);
    }
}
