/*
 * Holds one picture tied to a business record: its real and relative addresses, the business sid,
 * its own sid and its creation date, each with a getter and setter. All five are Strings,
 * including the ids and the date that the field notes call long and Date, so each keeps whatever
 * text was set.
 */
package com.peltenor.nsrservicecenter.entity;

public class BusinessPictures{
    private String realPicUrl;//字符 实际图片地址
    private String picUrl;//字符 相对图片地址
    private String businessSid;//长整型 业务标识sid
    private String sid;//长整型 图片标识sid
    private String createdDatetime;//Date 创建日期


    public String getRealPicUrl() {
        return realPicUrl;
    }

    public void setRealPicUrl(String realPicUrl) {
        this.realPicUrl = realPicUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }



    public String getBusinessSid() {
        return businessSid;
    }

    public void setBusinessSid(String businessSid) {
        this.businessSid = businessSid;
    }


    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }


    public String getCreatedDatetime() {
        return createdDatetime;
    }

    public void setCreatedDatetime(String createdDatetime) {
        this.createdDatetime = createdDatetime;
    }



}
