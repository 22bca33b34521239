/*
 * Builds its own child tree in the constructor: a vertical LinearLayout whose first child is a
 * FrameLayout for header and zoom view, with content views added below it. Stretching works only
 * after setHeaderLayoutParams has given a positive height, and scrolling shifts the header when
 * parallax is on.
 */
package com.peltenor.nsrservicecenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scroll view with a header over a zoom view, followed by the content. Pulling down at the top
 * stretches the header, which grows the zoom view; it springs back on release.
 */
public class PullToZoomScrollViewEx extends ScrollView {
    private LinearLayout rootContainer;
    private FrameLayout headerContainer;
    private View headerView;
    private int headerHeight;
    private boolean parallax = true;
    /**
     * -1 means no pull in progress; set on the first move seen at the top and reset on release or
     * cancel.
     */
    private float startY = -1;

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootContainer = new LinearLayout(context);
        rootContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new FrameLayout(context);
        rootContainer.addView(headerContainer);
        // A ScrollView holds a single child, so every later view goes into rootContainer, never
        // here.
        addView(rootContainer);
    }

    public ScrollView getPullRootView() {
        return this;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        headerContainer.addView(headerView);
    }

    /**
     * The zoom view lies under the header and fills it.
     */
    public void setZoomView(View zoomView) {
        // Index 0 puts the zoom view beneath the header whichever of the two is set first.
        headerContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollContentView(View contentView) {
        rootContainer.addView(contentView);
    }

    public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
        headerContainer.setLayoutParams(params);
        // The rest height that pulls add to and release returns to; a non-positive value such as
        // MATCH_PARENT or WRAP_CONTENT keeps stretching off.
        headerHeight = params.height;
    }

    public void setParallax(boolean parallax) {
        this.parallax = parallax;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        params.height = height;
        headerContainer.setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (headerHeight > 0) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Only moves made while scrolled to the very top stretch the header.
                    if (getScrollY() == 0) {
                        if (startY < 0) {
                            startY = ev.getY();
                        }
                        // Halving gives the pull resistance: 201 px of drag adds 100 px of height.
                        int pull = (int) (ev.getY() - startY) / 2;
                        if (pull > 0) {
                            setHeaderHeight(headerHeight + pull);
                            // Consuming the event keeps ScrollView from scrolling at the same
                            // time.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startY = -1;
                    // Returns straight to the rest height, with no animation.
                    setHeaderHeight(headerHeight);
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // with parallax the header moves at half the scroll speed
        if (parallax) {
            // A negative scroll moves the contents down: at t = 100 the header shifts down 50 px,
            // so on screen it rises only 50 px.
            headerContainer.scrollTo(0, -t / 2);
        }
    }
}
