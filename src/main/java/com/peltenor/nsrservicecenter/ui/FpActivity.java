/*
 * Lists the user's saved invoice details. initViews sets up the loading indicator, asks
 * InvoicePresenter to load invoices, and attaches an FpAdapter over an empty list to the
 * RecyclerView. The presenter delivers its result through showInvoices, which fills the adapter or
 * shows the empty placeholder. The presenter gets the user id through getUserUid. The card and
 * order callbacks of CardInvoiceView do nothing here.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.entity.CardBean;
import com.peltenor.nsrservicecenter.entity.FpBean;
import com.peltenor.nsrservicecenter.entity.OrderBean;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.MvpActivity;
import com.peltenor.nsrservicecenter.mvp.account.presenter.InvoicePresenter;
import com.peltenor.nsrservicecenter.mvp.home.view.CardInvoiceView;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.LoadingUtil;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class FpActivity extends MvpActivity implements CardInvoiceView {
    @Bind(R.id.iv_show)
    ImageView mIvShow;
    @Bind(R.id.tv_show1)
    TextView mTvShow1;
    @Bind(R.id.rl_center)
    RelativeLayout mRlCenter;
    @Bind(R.id.rl_def)
    RelativeLayout mRlDef;
    @Bind(R.id.recyClerVirew)
    RecyclerView mRecyClerVirew;
    @Bind(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @Bind(R.id.fl_wait)
    FrameLayout mFlWait;
    /**
     * Created in initViews after the load request is issued, so showInvoices relies on results
     * arriving after initViews returns.
     */
    FpAdapter  adapter;
    /**
     * Starts as an empty list and is replaced by the presenter's list in showInvoices.
     */
    List<FpBean> beans;
    @Override
    protected BasePresenter createPresenter() {
        return createPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fp;
    }

    @Override
    public void initViews() {
        initToolbar("我的发票", "");
        LoadingUtil.initLoading(this);
        beans=new ArrayList<>();
        ((InvoicePresenter)presenter).loadInvoices();
        mRecyClerVirew.setHasFixedSize(true);
        mRecyClerVirew.setLayoutManager(new LinearLayoutManager(this));
        mRecyClerVirew.setItemAnimator(new DefaultItemAnimator());
        adapter=new FpAdapter(beans);
        mRecyClerVirew.setAdapter(adapter);
        OverScrollDecoratorHelper.setUpOverScroll(mRecyClerVirew, 0);
    }

    @Override
    public void setListener() {

    }
    /**
     * The adapter is raw, so convert casts each item to FpBean before binding.
     */
    public class FpAdapter extends BaseQuickAdapter {

        public FpAdapter(List<FpBean> data) {
            super(R.layout.item_fp, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (FpBean) item);
        }

        protected void bindItem(BaseViewHolder helper, FpBean item) {
            // A blank field is replaced with the "未填写" text on the bean itself, so the adapter's
            // data keeps the placeholder after binding.
            if(item.getBank().isEmpty()){
                item.setBank("未填写");
            }
            if(item.getAccount().isEmpty()){
                item.setAccount("未填写");
            }
            if(item.getRegister_address().isEmpty()){
                item.setRegister_address("未填写");
            }
            if(item.getRegister_tel().isEmpty()){
                item.setRegister_tel("未填写");
            }
            helper.setText(R.id.tv_name,item.getName())
                    .setText(R.id.tv_gskhh,item.getBank())
                    .setText(R.id.tv_no,item.getAccount())
                    .setText(R.id.tv_address,item.getRegister_address())
                    .setText(R.id.tv_mobile,item.getRegister_tel());
            // Rows alternate backgrounds by position: 0, 2, 4 get line_yellowa and 1, 3, 5 get
            // green_lineaa.
            if(helper.getPosition()%2==0){
                helper.setBackgroundRes(R.id.iv_pic,R.drawable.line_yellowa);
            }else{
                helper.setBackgroundRes(R.id.iv_pic, R.drawable.green_lineaa);
            }
        }
    }
    @Override
    public void startLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void stopLoading() {

        LoadingUtil.hideLoading(this);
    }

    protected InvoicePresenter createPresenterImpl() {
        return new InvoicePresenter(this);
    }
    @Override
    public String getUserUid() {
        // The uid is stored as an int under Constants.userUid; when it is absent the default 0
        // makes this return "0".
        int uid= (int) SharedPrefsUtil.getValue(this,Constants.userUid,0);
        return String.valueOf(uid);
    }

    @Override
    public String getCompanyId() {
        return null;
    }

    @Override
    public void showToast(String mess) {
        showToast2(mess);
    }

    @Override
    public void showCards(List<CardBean> cardlist) {


    }

    @Override
    public void showInvoices(List<FpBean> list) {
        // Null and empty both show the placeholder and hide the bottom bar. Only a non-empty list
        // reaches the adapter, so after an empty result the adapter still holds any earlier rows.
        beans=list;
        if(beans!=null){
            if(beans.size()==0){
                mRlDef.setVisibility(View.VISIBLE);
                mRlBottom.setVisibility(View.GONE);
            }else{
                adapter.setNewData(list);
                mRlDef.setVisibility(View.GONE);
                mRlBottom.setVisibility(View.VISIBLE);
            }
        }else{
            mRlDef.setVisibility(View.VISIBLE);
            mRlBottom.setVisibility(View.GONE);
        }

    }

    @Override
    public void showOrders(List<OrderBean> orderlist) {

    }
}
