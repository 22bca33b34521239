/*
 * Adapts a list of message beans to two row layouts. getDefItemViewType picks a type from each
 * bean's getNewX, onCreateDefViewHolder inflates the layout a subclass stored for that type with
 * registerLayout, and convert hands each row's bean to the subclass's bindMessage. Subclasses must
 * register both types before any row is built.
 */
package com.peltenor.nsrservicecenter.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.nsrservicecenter.entity.MessageBaseBean;

import java.util.List;

public abstract class BaseMessageAdapter extends BaseQuickAdapter {
    private SparseArray<Integer> layoutIds;
    private List<MessageBaseBean> messages;
    public BaseMessageAdapter(Context context, List<MessageBaseBean> messages) {
        super(messages);
        this.messages = messages;
    }

    // 新消息为类型 1，其余为类型 2
    @Override
    protected int getDefItemViewType(int position) {
        // A getNewX of "0" gives 1 and any other value, such as "1", gives 2; a null getNewX
        // throws here.
        return messages.get(position).getNewX().equals("0")?1:2;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent,getLayoutResId(viewType));
    }

    private int getLayoutResId(int viewType) {
        // For a type that was never registered, the SparseArray returns null, and unboxing that to
        // int throws.
        return layoutIds.get(viewType);
    }
    protected void registerLayout(int viewType, int layoutId) {
        if (layoutIds == null){
            layoutIds = new SparseArray<>();
        }
        layoutIds.put(viewType,layoutId);
    }

    protected abstract void bindMessage(BaseViewHolder holder, MessageBaseBean message);

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindMessage(holder, (MessageBaseBean) item);
    }
}
