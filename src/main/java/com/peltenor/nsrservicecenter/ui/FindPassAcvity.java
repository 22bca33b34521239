/*
 * Runs a password reset by phone verification code and reports the result. initViews picks the
 * toolbar title and caches the four EditTexts inside the TextInputLayouts. setListener attaches
 * click handling and live validators to those EditTexts, so initViews has to run first. Requesting
 * a code validates the phone, starts a countdown on the code button, asks RegisterPresenter to
 * send a code and records that phone. Submitting revalidates every field, refuses a changed phone
 * and then calls the presenter, which reads input back through the UserProfileView getters and
 * answers through the setters.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.entity.UserBean;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.MvpActivity;
import com.peltenor.nsrservicecenter.mvp.account.presenter2.RegisterPresenter;
import com.peltenor.nsrservicecenter.mvp.profile.UserProfileView;
import com.peltenor.nsrservicecenter.util.AppUtils;
import com.peltenor.nsrservicecenter.util.ButtonCountDownTimer;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.LoadingUtil;

/**
 * 密码修改
 */
public class FindPassAcvity extends MvpActivity implements View.OnClickListener, UserProfileView {
    @Bind(R.id.textinput_phoneNumber)
    TextInputLayout mTextinputPhoneNumber;
    @Bind(R.id.textinput_pass)
    TextInputLayout mTextinputPass;
    @Bind(R.id.textinput_checkcode)
    TextInputLayout mTextinputCheckcode;
    @Bind(R.id.textinput_repass)
    TextInputLayout mTextinputRepass;
    @Bind(R.id.btn_checkcode)
    AppCompatButton mBtnCheckcode;
    @Bind(R.id.btn_register)
    AppCompatButton mBtnRegister;
    /**
     * These four are cached in initViews and stay null until then.
     */
    EditText phoneEdit;
    EditText passEdit;
    EditText checkcodeEdit;
    EditText repassEdit;

    /**
     * Holds whatever the presenter passes to setUserName.
     */
    private String checkCode = "";

    /**
     * The phone a code was last requested for. It stays null until a code request passes
     * validation, so submitting before requesting any code always hits the mismatch toast.
     */
    private String sentPhone;

    /**
     * Created on each code request and cancelled in onDestroy.
     */
    private ButtonCountDownTimer timer;

    @Override
    protected BasePresenter createPresenter() {
        return createPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pass_acvity;
    }

    @Override
    public void initViews() {
        // The extra is read under the key Constants.updatePass, and the change-password title is
        // used only when its value equals that same key. With no extra the title is the
        // forgot-password one, and any other non-null value makes no initToolbar call.
        String flag = getIntent().getStringExtra(Constants.updatePass);
        if(flag!=null){
            if(flag.equals(Constants.updatePass)){
                initToolbar("更换密码", "");
            }
        }else{
            initToolbar("忘记密码", "");
        }


        phoneEdit = mTextinputPhoneNumber.getEditText();
        passEdit = mTextinputPass.getEditText();
        checkcodeEdit = mTextinputCheckcode.getEditText();
        repassEdit = mTextinputRepass.getEditText();

        // setFilters replaces all filters on the field, so LoadingUtil.inputFilter is the only one
        // left, and any length limit set in the layout no longer applies.
        phoneEdit.setFilters(new InputFilter[]{LoadingUtil.inputFilter});
        passEdit.setFilters(new InputFilter[]{LoadingUtil.inputFilter});
        checkcodeEdit.setFilters(new InputFilter[]{LoadingUtil.inputFilter});
        repassEdit.setFilters(new InputFilter[]{LoadingUtil.inputFilter});

    }

    @Override
    public void setListener() {

        mBtnCheckcode.setOnClickListener(this);
        mBtnRegister.setOnClickListener(this);


        // Each watcher revalidates its own field after every edit with fromButton false. For the
        // phone this only clears an old error, while the other fields show their errors as the
        // user types.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validatePhone(s.toString(), false);
            }
        });

        passEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validatePassword(s.toString(), false);
            }
        });

        repassEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateRepass(s.toString(), false);
            }
        });


        checkcodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateCheckcode(s.toString(), false);
            }
        });
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    protected RegisterPresenter createPresenterImpl() {
        return new RegisterPresenter(this);
    }


    /**
     * Checks the phone number only when fromButton is set; otherwise just clears the error.
     */
    private boolean validatePhone(CharSequence phone, boolean fromButton) {

        if (fromButton) {
            if (TextUtils.isEmpty(phone)) {
                mTextinputPhoneNumber.setError(getString(R.string.error_login_empty));
                return false;
            } else if (!AppUtils.isPhoneNumber(phone.toString())) {
                mTextinputPhoneNumber.setError(getString(R.string.error_checkphone));
                return false;
            } else {
                mTextinputPhoneNumber.setError(null);
                return true;
            }
        } else {
            mTextinputPhoneNumber.setError(null);
            return true;
        }

    }

    /**
     * fromButton is ignored, so typing and submitting give the same result: only an empty password
     * fails.
     */
    private boolean validatePassword(CharSequence pass, boolean fromButton) {
        if (TextUtils.isEmpty(pass)) {
            mTextinputPass.setError(getString(R.string.error_pswd_empty));
            return false;
        } else {
            mTextinputPass.setError(null);
            return true;
        }

    }


    /**
     * The match test reads both fields directly rather than using the argument, which only feeds
     * the empty check. Example: pass "abc" and repass "abd" gives error_repswd. Editing the
     * password field afterwards does not rerun this check, so the error can stay stale until
     * repass is edited or submit is pressed.
     */
    private boolean validateRepass(CharSequence repass, boolean fromButton) {
        String reass = mTextinputRepass.getEditText().getText().toString();
        String pass = mTextinputPass.getEditText().getText().toString();

        if (TextUtils.isEmpty(repass)) {
            mTextinputRepass.setError(getString(R.string.error_pswd_empty));
            return false;
        } else if (!reass.equals(pass)) {
            mTextinputRepass.setError(getString(R.string.error_repswd));
            return false;
        } else {
            mTextinputRepass.setError(null);
            return true;
        }

    }

    /**
     * Only emptiness is tested here, and the stored checkCode field is not consulted.
     */
    private boolean validateCheckcode(CharSequence checkcode, boolean fromButton) {

        if (TextUtils.isEmpty(checkcode)) {
            mTextinputCheckcode.setError(getString(R.string.error_checkcode));
            return false;
        } else {
            mTextinputCheckcode.setError(null);
            return true;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_checkcode:
                if (validatePhone(phoneEdit.getText(), true)) {
                    // A fresh timer is built for every request, with 60000 and 1000 and the code
                    // button passed in.
                    timer = new ButtonCountDownTimer(this, 60000, 1000, mBtnCheckcode);
                    timer.start();
                    ((RegisterPresenter) presenter).fetchCheckCode();
                    // Recorded only after the request is issued, so a later submit can confirm it
                    // uses the same number.
                    sentPhone = phoneEdit.getText().toString();
                }
                break;
            case R.id.btn_register:
                // The && chain stops at the first failing field, so only that field shows an
                // error. Example: with an empty phone and an empty password, only the phone error
                // appears, and the password check is not run.
                if (validatePhone(phoneEdit.getText(), true)
                        && validatePassword(passEdit.getText(), true)
                        && validateRepass(repassEdit.getText(), true)
                        && validateCheckcode(checkcodeEdit.getText(), true)) {
                    // Example: a code is sent to number A, then the field is edited to B; submit
                    // shows the mismatch toast and sends nothing. The break leaves the switch,
                    // skipping the presenter call.
                    if (!phoneEdit.getText().toString().equals(sentPhone)) {
                        showToast2("发送验证码的手机号和修改密码的手机号不一致");
                        break;
                    }
                    // the typed code goes with the request, and the server checks it against the one it sent
                    ((RegisterPresenter) presenter).registerAccount();

                }
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null when no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public String getUserName() {
        return phoneEdit.getText().toString();
    }

    @Override
    public String getCheckCode() {
        return checkcodeEdit.getText().toString();
    }

    /**
     * Carries only the phone as user name and the new password; the repeat field and the code are
     * not included.
     */
    @Override
    public UserBean getUserBean() {
        UserBean userBean = new UserBean();
        userBean.setUserName(mTextinputPhoneNumber.getEditText().getText().toString());
        userBean.setPassWord(mTextinputPass.getEditText().getText().toString());
        return userBean;
    }

    /**
     * Despite its name, this stores the received value in checkCode.
     */
    @Override
    public void setUserName(String checkcode) {
        this.checkCode = checkcode;
    }

    @Override
    public void setPassword(String value) {

        showToast2(value);
    }

    /**
     * The only callback here that closes the screen; it shows the message and then ends the
     * activity.
     */
    @Override
    public void setPhone(String value) {

        showToast2(value);
        this.finish();
    }

    @Override
    public void setAddress(String value) {
        showToast2(value);
    }
}
