/*
 * Binds five views from the layout onto the fragment's fields when bound to a source, and clears
 * those same fields on unbind. ButterKnife's findRequiredView throws when an id is missing, and
 * castView converts each view to its field's declared type.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.view.View;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class MessageFrgment$$ViewBinder<T extends MessageFrgment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup: each id is looked up and then cast, and the
        // quoted field name is used in the error text.
        View view;
        view = finder.findRequiredView(source, R.id.rv_mess, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv_mess, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.spin_kit, "field 'mSpinKit'");
        target.mSpinKit = finder.castView(view, R.id.spin_kit, "field 'mSpinKit'");
        view = finder.findRequiredView(source, R.id.fl_wait, "field 'mFlWait'");
        target.mFlWait = finder.castView(view, R.id.fl_wait, "field 'mFlWait'");
        view = finder.findRequiredView(source, R.id.rl_def, "field 'mRelativeLayout'");
        target.mRelativeLayout = finder.castView(view, R.id.rl_def, "field 'mRelativeLayout'");
        view = finder.findRequiredView(source, R.id.btn_go, "field 'btn_go'");
        target.btn_go = finder.castView(view, R.id.btn_go, "field 'btn_go'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the old views once unbound.
        target.mRecyclerView = null;
        target.mSpinKit = null;
        target.mFlWait = null;
        target.mRelativeLayout = null;
        target.btn_go = null;
    }
}
