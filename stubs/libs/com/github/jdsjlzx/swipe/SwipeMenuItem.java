// Stand-in for LRecyclerView's SwipeMenuItem: one button of a swipe menu.
package com.github.jdsjlzx.swipe;

import android.content.Context;
import android.view.ViewGroup;

public class SwipeMenuItem {
    int mBackgroundColor;
    String mText;
    int mTextColor;
    int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    int mHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    /**
     * The context is ignored here; the library keeps it to resolve resource ids.
     */
    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        mText = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        mTextColor = textColor;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        mWidth = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        mHeight = height;
        return this;
    }
}
