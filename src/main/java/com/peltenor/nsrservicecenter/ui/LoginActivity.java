/*
 * Login screen: the user types a phone number and password, and the login button validates both
 * before asking a PasswordPresenter to verify them, with getUserBean packaging the typed values.
 * When setUser receives the account, a company selection dialog appears first if it lists more
 * than one company. saveLoginInfo then writes the member and chosen company fields to shared
 * preferences, posts login events, registers a push alias and closes the screen. Text watchers
 * keep field errors current while typing, and LoadingUtil shows and hides the waiting indicator.
 */
package com.peltenor.nsrservicecenter.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.github.ybq.android.spinkit.SpinKitView;
import com.umeng.message.PushAgent;
import com.orhanobut.logger.Logger;
import com.umeng.message.UTrack;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.entity.UserBean;
import com.peltenor.nsrservicecenter.holder.TextHolder;
import com.peltenor.nsrservicecenter.holder.TextWrapper;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.MvpActivity;
import com.peltenor.nsrservicecenter.mvp.account.presenter2.PasswordPresenter;
import com.peltenor.nsrservicecenter.mvp.profile.UserInfoView;
import com.peltenor.nsrservicecenter.util.AppUtils;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.LoadingUtil;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends MvpActivity implements View.OnClickListener, UserInfoView {


    @Bind(R.id.textInput_layout_name)
    TextInputLayout mTextInputLayoutName;
    @Bind(R.id.textInput_layout_password)
    TextInputLayout mTextInputLayoutPassword;

    @Bind(R.id.btn_login)
    Button mBtnLogin;

    @Bind(R.id.spin_kit)
    SpinKitView mSpinKit;
    @Bind(R.id.fl_wait)
    FrameLayout mFlWait;
    @Bind(R.id.tv_forgetpass)
    TextView tv_forgetpass;


    /**
     * The concrete type matters: onClick casts the presenter to PasswordPresenter, so this must
     * keep returning one.
     */
    @Override
    public BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    @Override
    public void initViews() {
        // The toolbar's right-hand action opens the registration screen.
        initToolbarWithRight("登陆", "注册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this,RegisterActivity.class));
            }
        });
        // Errors are set on the TextInputLayouts while text is read from the EditTexts inside
        // them; onClick relies on these two fields being set here.
        accountInput = mTextInputLayoutName.getEditText();
        passwordInput = mTextInputLayoutPassword.getEditText();

        accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With fromButton false, checkAccount only clears any error and returns true, so
                // typing removes a message left by a failed attempt but never shows a new one.
                checkAccount(s.toString(), false);
            }
        });
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // checkPassword ignores fromButton, so emptying the field shows the empty-password
                // error at once, not only on submit.
                checkPassword(s.toString(), false);
            }
        });
        // Both inputs share one filter from LoadingUtil; setFilters replaces any filters declared
        // in the layout, such as a maxLength.
        accountInput.setFilters(new InputFilter[]{LoadingUtil.inputFilter});
        passwordInput.setFilters(new InputFilter[]{LoadingUtil.inputFilter});
        mFlWait = (FrameLayout) findViewById(R.id.fl_wait);
        // Prepares the loading indicator for this activity; onClick prepares it again before each
        // show.
        LoadingUtil.initLoading(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void setListener() {
        mBtnLogin.setOnClickListener(this);
        tv_forgetpass.setOnClickListener(this);
    }

    /**
     * startLoading and stopLoading are the view callbacks for the loading state and both delegate
     * to LoadingUtil with this activity.
     */
    @Override
    public void startLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void stopLoading() {
        LoadingUtil.hideLoading(this);
    }

    @Override
    public UserBean getUserBean() {
        // Builds a fresh UserBean from whatever is currently typed, without validating it;
        // validation happens in onClick before verifyPassword is called.
        UserBean userBean = new UserBean();
        String accountString = mTextInputLayoutName.getEditText().getText().toString();
        String pswdString = mTextInputLayoutPassword.getEditText().getText().toString();
        userBean.setUserName(accountString);
        userBean.setPassWord(pswdString);
        return userBean;
    }

    /**
     * Set by setUser and read by saveLoginInfo, which therefore must not run before setUser.
     */
    UserBean userBean;
    /**
     * One row per company in the same order as companies, so a clicked row position indexes
     * companies directly.
     */
    ArrayList<DialogMenuItem> dialogItems=new ArrayList<>();

    List<UserBean.NsrjbxxBean> companies;

    @Override
    public void setUser(UserBean user) {
        // Clearing first stops rows from an earlier setUser call from piling up, which would shift
        // row positions away from the companies list.
        dialogItems.clear();
        userBean = user;
        companies = userBean.getNsrjbxx();
        // With zero or one company there is nothing to choose, so index 0 is saved at once and
        // saveLoginInfo handles the empty case. With three companies, three rows are built and
        // tapping the third saves index 2.
        if (companies.size() <= 1) {
            saveLoginInfo(0);
        } else {
            for (int i = 0; i < companies.size(); i++) {
                dialogItems.add(new DialogMenuItem(companies.get(i).getNsrmc(),
                        R.mipmap.ic_winstyle_artist));
            }
            showCompanyDialog();
        }
    }

    private BaseAnimatorSet dialogShowAnim;
    private BaseAnimatorSet dialogDismissAnim;

    private void showCompanyDialog() {
        // The dialog takes dialogItems as they stand when it is built; the title bar uses a fixed
        // green colour.
        final NormalListDialog dialog = new NormalListDialog(this, dialogItems);
        dialog.title("请选择")
                .titleBgColor(Color.parseColor("#30b555"))
                .showAnim(dialogShowAnim)
                .dismissAnim(dialogDismissAnim)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the dialog before saveLoginInfo, which ends by finishing the activity.
                dialog.dismiss();

                saveLoginInfo(position);
            }
        });
    }

    /**
     * index must be a valid position in companies, unless there are none. Member fields come
     * from getMembers(), while name and Nsrsbh come from the chosen company.
     */
    void saveLoginInfo(int index){
        // Each value is written under its own Constants key; the uid stored here is read back
        // below for the push alias.
        SharedPrefsUtil.putValue(LoginActivity.this, Constants.userUid, userBean.getMembers().getUid());
        SharedPrefsUtil.putValue(LoginActivity.this, Constants.userHeadPic, userBean.getMembers().getUsername_picture());
        SharedPrefsUtil.putValue(LoginActivity.this, Constants.userEmail, userBean.getMembers().getEmail());
        SharedPrefsUtil.putValue(LoginActivity.this, Constants.userNickname, userBean.getMembers().getNickname());
        SharedPrefsUtil.putValue(LoginActivity.this, Constants.userTotalPoint, userBean.getMembers().getTotal_point());
        SharedPrefsUtil.putValue(LoginActivity.this, Constants.userTelephone, userBean.getMembers().getTelephone());
        SharedPrefsUtil.putValue(LoginActivity.this, Constants.userUsername, userBean.getMembers().getUsername());
        // An account without a company stores empty company fields.
        boolean hasCompany = !companies.isEmpty();
        SharedPrefsUtil.putValue(LoginActivity.this, Constants.userGsName, hasCompany ? companies.get(index).getNsrmc() : "");
        SharedPrefsUtil.putValue(LoginActivity.this,Constants.userNsrsbh,hasCompany ? companies.get(index).getNsrsbh() : "");
        // Stores the uid of a primary account whose tax register number equals the chosen
        // company's Nsrsbh. If several match, the last one is kept; if none match, primaryUid
        // keeps whatever value it held before.
        for (int i=0;hasCompany && i<userBean.getPrimaryAccount().size();i++){
            if (companies.get(index).getNsrsbh().equals(userBean.getPrimaryAccount().get(i).getTax_register_no())){
                SharedPrefsUtil.putValue(LoginActivity.this,Constants.primaryUid,userBean.getPrimaryAccount().get(i).getUid());
            }
        }
        /*登陆成功后,更换登陆刷新状态*/
        EventBus.getDefault().post(new TextWrapper(Constants.loginFlag));
        // The same loginFlag is posted as two event types, so subscribers to either type learn of
        // the login.
        EventBus.getDefault().post(new TextHolder(Constants.loginFlag));
        SharedPrefsUtil.putValue(LoginActivity.this, "IS_LOGIN", "yes");
        showToast2("登陆成功");
        // The result of getValue is cast to int, which requires the value stored under userUid to
        // be an Integer; 0 is the fallback when nothing is stored.
        int userid = (int) SharedPrefsUtil.getValue(LoginActivity.this, Constants.userUid, 0);
        // Registers the uid as a push alias of type NSRFW; the callback only logs the outcome, and
        // finish runs without waiting for it.
        PushAgent.getInstance(LoginActivity.this).addAlias(String.valueOf(userid),
                "NSRFW",
                new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        Logger.d("别名" + isSuccess + "Message" + message);
                    }
                });
        finish();
    }

    @Override
    public void showMessage(String message) {
        showToast2(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_login:
                // The isLoading test comes first, so a second tap during a request does nothing;
                // && stops at the first failing check, so the password error appears only once the
                // account passes.
                if (!LoadingUtil.isLoading() &&
                        checkAccount(accountInput.getText(), true) &&
                        checkPassword(passwordInput.getText(), true)) {
                    // Re-prepares and shows the indicator, then starts verification through the
                    // presenter cast to PasswordPresenter.
                    LoadingUtil.initLoading(this);
                    LoadingUtil.showLoading(this);
                    ((PasswordPresenter) presenter).verifyPassword();
                }
                break;
            case R.id.tv_forgetpass:
                startActivity(new Intent(LoginActivity.this,FindPassAcvity.class));
                break;
        }
    }


    /**
     * 验证用户名输入是否正确
     *
     * @param fromButton 是否从button点击事件过来的
     */
    private boolean checkAccount(CharSequence input, boolean fromButton) {
        boolean flag = false;

        // From the button, empty input sets error_login_empty and non-empty input that fails
        // AppUtils.isPhoneNumber sets error_checkphone, both returning false. From typing, the
        // error is cleared and true returned, whatever the text.
        if (fromButton) {
            if (TextUtils.isEmpty(input)) {
                mTextInputLayoutName.setError(getString(R.string.error_login_empty));
            } else if (!AppUtils.isPhoneNumber(input.toString())) {
                mTextInputLayoutName.setError(getString(R.string.error_checkphone));
            } else {
                mTextInputLayoutName.setError(null);
                flag = true;
            }
        } else {
            mTextInputLayoutName.setError(null);
            flag = true;
        }
        return flag;
    }

    /**
     * 验证密码输入是否正确
     */
    private boolean checkPassword(CharSequence input, boolean fromButton) {
        // Only emptiness is checked: any non-empty password, even one character, clears the error
        // and returns true.
        boolean flag = false;

        if (TextUtils.isEmpty(input)) {
            mTextInputLayoutPassword.setError(getString(R.string.error_pswd_empty));
        } else {
            mTextInputLayoutPassword.setError(null);
            flag = true;
        }
        return flag;
    }

    /**
     * Returns a new presenter with this activity as its view; createPresenter delegates here.
     */
    public PasswordPresenter createLoginPresenter() {
        return new PasswordPresenter(this);
    }

    /**
     * Set in initViews from the text input layouts and read in onClick, so they are null until
     * initViews runs.
     */
    private EditText accountInput;
    private EditText passwordInput;


}
