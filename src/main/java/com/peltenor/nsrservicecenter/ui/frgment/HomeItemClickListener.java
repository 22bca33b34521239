/*
 * One shared, stateless instance from getInstance passes each recycler item click, with its view
 * and position, to the static HomeFrgment.onViewEvent, so no fragment reference is held.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class HomeItemClickListener implements BaseQuickAdapter.OnRecyclerViewItemClickListener{
    private static final HomeItemClickListener INSTANCE = new HomeItemClickListener();

    private HomeItemClickListener() {
    }

    public static BaseQuickAdapter.OnRecyclerViewItemClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onItemClick(View view, int position) {
        HomeFrgment.onViewEvent(view, position);

    }
}
