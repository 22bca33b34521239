/*
 * Shows feedback questions from FeedbackPresenter in a swipe-refresh list. initViews takes the
 * question list from the presenter and wraps it in a QuestionAdapter. Scrolling to the end
 * requests more, which appends the presenter's list again until the count reaches pageSize; then
 * loading stops and a footer is added. Pull-to-refresh loads nothing and only hides the spinner
 * after two seconds.
 */
package com.peltenor.nsrservicecenter.ui.fragment_fankui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.entity.QuestionBean;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.MvpFragment;
import com.peltenor.nsrservicecenter.mvp.feedback.presenter.FeedbackPresenter;
import com.peltenor.nsrservicecenter.mvp.feedback.view.FeedbackView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class Jjue_no extends MvpFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, FeedbackView {
    @Bind(R.id.rv_myyjj)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * This list becomes the adapter's data through QuestionAdapter's constructor, so it must be
     * set before initAdapter runs.
     */
    private List<QuestionBean> questions;
    private QuestionAdapter adapter;
    /**
     * The field is static and not final, so every instance shares one cap, which is compared with
     * loadedCount.
     */
    private static int pageSize = 20; //加载条目的上限
    private static int initialPage = 0;
    /**
     * Holds the item count seen after the last load. It starts at the size of the initial data.
     */
    private int loadedCount = 0;
    /**
     * Inflated the first time the cap is hit, then reused.
     */
    private View emptyFooterView;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public FeedbackPresenter newPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fk_yes;
    }


    @Override
    public void initViews() {
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The presenter must already exist when this runs. Setting questions here is what lets
        // initAdapter follow.
        questions = ((FeedbackPresenter) presenter).getRegisterQuestions();
        initAdapter();
    }

    @Override
    public void setListener() {
    }

    @Override
    public void startLoading() {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded: a two-second timer on the main thread only turns the spinner off.
        Observable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map(new Func1<Long, Object>() {
                    @Override
                    public Object call(Long tick) {
                        // The binder's unbind sets this field to null, so the view may be gone
                        // when the timer fires.
                        if (mSwipeLayout != null) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        return null;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    private void initAdapter() {
        adapter = new QuestionAdapter();
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        loadedCount = adapter.getData().size();
        adapter.setOnLoadMoreListener(this);//上滑加载更多
        adapter.openLoadMore(initialPage, true);
        //条目点击测试
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Toast.makeText(getActivity(), Integer.toString(position),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting runs the update later on the UI thread rather than inside the callback that
        // requested it.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // 已加载条目达到上限时不再加载更多
                if (loadedCount >= pageSize) {
                    // Passing false ends load-more, so the adapter stops making requests.
                    adapter.notifyDataChangedAfterLoadMore(false);
                    if (emptyFooterView == null) {
                        emptyFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.not_loading,
                                (ViewGroup) mRecyclerView.getParent(), false);
                    }
                    adapter.addFooterView(emptyFooterView);
                } else {
                    // Appends whatever the presenter returns and keeps load-more on. If each call
                    // returns 8 questions, the count goes from 8 to at least 16; once a load lifts
                    // it to 20 or more, the next request stops.
                    adapter.notifyDataChangedAfterLoadMore(((FeedbackPresenter) presenter).getRegisterQuestions(), true);
                    // The new count comes from the adapter's getItemCount, not from getData.
                    loadedCount = adapter.getItemCount();
                }
            }
        });
    }

    /**
     * Single-layout adapter over the fragment's questions list, using item_fk for every row.
     */
    public class QuestionAdapter extends BaseQuickAdapter {

        public QuestionAdapter() {
            super(R.layout.item_fk,questions );
        }

        protected void bindQuestion(BaseViewHolder holder, QuestionBean question) {
            final CardView cardView = (CardView) holder.getConvertView().findViewById(R.id.card_wd);
            // Odd positions use card_background and even positions white. Both branches set a
            // colour because a recycled holder keeps its previous one.
            if ((holder.getPosition()%2)!=0){
                cardView.setCardBackgroundColor(getResources().getColor(R.color.card_background));
            }else {
                cardView.setCardBackgroundColor(getResources().getColor(R.color.white));
            }

            holder.setText(R.id.tv_content,question.getTitle())
                    .setText(R.id.tv_time,question.getDate())
                    .setText(R.id.tv_q,question.getQuestion());
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            // The library calls this for each row, and the cast assumes every item is a
            // QuestionBean.
            bindQuestion(holder, (QuestionBean) item);
        }
    }
}
