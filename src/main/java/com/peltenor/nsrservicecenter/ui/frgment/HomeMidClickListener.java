/*
 * Forwards each click and its view to openCjQuestion on the HomeFrgment given to create, the only
 * way to build one since the constructor is private.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

 final class HomeMidClickListener implements View.OnClickListener {

    private final HomeFrgment frgment;

    private HomeMidClickListener(HomeFrgment frgment){
        this.frgment=frgment;

    }

    public static View.OnClickListener create(HomeFrgment frgment){
        return new HomeMidClickListener(frgment);
    }

    @Override
    public void onClick(View v) {
        this.frgment.openCjQuestion(v);
    }
}
