/*
 * Connects LoginActivity's six view fields to the views in its layout: bind looks up each required
 * id in the source, casts the view to the field's type and stores it on the target, and unbind
 * sets the same six fields back to null. The quoted text passed with each lookup names the field,
 * and the finder uses it in its error when the view is absent.
 */
package com.peltenor.nsrservicecenter.ui;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.peltenor.nsrservicecenter.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null, so every field is non-null once bind
        // returns; castView then checks the view against the declared field type.
        target.mTextInputLayoutName = finder.castView((View) finder
                        .findRequiredView(source, R.id.textInput_layout_name,
                                "field 'mTextInputLayoutName'"),
                R.id.textInput_layout_name, "field 'mTextInputLayoutName'");
        target.mTextInputLayoutPassword =
                finder.castView(
                        (View) finder.findRequiredView(source, R.id.textInput_layout_password, "field 'mTextInputLayoutPassword'"),
                        R.id.textInput_layout_password, "field 'mTextInputLayoutPassword'");
        target.mBtnLogin = finder.castView(
                (View) finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin'"),
                R.id.btn_login, "field 'mBtnLogin'");
        target.mSpinKit = finder.castView(
                (View) finder.findRequiredView(source, R.id.spin_kit, "field 'mSpinKit'"),
                R.id.spin_kit, "field 'mSpinKit'");
        target.mFlWait = finder.castView(
                (View) finder.findRequiredView(source, R.id.fl_wait, "field 'mFlWait'"),
                R.id.fl_wait, "field 'mFlWait'");
        target.tv_forgetpass = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_forgetpass, "field 'tv_forgetpass'"),
                R.id.tv_forgetpass, "field 'tv_forgetpass'");

    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is nulled here, so the activity holds no references to the
        // old views; a field added to one method needs the matching line in the other.
        target.mTextInputLayoutName = null;
        target.mTextInputLayoutPassword = null;
        target.mBtnLogin = null;
        target.mSpinKit = null;
        target.mFlWait = null;
        target.tv_forgetpass = null;
    }


}
