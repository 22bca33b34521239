/*
 * Shows a message list with pull-to-refresh, swipe-to-delete and tap-to-open, backed by the
 * MessagePresenter made in buildPresenter. The fragment asks the presenter to load, mark as read
 * or delete, and the presenter answers through showMessages, showToast and the loading calls.
 * getUserUid and getMessageId expose the stored uid and the chosen message id. The fragment and
 * its MessageAdapter hold one shared list, so a row position indexes the same bean in both. An
 * EventBus TextHolder event either reloads the list or switches to the login placeholder; the
 * registration made in initViews is undone in onDestroy.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.github.jdsjlzx.interfaces.Closeable;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnSwipeMenuItemClickListener;
import com.github.jdsjlzx.interfaces.SwipeMenuCreator;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.swipe.SwipeMenu;
import com.github.jdsjlzx.swipe.SwipeMenuAdapter;
import com.github.jdsjlzx.swipe.SwipeMenuItem;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.github.ybq.android.spinkit.SpinKitView;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.entity.MessageBaseBean;
import com.peltenor.nsrservicecenter.holder.TextHolder;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.MvpFragment;
import com.peltenor.nsrservicecenter.mvp.feedback.view.FeedbackView;
import com.peltenor.nsrservicecenter.mvp.message.presenter.MessagePresenter;
import com.peltenor.nsrservicecenter.mvp.message.view.MessageView;
import com.peltenor.nsrservicecenter.ui.LoginActivity;
import com.peltenor.nsrservicecenter.ui.MessageDetailActivity;
import com.peltenor.nsrservicecenter.ui.XiaoXiActivity;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.LoadingUtil;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MessageFrgment extends MvpFragment implements View.OnClickListener,FeedbackView,MessageView {

    @Bind(R.id.rv_mess)
    LRecyclerView mRecyclerView;
    @Bind(R.id.spin_kit)
    SpinKitView mSpinKit;
    @Bind(R.id.fl_wait)
    FrameLayout mFlWait;
    @Bind(R.id.btn_go)
    Button btn_go;
    @Bind(R.id.rl_def)
    RelativeLayout mRelativeLayout;

    /**
     * Built over the same list object as messages, so clear, append and remove through the adapter
     * also change that field.
     */
    MessageAdapter adapter;
    List<MessageBaseBean> messages;

    /**
     * Wraps adapter for LRecyclerView; after changes to the inner adapter the code also calls
     * notifyDataSetChanged here so the wrapper redraws.
     */
    private LRecyclerViewAdapter lRecyclerAdapter = null;
    /**
     * Set just before markAsRead or deleteMessage and returned by getMessageId; it keeps the last
     * chosen id until it is overwritten.
     */
    private String selectedMessageId;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kefu;
    }

    @Override
    public void initViews() {
        initToolbar("消息中心","");
        // The right toolbar text routes its click through onClick, which opens XiaoXiActivity for
        // tv_right.
        TextView tvRight = (TextView) getView().findViewById(R.id.tv_right);
        tvRight.setText("客服");
        tvRight.setOnClickListener(this);

        // onEventMainThread receives TextHolder posts only while this registration holds.
        EventBus.getDefault().register(this);
        // Created before the adapter so that both hold one instance; assigning a new list to this
        // field later would split them.
        messages = new ArrayList<>();
        // Loading starts before the adapter is attached; when offline, the list is hidden and the
        // rl_def placeholder with btn_go is shown instead.
        checkNetworkAndLoad();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MessageAdapter(getActivity(), messages);
        lRecyclerAdapter = new LRecyclerViewAdapter(getActivity(),adapter);
        mRecyclerView.setAdapter(lRecyclerAdapter);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(swipeMenuClickListener);
    }

    //接收登录成功
    @Subscribe
    public void onEventMainThread(TextHolder text){
        // Text equal to Constants.loginFlag reloads with loadMessages(0) and hides the login
        // button; any other text hides the list and shows the placeholder with the button.
        if(text.getText().equals(Constants.loginFlag)){
            ((MessagePresenter) presenter).loadMessages(0);
            btn_go.setVisibility(View.GONE);
        }else {
            mRecyclerView.setVisibility(View.GONE);
            mRelativeLayout.setVisibility(View.VISIBLE);
            btn_go.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When offline this hides the list and shows the same placeholder as the non-login event
     * branch.
     */
    public void checkNetworkAndLoad(){
        if (LoadingUtil.isNetworkAvailable(getActivity())) {
            ((MessagePresenter) presenter).loadMessages(0);
        }else{
            mRecyclerView.setVisibility(View.GONE);
            mRelativeLayout.setVisibility(View.VISIBLE);
            btn_go.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {

        mRecyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                //刷新
                // Pull-to-refresh calls loadMessages(1), while the first load and the post-login
                // load both call loadMessages(0).
                RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal);
                ((MessagePresenter) presenter).loadMessages(1);
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrolled(int firstVisibleItemPosition, int lastVisibleItemPosition) {
            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {

            }
        });

        // btn_go shares onClick with tv_right; the view id chooses which screen opens.
        btn_go.setOnClickListener(this);

        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                // Only a bean whose newX is "1" is switched to "0", redrawn and reported; rows
                // with any other value just open. Because getItemViewType reads newX,
                // notifyItemChanged moves the row from view type 1 to type 2.
                if(messages.get(position).getNewX().equals("1")){
                    messages.get(position).setNewX("0");
                    adapter.notifyItemChanged(position);
                    lRecyclerAdapter.notifyDataSetChanged();

                    // Stored before markAsRead so that getMessageId returns this row's id.
                    selectedMessageId = messages.get(position).getPmid();
                    ((MessagePresenter) presenter).markAsRead();
                }
                // The bean goes in as the "message" extra after its flag change, so it carries
                // newX "0" for a row that was "1".
                intent.putExtra("message",messages.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The same pixel size from dp_60 is passed to both setWidth and setHeight.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_60);

            // Each row gets one red delete item on its right menu; leftMenu stays empty and
            // viewType is ignored.
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackgroundColor(getResources().getColor(R.color.red_text))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(width);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnSwipeMenuItemClickListener swipeMenuClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable menuBridge, int adapterPosition, int direction, int position) {
            // The menu closes before the row is removed.
            menuBridge.smoothCloseMenu();
            if (position == -1) {//删除
                // deleteMessage() has no parameters. The id to delete is handed over only through
                // selectedMessageId via getMessageId(), read before the row is removed.
                selectedMessageId = messages.get(adapterPosition).getPmid();
                // removeItem updates the shared list and both adapters, so every later position
                // shifts down by one.
                adapter.removeItem(adapterPosition);
                ((MessagePresenter)presenter).deleteMessage();
            }
        }
    };

    @Override
    public void showToast(String text) {
        // Delegates to the inherited showToast3.
        showToast3(text);
    }

    @Override
    public void showMessages(List<MessageBaseBean> messages) {
        // The field stays the adapter's own list, which is refilled from the presenter's one.
        // A null list counts as no data (the server knows no such user). The list is hidden, and
        // the login button shows only when logged out.
        if(messages != null){
            mRecyclerView.setVisibility(View.VISIBLE);
            mRelativeLayout.setVisibility(View.GONE);

            // Clear and then append replaces the content: with 4 old rows and 6 new ones, 6 remain
            // and an insert is notified for positions 0 to 5. refreshComplete then ends the
            // pull-refresh state.
            adapter.clearMessages();
            adapter.appendMessages(messages);
            mRecyclerView.refreshComplete();
            lRecyclerAdapter.notifyDataSetChanged();
        }else{
            mRecyclerView.setVisibility(View.GONE);
            mRelativeLayout.setVisibility(View.VISIBLE);
            if (LoadingUtil.isLogin(getActivity())) {
                btn_go.setVisibility(View.GONE);
            }else {
                btn_go.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public String getUserUid() {
        // The value stored under Constants.userUid is cast to int and turned into a string; 0 is
        // passed as the default.
        return  String.valueOf((int)SharedPrefsUtil.getValue(getActivity(), Constants.userUid, 0));
    }

    @Override
    public String getMessageId() {
        return selectedMessageId;
    }

    @Override
    public void startLoading() {
        LoadingUtil.showLoading(getActivity());
    }

    @Override
    public void stopLoading() {
        LoadingUtil.hideLoading(getActivity());
    }

    /**
     * Renders MessageBaseBean rows inside swipe-menu items; SwipeMenuAdapter asks for the content
     * view and the holder separately.
     */
    public class MessageAdapter extends SwipeMenuAdapter {

        private Context context;
        private LayoutInflater inflater;
        private List<MessageBaseBean> messages;

        public MessageAdapter(Context context,List<MessageBaseBean> messages){
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.messages = messages;
        }

        public void clearMessages(){
            messages.clear();
            this.notifyDataSetChanged();
        }
        public void removeItem(int adapterPosition) {
            messages.remove(adapterPosition);
            this.notifyItemRemoved(adapterPosition);
            lRecyclerAdapter.notifyDataSetChanged();
        }

        public void appendMessages(List<MessageBaseBean> messages){
            int sizeBefore = this.messages.size();
            // addAll returns false for an empty list, so no insert is notified. With 3 old rows
            // and 5 new ones, the insert range starts at 3 with a count of 5. The parameter
            // shadows the field, so messages.size() here is the count that was added.
            if(this.messages.addAll(messages)){
                this.notifyItemRangeInserted(sizeBefore,messages.size());
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The type is 1 when newX equals "1" and 2 for any other value, and it decides which
            // layout onCreateContentView inflates.
            int itemType = 0;
            if(messages.get(position).getNewX().equals("1")){
                itemType = 1;
            }else{
                itemType = 2;
            }
            return itemType;
        }

        @Override
        public View onCreateContentView(ViewGroup parent, int viewType) {
            View inflate = null;
            // Type 1 inflates the item_mymessage_wd layout and type 2 the item_mymessage_yd
            // layout.
            if(viewType == 1){
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mymessage_wd, parent, false);
            }else if(viewType == 2){
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mymessage_yd, parent, false);
            }else if(viewType == 3){
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ggmessage_wd, parent, false);
            }else if(viewType == 4){
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ggmessage_yd, parent, false);
            }
            return inflate;
        }

        @Override
        public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
            return newHolder(realContentView,viewType);
        }

        public MessageViewHolder newHolder(View view,int viewType){
            // viewType is ignored; the holder looks up the same three text ids in whichever layout
            // was inflated.
            return new MessageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCompatCreateViewHolder always returns a MessageViewHolder.
            bindItem((MessageViewHolder)holder,position);
        }

        public void bindItem(MessageViewHolder holder, final int position){
            final MessageBaseBean message = messages.get(position);
            holder.timeView.setText(message.getPosttime());
            holder.subjectView.setText(message.getSubject());
            holder.contentView.setText(message.getContent());
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        class MessageViewHolder extends RecyclerView.ViewHolder{

            private TextView timeView;
            private TextView subjectView;
            private TextView contentView;

            public MessageViewHolder(View itemView) {
                super(itemView);
                timeView = (TextView)itemView.findViewById(R.id.tv_time);
                // The subject goes into tv_content and the body into tv_contents.
                subjectView = (TextView)itemView.findViewById(R.id.tv_content);
                contentView = (TextView)itemView.findViewById(R.id.tv_contents);
            }
        }
    }

    public MessagePresenter buildPresenter() {
        // Passing this gives the presenter the fragment, which implements both view interfaces.
        return new MessagePresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_go://登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.tv_right://站内消息、反馈与联系
                startActivity(new Intent(getActivity(), XiaoXiActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews, so no TextHolder events reach this fragment after
        // destruction.
        EventBus.getDefault().unregister(this);
    }
}
