/*
 * Builds the home screen: a three-column grid of service cards inside a ScrollView, plus six
 * shortcut panels that each open another screen. initViews gets the card list synchronously from
 * ServiceListPresenter and wraps it in CardAdapter. setListener then wires the panel clicks, so it
 * depends on initViews having created the adapter first. Tapping a card maps its numeric id to an
 * orderinfo_id and opens YyDetailActivity.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.entity.CaiNiBean;
import com.peltenor.nsrservicecenter.mvp.MvpFragment;
import com.peltenor.nsrservicecenter.mvp.servicelist.presenter.ServiceListPresenter;
import com.peltenor.nsrservicecenter.mvp.servicelist.view.ServiceListView;
import com.peltenor.nsrservicecenter.ui.CjQusetionActivity;
import com.peltenor.nsrservicecenter.ui.KeFuActivity;
import com.peltenor.nsrservicecenter.ui.LoginActivity;
import com.peltenor.nsrservicecenter.ui.MyDiaLogActivity;
import com.peltenor.nsrservicecenter.ui.Swbdctivity;
import com.peltenor.nsrservicecenter.ui.WdActivity;
import com.peltenor.nsrservicecenter.ui.WdZlActivity;
import com.peltenor.nsrservicecenter.ui.YyDetailActivity;
import com.peltenor.nsrservicecenter.util.LoadingUtil;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class HomeFrgment extends MvpFragment<ServiceListPresenter> implements ServiceListView {
    private CardAdapter adapter;
    @Bind(R.id.recyClerVirew)
    RecyclerView mRecyClerVirew;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.ll_wyzx)
    LinearLayout mLlWyzx;
    @Bind(R.id.ll_cjwt)
    LinearLayout mLlCjwt;
    @Bind(R.id.ll_wdjs)
    LinearLayout mLlWdjs;
    @Bind(R.id.ll_swbd)
    LinearLayout mLlSwbd;
    @Bind(R.id.ll_zbsx)
    LinearLayout mLlZbsx;
    @Bind(R.id.ll_wdzl)
    LinearLayout mLlWdzl;
    private List<CaiNiBean> caiNiList;

    @Override
    public int getLayoutId() {
        return R.layout.frgment_home;
    }

    @Override
    public void initViews() {

        // caiNiList must be filled before CardAdapter is constructed, because the adapter's
        // constructor passes this field to the base adapter.
        caiNiList = presenter.getServiceList();
        /**
         * 当知道Adapter内Item的改变不会影响RecyclerView宽高的时候，可以设置为true让RecyclerView避免重新计算大小。
         */

        mRecyClerVirew.setHasFixedSize(true);

        //设置布局管理器
        mRecyClerVirew.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        adapter = new CardAdapter();
        //4.设置适配

        mRecyClerVirew.setAdapter(adapter);

        // With nested scrolling off on the grid, the surrounding ScrollView scrolls the whole
        // page, and the over-scroll effect goes on that ScrollView rather than on the grid.
        mRecyClerVirew.setNestedScrollingEnabled(false);
        OverScrollDecoratorHelper.setUpOverScroll(mScrollView);
    }

    @Override
    public void setListener() {
        // adapter is created in initViews, so this call needs initViews to have run first.
        adapter.setOnRecyclerViewItemClickListener(HomeFrgment::onViewEvent);
        mLlWyzx.setOnClickListener(this::openKeFu);
        mLlCjwt.setOnClickListener(this::openCjQuestion);
        mLlWdjs.setOnClickListener(this::openWd);
        mLlSwbd.setOnClickListener(this::openSwbd);
        mLlZbsx.setOnClickListener(this::openDialog);
        mLlWdzl.setOnClickListener(this::openWdZl);

    }

   static void onViewEvent(View view, int position) {
    }
    final void openKeFu(View v) {
        // Each shortcut handler starts its screen from the hosting activity without extras.
        startActivity(new Intent(getActivity(), KeFuActivity.class));
    }
    final void openCjQuestion(View v) {
        startActivity(new Intent(getActivity(), CjQusetionActivity.class));
    }
    final void openWd(View v) {
        startActivity(new Intent(getActivity(), WdActivity.class));
    }

    final void openSwbd(View v) {
        startActivity(new Intent(getActivity(), Swbdctivity.class));
    }

    final void openDialog(View v) {
        startActivity(new Intent(getActivity(), MyDiaLogActivity.class));
    }

    final void openWdZl(View v) {
        // Only a user reported as logged in by LoadingUtil.isLogin reaches WdZlActivity; anyone
        // else is sent to LoginActivity.
        if (LoadingUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), WdZlActivity.class));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public ServiceListPresenter createPresenter() {
        return new ServiceListPresenter(this);
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    public class CardAdapter extends BaseQuickAdapter {
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (CaiNiBean) item);
        }

        public CardAdapter() {
            super(R.layout.item_gird, caiNiList);
        }

        protected void bindItem(BaseViewHolder helper, CaiNiBean item) {
            // The caption is set and then linkified, so link-like text in it becomes tappable.
            helper.setText(R.id.tv_content, item.getText()).linkify(R.id.tv_content);
            // Unlike the app grid in GongjuFrgment, this passes the picture value to Glide as it
            // is, with no base URL in front.
            Glide.with(mContext)
                    .load(item.getImgPic())
                    .crossFade()
                    .into((ImageView) helper.getView(R.id.iv_Pic));
            // Setting the listener on every bind makes a recycled card open the item it now shows.
            helper.getConvertView().setOnClickListener(view -> onItemClick(item, view));
        }


        void onItemClick(CaiNiBean item, View view) {
            Intent intent = new Intent(getActivity(), YyDetailActivity.class);
            // Each card id from 1 to 6 maps to a fixed orderinfo_id; for example, id 3 sends "16"
            // and id 2 sends "27". Any other id falls through every branch, and the activity
            // starts with no orderinfo_id extra.
            if (item.getId() == 1) {
                intent.putExtra("orderinfo_id", "365rhfu");
            } else if (item.getId() == 3) {
                intent.putExtra("orderinfo_id", "16");
            } else if (item.getId() == 2) {
                intent.putExtra("orderinfo_id", "27");
            } else if (item.getId() == 4) {
                intent.putExtra("orderinfo_id", "15");
            } else if (item.getId() == 5) {
                intent.putExtra("orderinfo_id", "28");
            } else if (item.getId() == 6) {
                intent.putExtra("orderinfo_id", "6");
            }
            startActivity(intent);

        }
    }
}
