/*
 * Edits one saved delivery address that arrives in the intent under "AddressBean". initViews fills
 * the name, phone, region and street fields by splitting the stored address string. Tapping the
 * region field opens an AddressPicker built from the city.json asset. The save button asks the
 * AddressPresenter to modify the address, passing 1 or 0 from the bean's is_default flag. The
 * AddressView getters expose the edited values. When showError is called, the bean is updated from
 * the fields, posted on the default EventBus, and the screen finishes.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.entity.AllAddressBean;
import com.peltenor.nsrservicecenter.holder.AddressBeanWrapper;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.MvpActivity;
import com.peltenor.nsrservicecenter.mvp.account.presenter.AddressPresenter;
import com.peltenor.nsrservicecenter.mvp.home.view.AddressView;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditAddressActivity extends MvpActivity implements View.OnClickListener, AddressView {
    @Bind(R.id.et_shr)
    EditText mEtShr;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.et_jd)
    EditText mEtJd;
    @Bind(R.id.btn_sava)
    Button mBtnSava;
    @Bind(R.id.fl_wait)
    FrameLayout mFlWait;

    String[] addressParts;
    AllAddressBean address;

    @Override
    protected BasePresenter createPresenter() {
        return newAddressPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initViews() {
        initToolbar("编辑地址", "");
        // The extra must be present, because its name, mobile and addr are read straight away.
        address = (AllAddressBean) getIntent().getSerializableExtra("AddressBean");
        mEtShr.setText(address.getName());
        mEtPhone.setText(address.getMobile());
        // addr must have at least four space-separated parts. Parts one to three fill the picker
        // field and the rest, spaces included, the street field, e.g. "a b c d e" gives "a b c "
        // and "d e".
        addressParts = address.getAddr().split(" ", 4);
        // The trailing space matches the picker's own format, so getAddress yields "a b c d" again.
        mTvAddress.setText(addressParts[0] + " " + addressParts[1] + " " + addressParts[2] + " ");
        mEtJd.setText(addressParts[3]);
    }

    @Override
    public void setListener() {
        mTvAddress.setOnClickListener(this);
        mBtnSava.setOnClickListener(this);
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    protected AddressPresenter newAddressPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // city.json is parsed into Province objects on each tap. Any read or parse error
                // is printed and leaves the list empty, which shows a failure toast instead of the
                // picker.
                ArrayList<Province> data = new ArrayList<>();
                try {
                    String json = ConvertUtils.toString(getAssets().open("city.json"));
                    data.addAll(JSON.parseArray(json, Province.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (data.size() > 0) {
                    AddressPicker picker = new AddressPicker(EditAddressActivity.this, data);
                    picker.setHideCounty(false);
                    // The picker is preselected from the first three address parts, so it opens on
                    // the current region.
                    picker.setSelectedItem(addressParts[0], addressParts[1], addressParts[2]);
                    picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                        @Override
                        public void onAddressPicked(Province province, City city, County county) {

                            // When the pick has no county, the field is left as it was. Otherwise
                            // it gets the same "province city county " format with a trailing
                            // space that initViews writes, so getAddress can append the street
                            // directly.
                            if (county != null) {
                                mTvAddress.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName() + " ");
                            }
                        }
                    });
                    picker.show();
                } else {
                    Toast.makeText(getApplicationContext(), "数据初始化失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_sava:
                // An is_default of "1" is passed as 1 and any other value as 0, so the current
                // default flag travels with the edit.
                if (address.getIs_default().equals("1")) {
                    ((AddressPresenter) presenter).modifyAddress(1);
                } else {
                    ((AddressPresenter) presenter).modifyAddress(0);
                }
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        showToast2(msg);
    }

    @Override
    public void showAddressList(List<AllAddressBean> list) {

    }

    /**
     * The view getters carry this form's fields.
     */
    @Override
    public String getAddressId() {
        return address.getId();
    }

    @Override
    public String getUserUid() {
        // Reads the stored uid with 0 as the default and returns it as text, for example "0" when
        // none is stored.
        return String.valueOf((int) SharedPrefsUtil.getValue(getApplicationContext(), Constants.userUid, 0));
    }

    @Override
    public String getName() {
        return mEtShr.getText().toString();
    }

    @Override
    public String getAddress() {
        return mTvAddress.getText().toString() + mEtJd.getText().toString();
    }

    @Override
    public String getMobile() {
        return mEtPhone.getText().toString();
    }

    @Override
    public void showError(String msg) {
        // Besides showing the toast, the bean takes the same values that getName, getAddress and
        // getMobile return. It is then posted to default EventBus subscribers wrapped in
        // AddressBeanWrapper before the screen finishes.
        showToast2(msg);
        address.setName(mEtShr.getText().toString());
        address.setAddr(mTvAddress.getText().toString() + mEtJd.getText().toString());
        address.setMobile(mEtPhone.getText().toString());
        EventBus.getDefault().post(new AddressBeanWrapper(address));
        finish();
    }

    @Override
    public void showSuccess(String msg) {

    }

    @Override
    public void showFailure(String msg) {

    }
}
