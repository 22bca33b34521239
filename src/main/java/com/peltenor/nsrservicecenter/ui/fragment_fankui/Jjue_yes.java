/*
 * Lists feedback questions from FeedbackPresenter the same way as Jjue_no, but each card also
 * shows an answer. initViews fetches the list and wraps it in AnsweredQuestionAdapter. Load-more
 * requests append the presenter's list until the item count reaches 20, then end loading and add a
 * not_loading footer. Pull-to-refresh only clears the spinner after two seconds.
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

public class Jjue_yes extends MvpFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, FeedbackView {
    @Bind(R.id.rv_myyjj)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Must be filled before initAdapter, because AnsweredQuestionAdapter's constructor passes it
     * to the base adapter as its data.
     */
    private List<QuestionBean> questions;
    private AnsweredQuestionAdapter adapter;
    /**
     * Compared with the literal cap of 20 in onLoadMoreRequested, and seeded from the initial data
     * size.
     */
    private int loadedCount = 0;
    /**
     * Created lazily and kept, so every later hit of the cap reuses the same view.
     */
    private View emptyFooterView;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void startLoading() {
    }

    @Override
    public void stopLoading() {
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
        // Needs the presenter that createPresenter returned.
        questions = ((FeedbackPresenter) presenter).getRegisterQuestions();
        initAdapter();
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onRefresh() {
        // The timer emits on the main thread, so its callback can touch the view; no data is
        // reloaded.
        Observable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map(new Func1<Long, Object>() {
                    @Override
                    public Object call(Long tick) {
                        // Null once the binder has unbound the fragment.
                        if (mSwipeLayout != null) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        return null;
                    }
                }).subscribe();
    }

    private void initAdapter() {
        adapter = new AnsweredQuestionAdapter();
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        // Starts from however many questions the presenter returned.
        loadedCount = adapter.getData().size();
        adapter.setOnLoadMoreListener(this);//上滑加载更多
        adapter.openLoadMore(0, true);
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
        // Queued on the UI thread instead of running inside the request callback.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // 已加载条目达到上限时不再加载更多
                if (loadedCount >= 20) {
                    // Passing false ends load-more, so the adapter stops asking.
                    adapter.notifyDataChangedAfterLoadMore(false);
                    if (emptyFooterView == null) {
                        emptyFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.not_loading,
                                (ViewGroup) mRecyclerView.getParent(), false);
                    }
                    adapter.addFooterView(emptyFooterView);
                } else {
                    // Appends the presenter's list again with more loading allowed. Starting from
                    // 12 items, one load gives at least 24, so the next request reaches the cap.
                    adapter.notifyDataChangedAfterLoadMore(((FeedbackPresenter) presenter).getRegisterQuestions(), true);
                    loadedCount = adapter.getItemCount();
                }
            }
        });
    }

    public class AnsweredQuestionAdapter extends BaseQuickAdapter {

        public AnsweredQuestionAdapter() {
            super(R.layout.item_fk,questions);
        }
        protected void bindQuestion(BaseViewHolder holder, QuestionBean question) {
            final CardView cardView = (CardView) holder.getConvertView().findViewById(R.id.card_wd);
            // Colours alternate by odd and even position. Each branch sets a colour because
            // recycled holders keep the previous one.
            if ((holder.getPosition()%2)!=0){
                cardView.setCardBackgroundColor(getResources().getColor(R.color.card_background));
            }else {
                cardView.setCardBackgroundColor(getResources().getColor(R.color.white));
            }
            // The answer goes into tv_a, and ll_hf is made visible for every row.
            holder.setText(R.id.tv_content,question.getTitle())
                    .setText(R.id.tv_time,question.getDate())
                    .setText(R.id.tv_q,question.getQuestion())
                    .setText(R.id.tv_a,question.getAnswer())
                    .setVisible(R.id.ll_hf,true);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            // The cast assumes every item is a QuestionBean.
            bindQuestion(holder, (QuestionBean) item);
        }
    }
}
