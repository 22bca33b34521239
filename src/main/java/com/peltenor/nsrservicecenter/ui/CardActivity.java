/*
 * Shows the user's cards in a RecyclerView. initViews sets up the toolbar and the loading overlay,
 * then calls loadCards on the presenter that createPresenter built. showCards, the CardInvoiceView
 * callback, rebuilds the list adapter over the received cards. It then toggles between an
 * empty-state placeholder and a bottom bar. The invoice and order callbacks of the same view
 * interface have empty bodies here.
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
import com.peltenor.nsrservicecenter.util.AppUtils;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.LoadingUtil;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class CardActivity extends MvpActivity implements CardInvoiceView {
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

    List<CardBean>cardList;
    CardListAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // This must return an InvoicePresenter, because initViews casts presenter to that type
        // before calling loadCards.
        return newCardPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    public void initViews() {
        initToolbar("我的卡券", "");
        // The overlay is set up before the load request, which may call startLoading to show it.
        LoadingUtil.initLoading(this);
        ((InvoicePresenter) presenter).loadCards();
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

    /**
     * Protected factory, so a subclass can supply a different InvoicePresenter.
     */
    protected InvoicePresenter newCardPresenter() {
        return new InvoicePresenter(this);
    }

    @Override
    public String getUserUid() {
        // Reads the stored uid with 0 as the default and returns it as text, for example "0" when
        // none is stored.
        return String.valueOf((int) SharedPrefsUtil.getValue(getApplicationContext(), Constants.userUid, 0));
    }

    @Override
    public void showToast(String msg) {
        showToast2(msg);
    }

    @Override
    public void showCards(List<CardBean> cards) {
        this.cardList = new ArrayList<>();
        this.cardList = cards;
        mRecyClerVirew.setHasFixedSize(true);
        mRecyClerVirew.setLayoutManager(new LinearLayoutManager(this));
        mRecyClerVirew.setItemAnimator(new DefaultItemAnimator());
        // The adapter's constructor passes cardList to BaseQuickAdapter, so cardList must be
        // assigned before the adapter is built; each call of showCards replaces the adapter.
        adapter = new CardListAdapter();
        mRecyClerVirew.setAdapter(adapter);
        OverScrollDecoratorHelper.setUpOverScroll(mRecyClerVirew,0);
        // A null or empty list shows the rl_def placeholder and hides rl_bottom, and any non-empty
        // list does the reverse.
        if(cards!=null){
            if(cards.size()==0){
                mRlDef.setVisibility(View.VISIBLE);
                mRlBottom.setVisibility(View.GONE);
            }else {
                mRlDef.setVisibility(View.GONE);
                mRlBottom.setVisibility(View.VISIBLE);
            }
        }else {
            mRlDef.setVisibility(View.VISIBLE);
            mRlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInvoices(List<FpBean> list) {

    }

    @Override
    public void showOrders(List<OrderBean> list) {

    }

    @Override
    public String getCompanyId() {
        return null;
    }

    /**
     * Binds each CardBean to the item_cardlist layout over the activity's cardList. The untyped
     * BaseQuickAdapter hands items over as Object, so convert casts each one and delegates to
     * convertItem.
     */
    public class CardListAdapter extends BaseQuickAdapter {

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            convertItem(helper, (CardBean) item);
        }

        public CardListAdapter() {
            super(R.layout.item_cardlist, cardList);
        }

        protected void convertItem(BaseViewHolder helper, CardBean item) {
            helper.setText(R.id.tv_name,item.getName())
                    .setText(R.id.tv_type,item.getSent_time())
                    .setText(R.id.tv_no,"兑换码："+item.getSecret_code())
                    .setText(R.id.tv_pass,"订单号："+item.getOrdersn());
            // When both start and end are null, the row shows a no-limit label. When only the
            // start is missing, today's date is used as the start and the raw end is shown, for
            // example today + 至 + E. Otherwise both dates are formatted by AppUtils.formatDate.
            if(item.getValid_start()==null&&item.getValid_end()==null){
                helper.setText(R.id.tv_time,"无期限");
            }else {
                if(item.getValid_start()==null){
                    helper.setText(R.id.tv_time, LoadingUtil.getCurrentDate() +"至"+item.getValid_end());
                }else {
                    helper.setText(R.id.tv_time, AppUtils.formatDate(item.getValid_start()) +"至"+AppUtils.formatDate(item.getValid_end()));
                }
            }
        }
    }
}
