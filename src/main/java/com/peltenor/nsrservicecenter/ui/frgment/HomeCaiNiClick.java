/*
 * Click listener built through create() that holds one card adapter and one CaiNiBean; each tap on
 * its view calls the adapter's onItemClick with that same bean and the tapped view.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

import com.peltenor.nsrservicecenter.entity.CaiNiBean;

final class HomeCaiNiClick implements View.OnClickListener {
    private final HomeFrgment.CardAdapter adapter;
    private final CaiNiBean bean;

    private HomeCaiNiClick(HomeFrgment.CardAdapter adapter, CaiNiBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(HomeFrgment.CardAdapter adapter, CaiNiBean bean) {
        return new HomeCaiNiClick(adapter, bean);
    }

    @Override
    public void onClick(View view) {
        this.adapter.onItemClick(this.bean, view);
    }
}
