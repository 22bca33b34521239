package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

import com.peltenor.nsrservicecenter.entity.YyBean;

/**
 * Binds one ClassificationBean to a click and passes it, with the clicked view, to the adapter's
 * onItemClick.
 */
final class ClassificationClickListener implements View.OnClickListener {
    private final GongjuFrgment.CategoryAdapter.ClassificationAdapter frgment;
    private final YyBean.ClassificationBean bean;

    private ClassificationClickListener(GongjuFrgment.CategoryAdapter.ClassificationAdapter frgment, YyBean.ClassificationBean bean) {
        this.frgment = frgment;
        this.bean = bean;
    }

    public static View.OnClickListener create(GongjuFrgment.CategoryAdapter.ClassificationAdapter frgment, YyBean.ClassificationBean bean) {
        return new ClassificationClickListener(frgment, bean);
    }

    @Override
    public void onClick(View v) {
        this.frgment.onItemClick(this.bean, v);
    }
}
