/*
 * Adapts win messages to as many as five row layouts, chosen from each message's read flag and
 * type string. Subclasses register a layout for each type, the library inflates it in
 * onCreateDefViewHolder, and convert passes the cast message to bindMessage.
 */
package com.peltenor.nsrservicecenter.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.nsrservicecenter.entity.WinMessage;

import java.util.List;

public abstract class WinMessageAdapter extends BaseQuickAdapter {
    private SparseArray<Integer> layoutIds;
    private List<WinMessage> messages;
    public WinMessageAdapter(Context context, List<WinMessage> messages) {
        super(messages);
        this.messages = messages;
    }

    // 按已读状态和消息类型区分条目类型
    @Override
    protected int getDefItemViewType(int position) {
        // Unread type "1" gives 1, read "1" gives 2, unread "2" gives 3, read "2" gives 4, and any
        // other type gives 5. For example, a read message of type "2" fails the first three tests
        // and returns 4.
        return !messages.get(position).isread() && messages.get(position).getType().equals("1")
                ?1
                :messages.get(position).isread() && messages.get(position).getType().equals("1")
                ?2
                :!messages.get(position).isread() && messages.get(position).getType().equals("2")
                ?3
                :messages.get(position).isread() && messages.get(position).getType().equals("2")
                ?4:5;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent,getLayoutResId(viewType));
    }

    private int getLayoutResId(int viewType) {
        // Every type that can occur, including 5, needs a registered layout, or unboxing the
        // missing entry throws.
        return layoutIds.get(viewType);
    }
    protected void registerLayout(int viewType, int layoutId) {
        if (layoutIds == null){
            layoutIds = new SparseArray<>();
        }
        layoutIds.put(viewType,layoutId);
    }

    protected abstract void bindMessage(BaseViewHolder holder, WinMessage message);

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindMessage(holder, (WinMessage) item);
    }
}
