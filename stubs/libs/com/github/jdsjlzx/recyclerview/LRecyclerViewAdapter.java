// Stand-in for LRecyclerView's LRecyclerViewAdapter: wraps an adapter below the refresh header and reports item clicks.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.Collections;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH_HEADER = 10000;
    final RecyclerView.Adapter mInnerAdapter;
    View mRefreshHeader;
    private OnItemClickListener mOnItemClickListener;

    public LRecyclerViewAdapter(Context context, RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // 内部适配器的变动转给外层，位置加上头部
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + headers(), count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headers(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headers(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Only the pull-to-refresh header is counted here, so positions shift by at most one; the
     * library's LRecyclerViewAdapter also counts header and footer views added with addHeaderView
     * and addFooterView, which this stub does not offer.
     */
    private int headers() {
        return mRefreshHeader != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return headers() + mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headers() ? TYPE_REFRESH_HEADER : mInnerAdapter.getItemViewType(position - headers());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            return new RecyclerView.ViewHolder(mRefreshHeader) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (position < headers()) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - headers(), payloads);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v ->
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition() - headers()));
            holder.itemView.setOnLongClickListener(v -> {
                mOnItemClickListener.onItemLongClick(v, holder.getAdapterPosition() - headers());
                return true;
            });
        }
    }
}
