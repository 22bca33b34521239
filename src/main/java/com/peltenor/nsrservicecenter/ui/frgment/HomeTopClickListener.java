/*
 * Forwards each click and its view to openKeFu on the HomeFrgment given to create, the only way to
 * build one since the constructor is private.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

 final class HomeTopClickListener implements View.OnClickListener {

    private final HomeFrgment frgment;

    private HomeTopClickListener(HomeFrgment frgment){
        this.frgment=frgment;

    }

    public static View.OnClickListener create(HomeFrgment frgment){
        return new HomeTopClickListener(frgment);
    }

    @Override
    public void onClick(View v) {
        this.frgment.openKeFu(v);
    }
}
