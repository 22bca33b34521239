/*
 * Lists TcData items in a RecyclerView, taking the list from the ServiceListPresenter that
 * createPresenter builds with this activity as its view. initViews reads the list from the
 * presenter and then builds TaoCanAdapter, whose constructor hands that same list to
 * BaseQuickAdapter. Each row gets a title, a description, an alternating coloured side line and an
 * image loaded by Glide.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.entity.TcData;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.MvpActivity;
import com.peltenor.nsrservicecenter.mvp.servicelist.presenter.ServiceListPresenter;
import com.peltenor.nsrservicecenter.mvp.servicelist.view.ServiceListView;
import com.peltenor.nsrservicecenter.util.TransformationFactory;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class TaoCanActivity extends MvpActivity implements ServiceListView {
    TaoCanAdapter adapter;
    List<TcData> tcList;

    @Bind(R.id.rv_tc)
    RecyclerView mRvTc;

    @Override
    public BasePresenter createPresenter(){
        return createServiceListPresenter();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tao_can;
    }

    @Override
    public void initViews() {
        initToolbar("套餐列表","");
        // The cast holds because createPresenter returns a ServiceListPresenter. This must run
        // before the adapter is built, because TaoCanAdapter's constructor reads tcList.
        tcList = ((ServiceListPresenter) presenter).getTcDataList();
        mRvTc.setHasFixedSize(true);
        mRvTc.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaoCanAdapter();
        // SCALEIN animates rows as they appear. isFirstOnly(false) below makes the animation
        // replay each time a row scrolls back in, not only the first time.
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRvTc.setAdapter(adapter);
        adapter.isFirstOnly(false);
        OverScrollDecoratorHelper.setUpOverScroll(mRvTc,0);


    }

    /**
     * BaseQuickAdapter is used with a raw type. The Object convert override casts each item to
     * TcData and forwards it to the typed overload, so every item in tcList must be a TcData.
     */
    public class TaoCanAdapter extends BaseQuickAdapter {

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            convert(helper, (TcData) item);
        }

        public TaoCanAdapter() {
            super(R.layout.item_tclist, tcList);
        }

        protected void convert(BaseViewHolder helper, TcData item) {
            // Even positions get line_yellow and odd positions get line_grren, so rows 0, 1 and 2
            // show yellow, grren, yellow.
            if (helper.getPosition()%2==0){
                helper.setBackgroundRes(R.id.iv_shu,R.drawable.line_yellow);
            }else {
                helper.setBackgroundRes(R.id.iv_shu,R.drawable.line_grren);
            }
            helper.setText(R.id.tv_content,item.getTitle()).setText(R.id.tv_text,item.getDesc());
            // getImgPics is turned into an Integer, which Glide loads as a drawable resource id.
            // The image passes through TransformationFactory's transformation before it goes into
            // iv_show.
            Glide.with(mContext)
                    .load(Integer.valueOf(item.getImgPics()))
                    .bitmapTransform(TransformationFactory.createTransform(TaoCanActivity.this,10,10))
                    .into((ImageView) helper.getView(R.id.iv_show));
        }
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void setListener() {

    }

    public ServiceListPresenter createServiceListPresenter() {
        return new ServiceListPresenter(this);
    }
}
