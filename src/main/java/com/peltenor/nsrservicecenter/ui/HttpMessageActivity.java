/*
 * Shows the user's messages and opens one when tapped. initViews asks MessagePresenter for
 * messages and sets up the list and the swipe listener. Each showMessages call builds a new
 * MessageAdapter, turns on load-more and wires item clicks. Load-more never fetches; it only ends
 * paging with a footer. Tapping marks the item and opens MessageDetailActivity. The presenter
 * reads the user id through getUserUid.
 */
package com.peltenor.nsrservicecenter.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.ybq.android.spinkit.SpinKitView;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.entity.MessageBaseBean;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.MvpActivity;
import com.peltenor.nsrservicecenter.mvp.message.presenter.MessagePresenter;
import com.peltenor.nsrservicecenter.mvp.message.view.MessageView;
import com.peltenor.nsrservicecenter.ui.adapter.BaseMessageAdapter;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.LoadingUtil;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;

import java.util.List;

public class HttpMessageActivity extends MvpActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MessageView {
    @Bind(R.id.rv_message)
    RecyclerView mRvMessage;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.spin_kit)
    SpinKitView mSpinKit;
    @Bind(R.id.fl_wait)
    FrameLayout mFlWait;

    MessageAdapter adapter;

    /**
     * Size of the list last passed to showMessages; the load-more check reads it.
     */
    private int messageCount = 0;
    List<MessageBaseBean> messages;
    /**
     * Inflated on first need and reused by later load-more calls.
     */
    private View footerView;

    @Override
    protected BasePresenter createPresenter() {
        return createPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initViews() {
        ((MessagePresenter) presenter).loadMessages(0);
        mSwipeLayout.setOnRefreshListener(this);

        mRvMessage.setHasFixedSize(true);
        mRvMessage.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void setListener() {

    }

    @Override
    public void startLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void stopLoading() {

        LoadingUtil.hideLoading(this);
    }

    protected MessagePresenter createPresenterImpl() {
        return new MessagePresenter(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * A pull to refresh lands here, and the empty body neither reloads nor resets the refresh
     * indicator.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Called when more items are requested; once six or more messages are shown,
     * loading more is turned off and a "no more" footer is added.
     */
    @Override
    public void onLoadMoreRequested() {

        // post defers the adapter changes to a later pass of the UI thread, outside the callback
        // that asked for more. Example: with 4 messages nothing happens and load-more stays open;
        // with 8 it is closed and the footer is added.
        mRvMessage.post(new Runnable() {
            @Override
            public void run() {
                if (messageCount >= 6) {
                    adapter.notifyDataChangedAfterLoadMore(false);
                    if (footerView == null) {
                        // Inflating against the RecyclerView's parent with attach false gives the
                        // footer layout params from that parent without adding it there.
                        footerView = LayoutInflater.from(HttpMessageActivity.this).inflate(R.layout.not_loading, (ViewGroup) mRvMessage.getParent(), false);
                    }
                    adapter.addFooterView(footerView);
                }
            }
        });

    }

    @Override
    public void showToast(String mess) {
        showToast2(mess);
    }

    @Override
    public void showMessages(List<MessageBaseBean> messages) {
        this.messages = messages;
        // Every delivery replaces the adapter, so animation, load-more and click handling are set
        // up again on the new one.
        adapter = new MessageAdapter(this, messages);
        adapter.openLoadAnimation();
        mRvMessage.setAdapter(adapter);
        // Read from the adapter so the load-more threshold counts exactly what is shown.
        messageCount = adapter.getData().size();
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadMore(0, true);
        adapter.setOnRecyclerViewItemClickListener(this::onItemClick);
    }


    @Override
    public String getUserUid() {
        // Stored as an int under Constants.userUid; an absent value yields "0".
        int uid = (int) SharedPrefsUtil.getValue(getApplicationContext(), Constants.userUid, 0);
        return String.valueOf(uid);
    }

    @Override
    public String getMessageId() {
        return null;
    }

    /**
     * Maps view types 1 and 2 to their two item layouts; which type an item gets is decided in
     * BaseMessageAdapter.
     */
    public class MessageAdapter extends BaseMessageAdapter {
        public MessageAdapter(Context context, List<MessageBaseBean> data) {
            super(context, data);
            registerLayout(1, R.layout.item_mymessage_yd);
            registerLayout(2, R.layout.item_mymessage_wd);
        }

        @Override
        protected void bindMessage(final BaseViewHolder helper, final MessageBaseBean item) {
            // Both types bind the same three texts; any other type is left unbound.
            switch (helper.getItemViewType()) {
                case 1:
                case 2:
                    helper.setText(R.id.tv_time, item.getPosttime());

                    helper.setText(R.id.tv_content, item.getSubject());

                    helper.setText(R.id.tv_contents, item.getContent());
                    break;
            }

        }
    }

    /**
     * position indexes messages directly, so it assumes the adapter rows line up one to one with
     * that list.
     */
    void onItemClick(View view, int position) {

        // The item is marked with "0" through setNewX, and the whole list is redrawn before the
        // detail screen opens with the bean under the "message" extra.
        messages.get(position).setNewX("0");
        adapter.notifyDataSetChanged();

        startActivity(new Intent(this,MessageDetailActivity.class).putExtra("message", messages.get(position)));

    }

}
