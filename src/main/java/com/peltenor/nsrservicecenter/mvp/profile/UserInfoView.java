/*
 * View contract for a user-info screen: it supplies a UserBean, shows a given user and shows
 * message text.
 */
package com.peltenor.nsrservicecenter.mvp.profile;

import com.peltenor.nsrservicecenter.base.IBaseView;
import com.peltenor.nsrservicecenter.entity.UserBean;

public interface UserInfoView extends IBaseView {

    UserBean getUserBean();

    void setUser(UserBean user);

    void showMessage(String msg);
}
