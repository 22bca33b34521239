/*
 * Runs the view lifecycle for every fragment subclass: it inflates the layout each time the view
 * is created and drops the view bindings when the view is destroyed, so bound fields hold views
 * only between onCreateView and onDestroyView.
 */
package com.peltenor.nsrservicecenter.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base for fragments, the counterpart of BaseActivity. Subclasses supply the layout id, view setup
 * and listeners, and onCreateView calls them in that order after binding the views.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int provideContentViewId();
    protected abstract void initView();
    protected abstract void setListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would add it twice.
        View view = inflater.inflate(provideContentViewId(), container, false);
        // Without this step, initView and setListener would find every annotated view field still
        // null.
        ButterKnife.bind(this, view);
        initView();
        setListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        ButterKnife.unbind(this);
    }
}
