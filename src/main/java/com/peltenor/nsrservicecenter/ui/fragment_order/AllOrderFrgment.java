/*
 * Shows the user's orders in a RecyclerView, or the rl_all placeholder when there are none, acting
 * as the OrderView for an OrderPresenter built over itself. Loading is lazy: onActivityCreated
 * replays the visible hint, so loadOrders(0) first runs once the fragment is both created and
 * visible. Later reloads need Constants.refreshFlag to be "yes" and refreshAllOrder to be 1, and
 * each reload resets refreshAllOrder to 0.
 */
package com.peltenor.nsrservicecenter.ui.fragment_order;

import android.content.Intent;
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
import com.orhanobut.logger.Logger;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.net.ApiConfig;
import com.peltenor.nsrservicecenter.entity.OrderBean;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.MvpFragment;
import com.peltenor.nsrservicecenter.mvp.order.presenter2.OrderPresenter;
import com.peltenor.nsrservicecenter.mvp.order.view2.OrderView;
import com.peltenor.nsrservicecenter.ui.OrderDetailActivity;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.LoadingUtil;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class AllOrderFrgment extends MvpFragment implements OrderView {

    AllOrderAdapter adapter;
    @Bind(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @Bind(R.id.rl_def)
    RelativeLayout rl_all;
    List<OrderBean> orders;
    /**
     * While this is true, setUserVisibleHint does nothing, so no load is attempted before
     * onActivityCreated has run.
     */
    public boolean isViewCreated = true;//onActivityCreated前为true，防止空指针
    public boolean isFirstLoad = true;//是否第一次加载

    /**
     * The lifecycle methods cast the inherited presenter field to OrderPresenter, so this must
     * keep returning one.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public OrderPresenter newPresenter() {
        return new OrderPresenter(AllOrderFrgment.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.atv_order;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initViews() {
        LoadingUtil.initLoading(getActivity());
        // Must exist before the adapter below is built, since AllOrderAdapter's constructor hands
        // this list to BaseQuickAdapter.
        orders = new ArrayList<>();

        mMRecyclerView.setHasFixedSize(true);
        mMRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AllOrderAdapter();
        adapter.openLoadAnimation();
        mMRecyclerView.setAdapter(adapter);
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
     * A null or empty list hides the RecyclerView and shows rl_all, leaving the adapter's old rows
     * in place; otherwise the adapter takes the new list. E.g. 3 orders show three rows.
     */
    @Override
    public void showOrders(List<OrderBean> orders) {
        this.orders = orders;
        if (this.orders != null) {

            if (this.orders.size() == 0) {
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
        // Reads the stored user uid as an int, passing 0 as the default, and returns its decimal
        // text, e.g. 42 becomes "42".
        return String.valueOf((int) SharedPrefsUtil.getValue(getActivity(), Constants.userUid, 0));
    }

    @Override
    public String getCompanyId() {
        return String.valueOf((int) SharedPrefsUtil.getValue(getActivity(), Constants.primaryUid, 0));
    }

    /**
     * Items arrive as Object and convert casts each one to OrderBean, so only OrderBean items may
     * be supplied.
     */
    public class AllOrderAdapter extends BaseQuickAdapter {

        public AllOrderAdapter() {
            super(R.layout.item_order, AllOrderFrgment.this.orders);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (OrderBean) item);
        }

        protected void bindItem(BaseViewHolder helper, final OrderBean item) {


            // Each product_type from "0" to "4" gets a label; any other code leaves tv_xz
            // unchanged, and a null product_type throws.
            if (item.getProduct_type().equals("0")) {
                helper.setText(R.id.tv_xz, "套餐订单");
            } else if (item.getProduct_type().equals("1")) {
                helper.setText(R.id.tv_xz, "APP订单");
            } else if (item.getProduct_type().equals("2")) {
                helper.setText(R.id.tv_xz, "课程订单");
            } else if (item.getProduct_type().equals("3")) {
                helper.setText(R.id.tv_xz, "服务订单");
            } else if (item.getProduct_type().equals("4")) {
                helper.setText(R.id.tv_xz, "课件订单");
            }
            // Only status "1" shows btn_zf. Statuses "2", "3" and "4" share one red label, "5"
            // uses the titlebar colour, and any other code, e.g. "9", falls to the last branch
            // with the titlebar colour and no button.
            if (item.getStatus().equals("1")) {//待支付
                helper.setText(R.id.tv_status, "待支付").setTextColor(R.id.tv_status, getResources().getColor(R.color.red_text));
                helper.setVisible(R.id.btn_zf, true);
            } else if (item.getStatus().equals("2") || item.getStatus().equals("3") || item.getStatus().equals("4")) {//待收货
                helper.setText(R.id.tv_status, "待收货").setTextColor(R.id.tv_status, getResources().getColor(R.color.red_text));
                helper.setVisible(R.id.btn_zf, false);
            } else if (item.getStatus().equals("5")) {//"已收货"
                helper.setText(R.id.tv_status, "已收货").setTextColor(R.id.tv_status, getResources().getColor(R.color.titlebar));
                helper.setVisible(R.id.btn_zf, false);
            } else {
                helper.setText(R.id.tv_status, "已取消").setTextColor(R.id.tv_status, getResources().getColor(R.color.titlebar));
                helper.setVisible(R.id.btn_zf, false);
            }
            // Amounts are shown as received, with no formatting, so a goods_amount of 99.5
            // displays as ￥99.5.
            helper.setText(R.id.tv_no, item.getOrdersn())
                    .setText(R.id.tv_servicename, item.getPname())
                    .setText(R.id.tv_pprice, "￥" + item.getGoods_amount())
                    .setText(R.id.tv_servicenum, "共" + item.getQuantity() + "个服务")
                    .setText(R.id.tv_pricehj, "共计" + item.getOrder_amount() + "元");
            Logger.d(item.getGoods_image());
            // goods_image is a path appended to baseUrl. order_default is shown both while
            // loading and on failure.
            Glide.with(mContext).load(ApiConfig.baseUrl + item.getGoods_image())
                    .crossFade()
                    .placeholder(R.drawable.order_default)
                    .error(R.drawable.order_default)
                    .into((ImageView) helper.getView(R.id.imageView));
            // Reset on every bind, so a recycled row opens the order now bound to it.
            helper.setOnClickListener(R.id.btn_zf, (View view) -> openDetail(item, view));
        }

        /**
         * Sets refreshFlag and all four refresh counters to 1 before leaving. On return, onResume
         * here reloads, and other fragments that read their own counter reload on their next
         * check. The order is passed under key "OrderBean", which requires OrderBean to be
         * Serializable or Parcelable.
         */
        void openDetail(OrderBean item, View view) {
            Constants.refreshFlag = "yes";
            Constants.refreshAllOrder = 1;
            Constants.refreshDzf = 1;
            Constants.refreshDsh = 1;
            Constants.refreshOtherOrder = 1;
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("OrderBean", item);
            startActivity(intent);
        }
    }

    /**
     * Runs the hint logic once, now that isViewCreated is false, so a fragment already visible
     * before this point still gets its first load. E.g. a hint of true at creation calls
     * loadOrders(0) here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isViewCreated) {
            isViewCreated = false;
            setUserVisibleHint(getUserVisibleHint());
        }
    }

    /**
     * The first visible call loads and sets refreshAllOrder to 0, which also keeps the second
     * check from loading again in the same call. Later visible calls load only while refreshFlag
     * is "yes" and refreshAllOrder is 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isViewCreated) {
            if (isVisibleToUser && isFirstLoad) {
                isFirstLoad = false;
                ((OrderPresenter) presenter).loadOrders(0);
                Constants.refreshAllOrder = 0;
            }
            if (getUserVisibleHint() && Constants.refreshFlag.equals("yes") && Constants.refreshAllOrder == 1) {
                ((OrderPresenter) presenter).loadOrders(0);
                Constants.refreshAllOrder = 0;
            }
        }
    }

    /**
     * Catches the return from OrderDetailActivity. Setting the counter to 0 stops
     * setUserVisibleHint from loading again. None of these fragments resets refreshFlag, so after
     * the first openDetail only the counters gate reloads.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Constants.refreshFlag.equals("yes") && Constants.refreshAllOrder == 1) {
            ((OrderPresenter) presenter).loadOrders(0);
            Constants.refreshAllOrder = 0;
        }
    }
}
