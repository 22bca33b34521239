/*
 * Lists the user's saved addresses and lets each row be edited, set as default or deleted through
 * an AddressPresenter. A row tap records the chosen position and, for default and delete, the
 * address id in activity fields, then calls the presenter, which can read them back through this
 * view's getters. showError marks the recorded row as the single default and showSuccess removes
 * it. EventBus events either reload the whole list (AddressBeanHolder) or patch the recorded row
 * (AddressBeanWrapper), and the empty-state layout and bottom bar swap as the list becomes empty
 * or non-empty.
 */
package com.peltenor.nsrservicecenter.ui;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.entity.AllAddressBean;
import com.peltenor.nsrservicecenter.holder.AddressBeanHolder;
import com.peltenor.nsrservicecenter.holder.AddressBeanWrapper;
import com.peltenor.nsrservicecenter.mvp.MvpActivity;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.account.presenter.AddressPresenter;
import com.peltenor.nsrservicecenter.mvp.home.view.AddressView;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.LoadingUtil;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
* 地址管理类
 * 地址的增，删，改成等功能
 */

public class AddressActivity extends MvpActivity implements View.OnClickListener, AddressView {

    @Bind(R.id.btn_add)
    Button mBtnAdd;
    @Bind(R.id.rl_def)
    RelativeLayout mRelativeLayout;
    @Bind(R.id.rl_bottom)
    RelativeLayout mRl_bottom;
    @Bind(R.id.recyClerVirew)
    RecyclerView mRecyClerVirew;
    /**
     * Starts empty in initViews and is replaced by the list passed to showAddressList.
     */
    private List<AllAddressBean> addressList;

    /**
     * Rebuilt on each showAddressList call, because it captures addressList when it is
     * constructed.
     */
    AddressAdapter adapter;
    @Bind(R.id.btndd)
    Button btn_add;
    /**
     * 当前选择的地址所在position
     */
    private int selectedPosition;
    /**
     * These three fields hold the address last chosen for set-default. deleteAddress updates only
     * addressId, so they keep their earlier values after a delete.
     */
    private String selectedName;
    private String selectedMobile;
    private String selectedAddr;
    private String addressId;

    @Override
    protected BasePresenter createPresenter() {
        return createAddressPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initViews() {
        // Registering before the first load lets an AddressBeanHolder posted later by the add
        // screen reach this activity; onDestroy unregisters.
        EventBus.getDefault().register(this);
        addressList = new ArrayList<>();
        initToolbar("地址管理", "");
        LoadingUtil.initLoading(this);
        ((AddressPresenter) presenter).loadAddressList();
    }

    @Override
    public void setListener() {
        mBtnAdd.setOnClickListener(this);
        btn_add.setOnClickListener(this);
    }

    @Override
    public void startLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void stopLoading() {
        LoadingUtil.hideLoading(this);
    }

    protected AddressPresenter createAddressPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
            // Both add buttons open the same add screen, and the list refreshes through the
            // AddressBeanHolder event rather than through an activity result.
            case R.id.btndd:
                Intent intent = new Intent(this, AddAddressActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * 地址信息修改完成后，通知Adapter更新相应Item
     * @param wrapper 地址信息
     */
    @Subscribe
    public void onEventMainThread(AddressBeanWrapper wrapper) {
        // The patched row is the one startEditActivity recorded. Only mobile, name and address are
        // copied, and only that row is redrawn.
        addressList.get(selectedPosition).setMobile(wrapper.getAddressBean().getMobile());
        addressList.get(selectedPosition).setName(wrapper.getAddressBean().getName());
        addressList.get(selectedPosition).setAddr(wrapper.getAddressBean().getAddr());
        adapter.notifyItemChanged(selectedPosition);
    }

    /**
     * 新增地址后，重新请求数据，刷新列表
     * @param holder 新增地址信息
     */
    @Subscribe
    public void onEventMainThread(AddressBeanHolder holder) {
        ((AddressPresenter) presenter).loadAddressList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getUserUid() {
        return String.valueOf((int) SharedPrefsUtil.getValue(getApplicationContext(), Constants.userUid, 0));
    }

    @Override
    public void showToast(String message) {
        showToast2(message);
    }


    @Override
    public void showAddressList(List<AllAddressBean> list) {
        // The list passed in becomes the adapter's data directly, so later removals and default
        // changes edit that same list object.
        addressList = new ArrayList<>();
        addressList = list;
        mRecyClerVirew.setHasFixedSize(true);
        mRecyClerVirew.setLayoutManager(new LinearLayoutManager(this));
        mRecyClerVirew.setItemAnimator(new DefaultItemAnimator());
        adapter = new AddressAdapter();
        mRecyClerVirew.setAdapter(adapter);
        // Null and empty both show the empty-state layout and hide the bottom bar; a list of two
        // rows shows the rows and the bar.
        if (addressList != null) {
            if (addressList.size() == 0) {
                mRelativeLayout.setVisibility(View.VISIBLE);
                mRl_bottom.setVisibility(View.GONE);
            } else {
                mRelativeLayout.setVisibility(View.GONE);
                mRl_bottom.setVisibility(View.VISIBLE);
            }
        } else {
            mRelativeLayout.setVisibility(View.VISIBLE);
            mRl_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * These four getters return what setDefaultAddress or deleteAddress captured.
     */
    @Override
    public String getAddressId() {
        return addressId;
    }

    @Override
    public String getName() {
        return selectedName;
    }

    @Override
    public String getAddress() {
        return selectedAddr;
    }

    @Override
    public String getMobile() {
        return selectedMobile;
    }


    @Override
    public void showError(String message) {
        // Every row is cleared to "0" and only the recorded row is set to "1", so one default
        // remains. For example, with three rows and position 2 chosen, rows 0 and 1 become "0". A
        // full refresh is needed because the old default row changes too.
        for (int i = 0; i < addressList.size(); i++) {
            addressList.get(i).setIs_default("0");
        }
        addressList.get(selectedPosition).setIs_default("1");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSuccess(String message) {
        // Removes the row recorded by deleteAddress and animates its removal; when it was the last
        // row, the empty-state layout returns and the bottom bar is hidden.
        addressList.remove(selectedPosition);
        adapter.notifyItemRemoved(selectedPosition);
        if (addressList.size() == 0) {
            mRelativeLayout.setVisibility(View.VISIBLE);
            mRl_bottom.setVisibility(View.GONE);
        }
        showToast2(message);
    }

    @Override
    public void showFailure(String message) {
    }

    /**
     * Binds one item_address row for each AllAddressBean in the list held when the adapter was
     * built.
     */
    public class AddressAdapter extends BaseQuickAdapter {

        public AddressAdapter() {
            super(R.layout.item_address, addressList);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            bindItem(holder, (AllAddressBean) item);
        }

        protected void bindItem(final BaseViewHolder helper, AllAddressBean item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_phone, item.getMobile())
                    .setText(R.id.tv_contents, item.getAddr())
                    .linkify(R.id.tv_name);
            // An is_default of "1" shows the highlighted icon and the title-bar colour; any other
            // value shows the gray icon and the plain text colour.
            if (item.getIs_default().equals("1")) {
                helper.setImageResource(R.id.iv_def_address, R.drawable.defgrren_address);
                helper.setTextColor(R.id.tv_dsd, getResources().getColor(R.color.titlebar));
            } else {
                helper.setTextColor(R.id.tv_dsd, getResources().getColor(R.color.text));
                helper.setImageResource(R.id.iv_def_address, R.drawable.gray_address);
            }

            // Edit and delete handlers are reinstalled on each binding with this row's bean, so a
            // recycled row acts on its current address.
            helper.setOnClickListener(R.id.ll_edit, (View view) -> startEditActivity(item, helper, view));
            // The set-default click is attached only to rows that are not already the default; a
            // reused row drops the click it had for another address.
            if (item.getIs_default().equals("0")) {
                helper.setOnClickListener(R.id.ll_setaddress, (View view) -> setDefaultAddress(helper, item, view));
            } else {
                helper.setOnClickListener(R.id.ll_setaddress, null);
            }
            helper.setOnClickListener(R.id.ll_del, (View view) -> deleteAddress(helper, item, view));

        }

        void startEditActivity(AllAddressBean item, BaseViewHolder holder, View view) {
            Intent intent = new Intent(getApplicationContext(), EditAddressActivity.class);
            // The whole bean travels as the "AddressBean" extra. The position is recorded so that
            // the AddressBeanWrapper handler can later patch this row.
            intent.putExtra("AddressBean", item);
            startActivity(intent);
            selectedPosition = holder.getPosition();
        }

        final void setDefaultAddress(BaseViewHolder holder, AllAddressBean item, View view) {
            // The id and fields are captured into the activity before the request, because the
            // presenter reads them back through getAddressId, getName, getAddress and getMobile.
            selectedPosition = holder.getPosition();
            addressId = item.getId();
            selectedAddr = item.getAddr();
            selectedMobile = item.getMobile();
            selectedName = item.getName();
            ((AddressPresenter) presenter).modifyAddress(1);
        }

        void deleteAddress(BaseViewHolder holder, AllAddressBean item, View view) {
            // Only the position and id are captured: getAddressId then returns this id, and
            // showSuccess uses the position to drop the row.
            selectedPosition = holder.getPosition();
            addressId = item.getId();
            ((AddressPresenter) presenter).deleteAddress();
        }

    }
}
