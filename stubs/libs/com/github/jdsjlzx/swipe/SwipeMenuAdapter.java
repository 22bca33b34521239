// Stand-in for LRecyclerView's SwipeMenuAdapter: wraps each row's content with the right swipe menu the creator builds.
package com.github.jdsjlzx.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnSwipeMenuItemClickListener;
import com.github.jdsjlzx.interfaces.SwipeMenuCreator;

import java.util.List;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private SwipeMenuCreator mSwipeMenuCreator;
    OnSwipeMenuItemClickListener mSwipeMenuItemClickListener;

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mSwipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        mSwipeMenuItemClickListener = listener;
    }

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = onCreateContentView(parent, viewType);
        if (mSwipeMenuCreator != null) {
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            // Only the right menu is shown by the stand-in.
            mSwipeMenuCreator.onCreateMenu(left, right, viewType);
            if (!right.mItems.isEmpty()) {
                content = new SwipeMenuLayout(content, right, this);
            }
        }
        return onCompatCreateViewHolder(content, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // 复用的行先收起菜单
        holder.itemView.scrollTo(0, 0);
        super.onBindViewHolder(holder, position, payloads);
    }
}
