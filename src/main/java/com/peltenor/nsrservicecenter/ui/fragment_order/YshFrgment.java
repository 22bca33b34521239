/*
 * Lists orders whose status is "5" and shows an empty-state layout when there are none. The
 * presenter fetches orders and calls back showOrders, which filters them into the list the adapter
 * was built on. Loading is lazy: the first fetch happens once the fragment is both created and
 * visible. Later fetches happen on becoming visible or on resume, but only when
 * Constants.refreshFlag and Constants.refreshOtherOrder ask for one. User and company ids come
 * from shared preferences.
 */
package com.peltenor.nsrservicecenter.ui.fragment_order;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.net.ApiConfig;
import com.peltenor.nsrservicecenter.entity.OrderBean;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.MvpFragment;
import com.peltenor.nsrservicecenter.mvp.order.presenter2.OrderPresenter;
import com.peltenor.nsrservicecenter.mvp.order.view2.OrderView;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.LoadingUtil;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 已完成订单的Fragment
 *
 */

public class YshFrgment extends MvpFragment implements OrderView {
    /**
     * While firstLoad is true, setUserVisibleHint does nothing, because the views and presenter
     * may not be ready yet. firstVisible limits the initial fetch to one.
     */
    public boolean firstLoad = true;// 是否是第一次创建界面
    public boolean firstVisible = true;// 是否是第一次显示界面


    /**
     * The presenter built here is always an OrderPresenter, which is why setUserVisibleHint and
     * onResume can cast presenter to that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return createOrderPresenter();
    }

    /**
     * 返回订单的特定Presenter
     */
    public OrderPresenter createOrderPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.atv_order;
    }

    @Bind(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;

    @Bind(R.id.rl_def)
    RelativeLayout rl_all;//没有订单时显示

    List<OrderBean> orders;    //订单
    OrderYshAdapter adapter;

    @Override
    public void initViews() {
        LoadingUtil.initLoading(getActivity());
        // The list must exist before the adapter is built, because the adapter's constructor
        // passes this same list as its data.
        orders = new ArrayList<>();
        mMRecyclerView.setHasFixedSize(true);
        mMRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new OrderYshAdapter();
        adapter.openLoadAnimation();
        mMRecyclerView.setAdapter(adapter);
        OverScrollDecoratorHelper.setUpOverScroll(mMRecyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    /**
     * An inner class so that it can read the fragment's orders list and getResources.
     */
    public class OrderYshAdapter extends BaseQuickAdapter {
        public OrderYshAdapter() {
            super(R.layout.item_order, orders);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, Object item) {
            fillOrderItem(viewHolder, (OrderBean) item);
        }

        /**
         * product_type values "0" to "4" each get a label; any other value makes no setText call
         * for tv_xz.
         */
        protected void fillOrderItem(BaseViewHolder viewHolder, final OrderBean order) {
            if (order.getProduct_type().equals("0")) {
                viewHolder.setText(R.id.tv_xz, "套餐订单");
            } else if (order.getProduct_type().equals("1")) {
                viewHolder.setText(R.id.tv_xz, "APP订单");
            } else if (order.getProduct_type().equals("2")) {
                viewHolder.setText(R.id.tv_xz, "课程订单");
            } else if (order.getProduct_type().equals("3")) {
                viewHolder.setText(R.id.tv_xz, "服务订单");
            } else if (order.getProduct_type().equals("4")) {
                viewHolder.setText(R.id.tv_xz, "课件订单");
            }

            // The image path is appended to ApiConfig.baseUrl. order_default is shown while
            // loading and when the load fails.
            Glide.with(mContext).load(ApiConfig.baseUrl + order.getGoods_image())
                    .crossFade()
                    .placeholder(R.drawable.order_default)
                    .error(R.drawable.order_default)
                    .into((ImageView) viewHolder.getView(R.id.imageView));


            // Values are joined into the text as they come, e.g. a quantity of 3 shows "共3个服务" and
            // an order_amount of 99 shows "共计99元".
            viewHolder.setText(R.id.tv_no, order.getOrdersn())
                    .setText(R.id.tv_servicename, order.getPname())
                    .setText(R.id.tv_servicenum, "共" + order.getQuantity() + "个服务")
                    .setText(R.id.tv_pprice, "￥" + order.getGoods_amount())
                    .setText(R.id.tv_pricehj, "共计" + order.getOrder_amount() + "元")
                    .setText(R.id.tv_status, "已完成").setTextColor(R.id.tv_status, getResources().getColor(R.color.titlebar));
        }
    }


    @Override
    public void showOrders(List<OrderBean> orderResp) {
        // Keeps only status "5". For example, server orders with statuses "1", "5", "5" leave two
        // rows. The list is cleared first so that a reload replaces the old rows instead of adding
        // to them.
        orders.clear();
        for (int i = 0; i < orderResp.size(); i++) {
            if (orderResp.get(i).getStatus().equals("5")) {
                orders.add(orderResp.get(i));
            }
        }
        if (null != orders) {
            // No matching orders hides the list and shows rl_all; otherwise the list is shown and
            // rl_all is hidden.
            if (orders.size() == 0) {
                mMRecyclerView.setVisibility(View.GONE);
                rl_all.setVisibility(View.VISIBLE);
            } else {
                mMRecyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(orders);
                rl_all.setVisibility(View.GONE);
            }
        } else {
            mMRecyclerView.setVisibility(View.GONE);
            rl_all.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getUserId() {
        // The stored uid is read with a default of 0, cast to int and turned into text. A stored
        // 42 gives "42", and a missing value gives "0".
        return String.valueOf((int) SharedPrefsUtil.getValue(getActivity(), Constants.userUid, 0));
    }

    @Override
    public String getCompanyId() {
        return String.valueOf((int) SharedPrefsUtil.getValue(getActivity(), Constants.primaryUid, 0));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A visibility hint that came before this point was ignored while firstLoad was true, so
        // the current hint is replayed once to start the first fetch.
        if (firstLoad) {
            firstLoad = false;
            setUserVisibleHint(getUserVisibleHint());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!firstLoad) {
            // refreshOtherOrder is reset right after the first fetch, so the check below cannot
            // start a second fetch in the same call.
            if (isVisibleToUser && firstVisible) {
                firstVisible = false;
                ((OrderPresenter) presenter).loadOrders(0);
                Constants.refreshOtherOrder = 0;
            }
            // Later visits reload only when refreshFlag is "yes" and refreshOtherOrder has been set
            // to 1 elsewhere. Each reload resets the counter.
            if (getUserVisibleHint() && Constants.refreshFlag.equals("yes") && Constants.refreshOtherOrder == 1) {
                ((OrderPresenter) presenter).loadOrders(0);
                Constants.refreshOtherOrder = 0;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning from OrderDetailActivity resumes the fragment without a visibility change, so
        // the stale counter is checked here too.
        if (Constants.refreshFlag.equals("yes") && Constants.refreshOtherOrder == 1) {
            ((OrderPresenter) presenter).loadOrders(0);
            Constants.refreshOtherOrder = 0;
        }
    }

    /**
     * No listeners are set here, so this fragment attaches no click handling to its rows.
     */
    @Override
    public void setListener() {

    }


    /**
     * Both loading callbacks do nothing, so the presenter's start and stop signals have no visible
     * effect on this tab.
     */
    @Override
    public void startLoading() {
    }

    @Override
    public void stopLoading() {
    }

}
