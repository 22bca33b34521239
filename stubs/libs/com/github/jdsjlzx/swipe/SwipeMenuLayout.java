// Stand-in for LRecyclerView's SwipeMenuLayout: a row whose right menu is revealed by dragging it left.
package com.github.jdsjlzx.swipe;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.Closeable;

class SwipeMenuLayout extends ViewGroup implements Closeable {
    private static final int RIGHT_DIRECTION = -1;
    private final View mContent;
    private final LinearLayout mMenu;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private int mDownScroll;
    private boolean mDragging, mCloseOnUp;

    SwipeMenuLayout(View content, SwipeMenu menu, final SwipeMenuAdapter adapter) {
        super(content.getContext());
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mContent = content;
        addView(content, content.getLayoutParams() != null ? content.getLayoutParams()
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMenu = new LinearLayout(getContext());
        mMenu.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < menu.mItems.size(); i++) {
            SwipeMenuItem item = menu.mItems.get(i);
            // Buttons show only text and colours here. The library's menu items can also carry an
            // image and a text size.
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setBackgroundColor(item.mBackgroundColor);
            button.setText(item.mText);
            button.setTextColor(item.mTextColor);
            final int menuPosition = i;
            button.setOnClickListener(v -> {
                RecyclerView parent = (RecyclerView) getParent();
                if (adapter.mSwipeMenuItemClickListener != null && parent != null) {
                    // 外层适配器的头部在前，换算成本适配器的位置
                    int position = parent.getChildAdapterPosition(this)
                            - (parent.getAdapter().getItemCount() - adapter.getItemCount());
                    adapter.mSwipeMenuItemClickListener.onItemClick(this, position, menuPosition, RIGHT_DIRECTION);
                }
            });
            mMenu.addView(button, new LinearLayout.LayoutParams(item.mWidth, item.mHeight));
        }
        addView(mMenu);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
        int height = mContent.getMeasuredHeight();
        setMeasuredDimension(resolveSize(mContent.getMeasuredWidth(), widthMeasureSpec), height);
        mMenu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mContent.layout(0, 0, r - l, b - t);
        mMenu.layout(r - l, 0, r - l + mMenu.getMeasuredWidth(), b - t);
    }

    @Override
    public void smoothCloseMenu() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        ObjectAnimator.ofInt(this, "scrollX", getScrollX(), x).setDuration(200).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
            mDownScroll = getScrollX();
            mDragging = false;
            // 菜单打开时点内容区只收起菜单
            mCloseOnUp = getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            return mCloseOnUp;
        }
        return drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (drag(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        if (mCloseOnUp) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                smoothCloseMenu();
            }
            return true;
        }
        super.onTouchEvent(ev);
        return true;
    }

    private boolean drag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getRawY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    scrollTo(Math.max(0, Math.min(mMenu.getWidth(), mDownScroll - (int) dx)), 0);
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                smoothScrollTo(getScrollX() > mMenu.getWidth() / 2 ? mMenu.getWidth() : 0);
                return true;
            default:
                return false;
        }
    }
}
