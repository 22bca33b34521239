/*
 * Screen for entering a new delivery address and submitting it through an AddressPresenter. The
 * user types a consignee and a contact number, picks province, city and county from a picker built
 * from the bundled city.json asset, and types the street. The confirm button checks the fields in
 * order and then asks the presenter to add the address, which can read them back through getName,
 * getAddress and getMobile. showFailure posts an AddressBeanHolder, which makes AddressActivity
 * reload its list, then toasts the message and closes this screen.
 */
package com.peltenor.nsrservicecenter.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.peltenor.nsrservicecenter.holder.AddressBeanHolder;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.MvpActivity;
import com.peltenor.nsrservicecenter.mvp.account.presenter.AddressPresenter;
import com.peltenor.nsrservicecenter.mvp.home.view.AddressView;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.LoadingUtil;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAddressActivity extends MvpActivity implements View.OnClickListener, AddressView {
    @Bind(R.id.et_shr)
    EditText mEtShr;
    @Bind(R.id.et_lxfs)
    EditText mEtLxfs;
    @Bind(R.id.et_dz)
    TextView mEtDz;
    @Bind(R.id.et_jd)
    EditText mEtJd;
    @Bind(R.id.btn_qd)
    Button mBtnQd;
    private AllAddressBean newAddress;

    @Override
    protected BasePresenter createPresenter() {
        return createAddressPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initViews() {

        initToolbar("新增地址信息", "");
    }

    @Override
    public void setListener() {
        mBtnQd.setOnClickListener(this);
        mEtDz.setOnClickListener(this);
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
     * The confirm handler casts the presenter built here back to AddressPresenter.
     */
    protected AddressPresenter createAddressPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void onClick(View view) {
        final ArrayList<Province> data = new ArrayList<>();
        switch (view.getId()) {
            case R.id.btn_qd:
                // Fields are checked in order and only the first failure is reported. A name needs
                // at least two characters, so a one-character name gets the name message and the
                // contact number is never checked.
                if (!mEtShr.getText().toString().isEmpty() && mEtShr.getText().toString().length()>=2) {
                    if (mEtLxfs.getText().toString().isEmpty()) {
                        showToast2("联系方式格式不正确");

                        } else {
                        // mEtDz is filled only by the picker, so empty text means no area has been
                        // chosen yet.
                        if (mEtDz.getText().toString().isEmpty()) {
                            showToast2("请选择省市县");
                        } else {
                            if (mEtJd.getText().toString().isEmpty()) {
                                showToast2("详细地址不能为空");
                            }else {
                                ((AddressPresenter) presenter).addAddress();
                            }
                        }
                    }
                } else {
                    showToast2("请输入正确格式的收货人姓名");
                }
                break;
            case R.id.et_dz:
                try {
                    // city.json is parsed into Province objects on every tap. Any read or parse
                    // failure is printed and leaves data empty, which leads to the failure toast
                    // below.
                    data.addAll(JSON.parseArray(ConvertUtils.toString(getAssets().open("city.json")), Province.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (data.size() > 0) {
                    final AddressPicker picker = new AddressPicker(this, data);

                    picker.setHideCounty(false);
                    // The picker opens preselected on these three names.
                    picker.setSelectedItem("江苏", "南京", "江宁");
                    picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                        @Override
                        public void onAddressPicked(Province province, City city, County county) {
                            // Text is written only when a county is picked, as province, city and
                            // county separated by spaces with a trailing space, e.g. "A B C ", so
                            // the street that getAddress appends follows after a space.
                            if (county != null) {
                                mEtDz.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName() + " ");
                            }
                        }
                    });
                    picker.show();

                } else {
                    Toast.makeText(getApplicationContext(), "数据初始化失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public String getUserUid() {
        // Reads the stored uid with 0 as the default and returns it as decimal text, so "0" is
        // returned when nothing is stored.
        return String.valueOf((int) SharedPrefsUtil.getValue(getApplicationContext(), Constants.userUid, 0));
    }

    @Override
    public void showToast(String message) {
        showToast2(message);
    }

    @Override
    public void showAddressList(List<AllAddressBean> list) {
     }

    @Override
    public String getAddressId() {
        // This screen creates a new address, so there is no existing id to return.
        return null;
    }

    /**
     * The consignee name, the address (the picked area plus the street) and the contact number.
     */
    @Override
    public String getName() {
        return mEtShr.getText().toString();
    }

    @Override
    public String getAddress() {
        // Joins the picked area and the typed street, e.g. "A B C " plus "No. 5" gives "A B C No.
        // 5".
        return mEtDz.getText().toString() + mEtJd.getText().toString();
    }

    @Override
    public String getMobile() {
        return mEtLxfs.getText().toString();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showSuccess(String message) {

    }

    /**
     * The bean is empty and serves only as the AddressBeanHolder event that triggers the list
     * reload before this screen finishes.
     */
    @Override
    public void showFailure(String message) {
        newAddress = new AllAddressBean();
        EventBus.getDefault().post(new AddressBeanHolder(newAddress));
        showToast2(message);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
