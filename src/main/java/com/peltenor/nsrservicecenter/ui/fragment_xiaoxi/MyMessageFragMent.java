/*
 * Lists stored WinMessage rows in a swipe-to-refresh RecyclerView and opens a detail screen for
 * the tapped one. initView loads every row from the LitePal table into messages and hands that
 * list to MessageAdapter. onRefresh refills it from the database, and onItemClick marks a row read
 * in both the database and memory before opening MessageDetailActivity. onLoadMoreRequested never
 * fetches more: when at least six messages were loaded at start, it ends paging and adds a footer.
 */
package com.peltenor.nsrservicecenter.ui.fragment_xiaoxi;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.base.BaseFragment;
import com.peltenor.nsrservicecenter.entity.MessageBaseBean;
import com.peltenor.nsrservicecenter.entity.WinMessage;
import com.peltenor.nsrservicecenter.ui.MessageDetailActivity;
import com.peltenor.nsrservicecenter.ui.adapter.WinMessageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MyMessageFragMent extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.rv_message)
    RecyclerView            mRvMessage;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout      mSwipeLayout;
    MessageAdapter          adapter;
    List<WinMessage>        messages;

    private View footerView;
    /**
     * Size of the list when first shown; onRefresh does not update it, so the load-more cut-off
     * uses the initial count.
     */
    private int  loadedCount = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        // loadMessages replaces the empty list from initMessages with all stored rows, so the
        // adapter is built on the database result.
        initMessages();
        loadMessages();

        mSwipeLayout.setOnRefreshListener(this);
        mRvMessage.setHasFixedSize(true);
        mRvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MessageAdapter(getActivity(), messages);
        adapter.openLoadAnimation();
        mRvMessage.setAdapter(adapter);
        // Counted after the adapter is set; this is the number onLoadMoreRequested compares with
        // 6.
        loadedCount = adapter.getData().size();
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadMore(0, true);
    }

    void initMessages() {
        messages = new ArrayList<>();
    }

    void loadMessages() {
        messages = DataSupport.findAll(WinMessage.class);
    }

    @Override
    protected void setListener() {
        // Needs the adapter created in initView, so initView has to run first.
        adapter.setOnRecyclerViewItemClickListener(MyMessageClickListener.create(this));
    }

    final void onItemClick(View view, int position) {
        ContentValues values = new ContentValues();
        values.put("isRead", true);
        // Writes isRead to the row by its id, then mirrors the change in memory so the redraw
        // shows it without reloading the table.
        DataSupport.update(WinMessage.class, values, messages.get(position).getId());
        messages.get(position).setIsread(true);
        adapter.notifyDataSetChanged();

        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
        // The detail screen reads a MessageBaseBean under "message".
        MessageBaseBean message = new MessageBaseBean();
        message.setPosttime(messages.get(position).getMessage_time());
        message.setSubject(messages.get(position).getTitle());
        message.setContent(messages.get(position).getContext());
        intent.putExtra("message", message);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Refilled in place: the adapter shows this same list instance.
        messages.clear();
        messages.addAll(DataSupport.findAll(WinMessage.class));
        adapter.notifyDataSetChanged();
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting runs the adapter and footer changes later on the UI thread rather than inside
        // the load-more callback itself.
        mRvMessage.post(new Runnable() {
            @Override
            public void run() {
                // With 6 or more initial messages, paging is ended and the footer added; with
                // fewer, the request does nothing.
                if (loadedCount >= 6) {
                    adapter.notifyDataChangedAfterLoadMore(false);
                    // The footer is inflated once and reused on later requests.
                    if (footerView == null)
                        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.not_loading, (ViewGroup) mRvMessage.getParent(), false);
                    adapter.addFooterView(footerView);
                }
            }
        });

    }


    /**
     * View type 1 uses item_mymessage_wd, type 2 item_mymessage_yd, type 3 item_ggmessage_wd and
     * type 4 item_ggmessage_yd; bindMessage fills all four types the same way.
     */
    public class MessageAdapter extends WinMessageAdapter {

        public MessageAdapter(Context mContext, List<WinMessage> messages) {
            super(mContext, messages);
            registerLayout(1, R.layout.item_mymessage_wd);
            registerLayout(2, R.layout.item_mymessage_yd);
            registerLayout(3, R.layout.item_ggmessage_wd);
            registerLayout(4, R.layout.item_ggmessage_yd);
        }

        @Override
        protected void bindMessage(BaseViewHolder helper, WinMessage item) {
            // Any view type other than 1 to 4 leaves the holder unbound.
            switch (helper.getItemViewType()) {
                case 1:
                case 2:
                case 3:
                case 4:
                    helper.setText(R.id.tv_time, item.getMessage_time());
                    helper.setText(R.id.tv_content, item.getTitle());
                    helper.setText(R.id.tv_contents, item.getContext());
                    break;
            }
        }
    }
}
