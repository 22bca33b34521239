/*
 * Shows app categories as a vertical list, and each row holds a four-column grid of apps that
 * opens a detail screen on tap. The app list is loaded lazily through OrderPresenter: firstCreate
 * holds off loading until onActivityCreated, and loadPending makes the request go out only the
 * first time the fragment is visible. The presenter answers through showAppList, which filters the
 * results and hands them to CategoryAdapter. Each category row then builds its own
 * ClassificationAdapter from the shared classifications field.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.net.ApiConfig;
import com.peltenor.nsrservicecenter.entity.OrderdetailBean;
import com.peltenor.nsrservicecenter.entity.TcBean;
import com.peltenor.nsrservicecenter.entity.YyBean;
import com.peltenor.nsrservicecenter.mvp.MvpFragment;
import com.peltenor.nsrservicecenter.mvp.order.presenter.OrderPresenter;
import com.peltenor.nsrservicecenter.mvp.order.view.OrderView;
import com.peltenor.nsrservicecenter.ui.YyDetailActivity;
import com.peltenor.nsrservicecenter.util.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class GongjuFrgment extends MvpFragment<OrderPresenter> implements OrderView {
    CategoryAdapter categoryAdapter;
    private List<YyBean> yyList;
    /**
     * Stays true until onActivityCreated runs, and while it is true setUserVisibleHint ignores
     * visibility changes.
     */
    public boolean firstCreate = true;
    /**
     * Cleared by the first load request and never set again in this class, so loadAppList runs at
     * most once per fragment instance.
     */
    public boolean loadPending = true;
    List<YyBean.ClassificationBean> classifications;
    @Bind(R.id.rv_item)
    RecyclerView mRvHd;

    @Override
    public int getLayoutId() {
        return R.layout.frgment_recommend;
    }

    @Override
    public void initViews() {
        LoadingUtil.initLoading(getActivity());
        mRvHd.setHasFixedSize(true);
        mRvHd.setLayoutManager(new LinearLayoutManager(getActivity()));
        /**
         *  实例化CategoryAdapter
         */
        categoryAdapter = new CategoryAdapter();
        categoryAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRvHd.setAdapter(categoryAdapter);
        // With nested scrolling off, the list does not share scroll deltas with a scrolling
        // parent, and vertical over-scroll is attached to the list itself.
        mRvHd.setNestedScrollingEnabled(false);
        OverScrollDecoratorHelper.setUpOverScroll(mRvHd, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (firstCreate) {
            firstCreate = false;
            // Replays the current hint now that loading is allowed. If the fragment became visible
            // before this point, that earlier call was ignored because firstCreate was true, and
            // this call sends the pending load.
            setUserVisibleHint(getUserVisibleHint());
        }
    }

    @Override   //每当fragment的可视状态改变的时候都会调用此方法
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!firstCreate) {
            // Clearing loadPending before the request keeps later visibility changes from sending
            // it again.
            if (isVisibleToUser && loadPending) {
                loadPending = false;
                presenter.loadAppList();
            }
            if (getUserVisibleHint()) {

            }
        }
    }


    @Override
    public void setListener() {

    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        showToast3(msg);
    }

    @Override
    public void showAppList(List<YyBean> appList) {
        // A new list is built on every call, so new results replace the previous ones instead of
        // adding to them. Only entries whose app_classify_state is "1" and that have a
        // classification list are kept. For example, states "1", "0" and "1", where the third
        // entry has no classifications, leave just the first entry.
        yyList = new ArrayList<>();
        for (int i = 0; i < appList.size(); i++) {
            if (appList.get(i).getApp_classify_state().equals("1") && appList.get(i).getClassification() != null) {
                yyList.add(appList.get(i));
            }
        }
        categoryAdapter.setNewData(yyList);
    }

    @Override
    public void showOrderDetail(OrderdetailBean orderdetailBean) {

    }

    @Override
    public void showTcDetail(TcBean tcBean) {

    }

    @Override
    public void startLoading() {
        LoadingUtil.showLoading(getActivity());
    }

    @Override
    public void stopLoading() {
        LoadingUtil.hideLoading(getActivity());
    }

    public class CategoryAdapter extends BaseQuickAdapter {

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (YyBean) item);
        }


        public CategoryAdapter() {
            // The base adapter gets yyList as it stands when the adapter is built, and showAppList
            // later replaces that data through setNewData.
            super(R.layout.item_gongju, yyList);
        }

        protected void bindItem(BaseViewHolder helper, YyBean item) {
            helper.setText(R.id.tv_content, item.getApp_classify_name());
            RecyclerView rv_gj = (RecyclerView) helper.convertView.findViewById(R.id.rv_gj);
            rv_gj.setHasFixedSize(true);
            //设置布局管理器
            rv_gj.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            // The order matters: this row's list must be in the shared classifications field
            // before the ClassificationAdapter constructor reads it. Each bind creates a new inner
            // adapter and a new layout manager.
            classifications = item.getClassification();
            rv_gj.setAdapter(new ClassificationAdapter());
        }

        public class ClassificationAdapter extends BaseQuickAdapter {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindItem(helper, (YyBean.ClassificationBean) item);
            }

            public ClassificationAdapter() {
                super(R.layout.item_gird_gj, classifications);
            }

            protected void bindItem(BaseViewHolder helper, YyBean.ClassificationBean item) {
                helper.setText(R.id.tv_content, item.getApp_name());
                // The image path is appended to ApiConfig.baseUrl. The fuwu drawable shows until
                // the image loads.
                Glide.with(mContext)
                        .load(ApiConfig.baseUrl + item.getApp_picture())
                        .crossFade()
                        .placeholder(R.drawable.fuwu)
                        .into((ImageView) helper.getView(R.id.iv_Pic));
                // The listener is replaced on every bind, so a recycled cell opens the app it
                // currently shows.
                helper.getConvertView().setOnClickListener(view -> onItemClick(item, view));
            }

            void onItemClick(YyBean.ClassificationBean item, View view) {
                Intent intent = new Intent(getActivity(), YyDetailActivity.class);
                intent.putExtra("orderinfo_id", item.getApp_id());
                startActivity(intent);
            }
        }
    }
}
