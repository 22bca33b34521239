// Stand-in for LRecyclerView's LRecyclerView: a RecyclerView with pull-to-refresh, scroll callbacks and swipe menus.
package com.github.jdsjlzx.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.github.jdsjlzx.interfaces.OnSwipeMenuItemClickListener;
import com.github.jdsjlzx.interfaces.SwipeMenuCreator;
import com.github.jdsjlzx.swipe.SwipeMenuAdapter;

public class LRecyclerView extends RecyclerView {
    private final LinearLayout mHeader;
    private final ImageView mArrow;
    private final ProgressBar mProgress;
    private final int mRefreshHeight;
    private ValueAnimator mHeaderAnimator;
    private boolean mPullRefreshEnabled = true, mRefreshing;
    private float mLastY = -1;
    private int mDistanceX, mDistanceY;
    private LScrollListener mLScrollListener;
    private SwipeMenuCreator mSwipeMenuCreator;
    private OnSwipeMenuItemClickListener mSwipeMenuItemClickListener;

    public interface LScrollListener {
        void onRefresh();

        void onScrollUp();

        void onScrollDown();

        void onBottom();

        void onScrolled(int distanceX, int distanceY);
    }

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        // 下拉刷新头：箭头与进度圈，高度随手指变化
        mHeader = new LinearLayout(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mArrow = new ImageView(context);
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        mHeader.addView(mArrow);
        mHeader.addView(mProgress);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    // The stand-in has one spinner; the style number is not used.
    public void setRefreshProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        mArrow.setImageResource(resId);
    }

    public void setLScrollListener(LScrollListener listener) {
        mLScrollListener = listener;
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mSwipeMenuCreator = creator;
        bindSwipeMenu();
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        mSwipeMenuItemClickListener = listener;
        bindSwipeMenu();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) adapter).mRefreshHeader = mHeader;
        }
        super.setAdapter(adapter);
        bindSwipeMenu();
    }

    private void bindSwipeMenu() {
        Adapter adapter = getAdapter();
        if (adapter instanceof LRecyclerViewAdapter) {
            adapter = ((LRecyclerViewAdapter) adapter).mInnerAdapter;
        }
        if (adapter instanceof SwipeMenuAdapter) {
            ((SwipeMenuAdapter) adapter).setSwipeMenuCreator(mSwipeMenuCreator);
            ((SwipeMenuAdapter) adapter).setSwipeMenuItemClickListener(mSwipeMenuItemClickListener);
        }
    }

    public void refreshComplete() {
        mRefreshing = false;
        mProgress.setVisibility(GONE);
        mArrow.setVisibility(VISIBLE);
        animateHeaderTo(0);
    }

    private void setHeaderHeight(int height) {
        mHeader.getLayoutParams().height = Math.max(0, height);
        mHeader.requestLayout();
        mArrow.setRotation(height >= mRefreshHeight ? 180 : 0);
    }

    private void animateHeaderTo(int height) {
        if (mHeaderAnimator != null) {
            mHeaderAnimator.cancel();
        }
        mHeaderAnimator = ValueAnimator.ofInt(mHeader.getLayoutParams().height, height);
        mHeaderAnimator.addUpdateListener(a -> setHeaderHeight((Integer) a.getAnimatedValue()));
        mHeaderAnimator.setDuration(300).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        int height = mHeader.getLayoutParams().height;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                // 在顶部下拉时拉出刷新头
                if (mPullRefreshEnabled && !mRefreshing && mHeader.getParent() != null && mHeader.getTop() >= 0
                        && (height > 0 || dy > 0)) {
                    if (mHeaderAnimator != null) {
                        mHeaderAnimator.cancel();
                    }
                    setHeaderHeight(height + (int) (dy / 2));
                    return true;
                }
                break;
            default:
                mLastY = -1;
                if (mPullRefreshEnabled && !mRefreshing && height > 0) {
                    if (height >= mRefreshHeight) {
                        mRefreshing = true;
                        mArrow.setVisibility(GONE);
                        mProgress.setVisibility(VISIBLE);
                        animateHeaderTo(mRefreshHeight);
                        if (mLScrollListener != null) {
                            mLScrollListener.onRefresh();
                        }
                    } else {
                        animateHeaderTo(0);
                    }
                }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mLScrollListener == null) {
            return;
        }
        mDistanceX += dx;
        mDistanceY += dy;
        if (dy > 0) {
            mLScrollListener.onScrollUp();
        } else if (dy < 0) {
            mLScrollListener.onScrollDown();
        }
        mLScrollListener.onScrolled(mDistanceX, mDistanceY);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && mLScrollListener != null && !canScrollVertically(1)) {
            mLScrollListener.onBottom();
        }
    }
}
