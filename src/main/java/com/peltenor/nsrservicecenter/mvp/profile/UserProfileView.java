/*
 * View contract for a profile screen: it reads a user name, a UserBean and a check code, and fills
 * in the name, password, phone and address fields.
 */
package com.peltenor.nsrservicecenter.mvp.profile;

import com.peltenor.nsrservicecenter.base.IBaseView;
import com.peltenor.nsrservicecenter.entity.UserBean;

public interface UserProfileView extends IBaseView{

    String getUserName();

    void setUserName(String userName);

    void setPassword(String password);

    void setPhone(String phone);

    void setAddress(String address);

    UserBean getUserBean();

    String getCheckCode();
}
