/*
 * Built only through create, since the constructor is private; the adapter and bean sit in final
 * fields, so each click reports the bean the listener was made with.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

import com.peltenor.nsrservicecenter.entity.YyBean;

/**
 * Binds one ClassificationBean to a click and passes it, with the clicked view, to the adapter's
 * onItemClick.
 */
final class ClassificationClickListener implements View.OnClickListener {
    private final GongjuFrgment.CategoryAdapter.ClassificationAdapter adapter;
    private final YyBean.ClassificationBean bean;

    private ClassificationClickListener(GongjuFrgment.CategoryAdapter.ClassificationAdapter adapter, YyBean.ClassificationBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(GongjuFrgment.CategoryAdapter.ClassificationAdapter adapter, YyBean.ClassificationBean bean) {
        return new ClassificationClickListener(adapter, bean);
    }

    @Override
    public void onClick(View v) {
        // The bean and adapter given to create reach onItemClick unchanged, whatever their values.
        this.adapter.onItemClick(this.bean, v);
    }
}
