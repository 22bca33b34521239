/*
 * Serializable picture record with the same five String fields as BusinessPictures (real and
 * relative address, business sid, own sid and creation date), plus an int resId. The fields are
 * package-private, so classes in this package can read them without the getters.
 */
package com.peltenor.nsrservicecenter.entity;

import java.io.Serializable;

public class Picture implements Serializable {
    String realPicUrl;//字符 实际图片地址
    String sid;//长整型 图片标识sid
    String picUrl;//字符 相对图片地址
    String createdDatetime;//Date 创建日期

    public String getRealPicUrl() {
        return realPicUrl;
    }

    public void setRealPicUrl(String realPicUrl) {
        this.realPicUrl = realPicUrl;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * The only numeric field; it stays 0 until setResId is called, and nothing ties it to the URL
     * fields.
     */
    int resId;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    String businessSid;//长整型 业务标识sid



    public String getBusinessSid() {
        return businessSid;
    }

    public void setBusinessSid(String businessSid) {
        this.businessSid = businessSid;
    }



    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }



    public String getCreatedDatetime() {
        return createdDatetime;
    }

    public void setCreatedDatetime(String createdDatetime) {
        this.createdDatetime = createdDatetime;
    }



}
