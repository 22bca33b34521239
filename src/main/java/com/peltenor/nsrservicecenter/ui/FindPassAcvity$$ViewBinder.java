/*
 * Binds the six views of the password screen to the activity's fields and later releases them.
 * bind looks up each view in source by resource id, checks it against the field's declared type
 * and stores it on the target. unbind sets the same six fields back to null. The fields hold
 * nothing before bind has run and nothing after unbind.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.ButterKnife;

import com.peltenor.nsrservicecenter.R;

public class FindPassAcvity$$ViewBinder<T extends FindPassAcvity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The description string names the field in the error ButterKnife raises when the id is
        // missing from the layout or the view there has another type, so every one of these
        // lookups must succeed for bind to finish.
        target.mTextinputPhoneNumber = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.textinput_phoneNumber, "field 'mTextinputPhoneNumber'"), R.id.textinput_phoneNumber, "field 'mTextinputPhoneNumber'");
        target.mTextinputPass = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.textinput_pass, "field 'mTextinputPass'"), R.id.textinput_pass, "field 'mTextinputPass'");
        target.mTextinputCheckcode = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.textinput_checkcode, "field 'mTextinputCheckcode'"), R.id.textinput_checkcode, "field 'mTextinputCheckcode'");
        target.mTextinputRepass = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.textinput_repass, "field 'mTextinputRepass'"), R.id.textinput_repass, "field 'mTextinputRepass'");
        target.mBtnCheckcode = (AppCompatButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_checkcode, "field 'mBtnCheckcode'"), R.id.btn_checkcode, "field 'mBtnCheckcode'");
        target.mBtnRegister = (AppCompatButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister'"), R.id.btn_register, "field 'mBtnRegister'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind filled, so no view of a destroyed screen stays reachable
        // through the activity.
        target.mTextinputPhoneNumber = null;
        target.mTextinputPass = null;
        target.mTextinputCheckcode = null;
        target.mTextinputRepass = null;
        target.mBtnCheckcode = null;
        target.mBtnRegister = null;
    }
}
