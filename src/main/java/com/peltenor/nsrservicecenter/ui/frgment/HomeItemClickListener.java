package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

import com.chad.library.a.a.a_2;

/**
 * Stateless singleton. Every item click goes to the static HomeFrgment.onViewEvent.
 */
final class HomeItemClickListener implements a_2.a{
    private static final HomeItemClickListener INSTANCE = new HomeItemClickListener();

    private HomeItemClickListener() {
    }

    public static a_2.a getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(View view, int i) {
        HomeFrgment.onViewEvent(view, i);

    }
}
