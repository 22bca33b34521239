/*
 * Shows a list of entries, each with a city, address, phone and manager, loaded through a
 * presenter. createPresenter supplies a ResultListPresenter built around this activity as its
 * ResultListView. initViews prepares the RecyclerView and asks the presenter to load. The view
 * callbacks show or hide a loading indicator, fill the list through showResults, or toast an error
 * from showError.
 */
package com.peltenor.nsrservicecenter.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.entity.WdData;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.MvpActivity;
import com.peltenor.nsrservicecenter.mvp.feedback.presenter.ResultListPresenter;
import com.peltenor.nsrservicecenter.mvp.feedback.view.ResultListView;
import com.peltenor.nsrservicecenter.util.LoadingUtil;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.List;

public class WdActivity extends MvpActivity implements ResultListView {
    @Bind(R.id.rv_wd)
    RecyclerView mRvWd;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to createWdPresenter, which a subclass can override to supply another
        // ResultListPresenter.
        return createWdPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kf_three;
    }

    @Override
    public void initViews() {
        initToolbar("网点介绍", "");
        mRvWd.setLayoutManager(new LinearLayoutManager(this));
        ((ResultListPresenter) presenter).loadResults();
        // Adds an over-scroll bounce effect to the list.
        OverScrollDecoratorHelper.setUpOverScroll(mRvWd, 0);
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

    protected ResultListPresenter createWdPresenter() {
        return new ResultListPresenter(this);
    }

    @Override
    public void showResults(List<WdData.ResultBean> resultsBeen) {
        // Each call builds a fresh adapter, so the new list fully replaces whatever was shown
        // before.
        mRvWd.setAdapter(new WdAdapter(this, resultsBeen));
    }

    @Override
    public void showError(String msg) {
        showToast2(msg);
    }

    /**
     * Has only one view type, so viewType is ignored and every holder is an AddressViewHolder.
     */
    public class WdAdapter extends RecyclerView.Adapter {
        private LayoutInflater inflater;
        private List<WdData.ResultBean> items;
        private Context context;

        public WdAdapter(Context context, List<WdData.ResultBean> items) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // This cast holds because onCreateViewHolder only ever creates AddressViewHolder
            // instances.
            bindItemViewHolder((AddressViewHolder) holder, position);
        }


        public AddressViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wd_js, parent, false);
            return new AddressViewHolder(v);
        }

        public void bindItemViewHolder(AddressViewHolder viewHolder, int position) {
            // position runs from 0 to getItemCount() - 1, so it always indexes a valid item.
            WdData.ResultBean address = items.get(position);
            viewHolder.cityView.setText(address.getCity());
            viewHolder.addressView.setText(address.getAddress());
            viewHolder.phoneView.setText(address.getTelephone());
            viewHolder.managerView.setText(address.getManager());

        }

        class AddressViewHolder extends RecyclerView.ViewHolder {
            private TextView cityView;
            private TextView addressView;
            private TextView phoneView;
            private TextView managerView;

            public AddressViewHolder(View itemView) {
                super(itemView);
                // The four TextViews are looked up once per holder and reused each time the holder
                // is rebound.
                cityView = (TextView) itemView.findViewById(R.id.tv_address_type);
                phoneView = (TextView) itemView.findViewById(R.id.tv_phone);
                addressView = (TextView) itemView.findViewById(R.id.tv_address);
                managerView = (TextView) itemView.findViewById(R.id.tv_manager);
            }
        }
    }

}
