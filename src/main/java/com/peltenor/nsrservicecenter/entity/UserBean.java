/*
 * Serves as both login request and reply: the setters fill userName and passWord for sending, and
 * members, nsrjbxx and primaryAccount, which have no setters, come from the reply. The nested
 * classes mirror the reply's objects one to one.
 */
package com.peltenor.nsrservicecenter.entity;

import java.util.List;

/**
 * Login user. userName and passWord are only sent; the server answers with the member, its
 * companies (nsrjbxx) and the primary accounts whose uid is the company id.
 */
public class UserBean {
    private String userName;
    private String passWord;
    private MembersBean members;
    /**
     * A list because one member can have several entries; code that needs a single one must pick
     * it by index or by nsrsbh.
     */
    private List<NsrjbxxBean> nsrjbxx;
    private List<PrimaryAccountBean> primaryAccount;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public MembersBean getMembers() {
        return members;
    }

    public List<NsrjbxxBean> getNsrjbxx() {
        return nsrjbxx;
    }

    public List<PrimaryAccountBean> getPrimaryAccount() {
        return primaryAccount;
    }

    /**
     * Member profile; uid is an int while every other value, total_point included, is a string as
     * received.
     */
    public static class MembersBean {
        private int uid;
        private String username;
        private String username_picture;
        private String email;
        private String nickname;
        private String total_point;
        private String telephone;

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getUsername_picture() {
            return username_picture;
        }

        public String getEmail() {
            return email;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTotal_point() {
            return total_point;
        }

        public String getTelephone() {
            return telephone;
        }
    }

    /**
     * One element of nsrjbxx, with the reply's own field names.
     */
    public static class NsrjbxxBean {
        private String nsrmc;
        private String nsrsbh;

        public String getNsrmc() {
            return nsrmc;
        }

        public String getNsrsbh() {
            return nsrsbh;
        }
    }

    /**
     * uid is an int as in MembersBean, so the two compare without parsing.
     */
    public static class PrimaryAccountBean {
        private int uid;
        private String tax_register_no;

        public int getUid() {
            return uid;
        }

        public String getTax_register_no() {
            return tax_register_no;
        }
    }
}
