/*
 * Shows a prepared list of views as ViewPager pages. The key object for each page is the view
 * itself, so isViewFromObject compares by identity.
 */
package com.peltenor.nsrservicecenter.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views != null? views.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    /**
     * The view is added at child index 0 and returned as its own key. destroyItem removes
     * views.get(position), not the object it is given, so the list must keep its order while
     * paging.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(views.get(position),0);
        return views.get(position);
    }
}
