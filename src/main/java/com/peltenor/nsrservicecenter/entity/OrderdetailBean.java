/*
 * Holds one ordered app's details: id, name, picture, detail field, charge mode, charge, discount
 * and bought count, all Strings with getters and setters. Its fields repeat those of
 * YyBean.ClassificationBean except app_buy_count, which only this class has.
 */
package com.peltenor.nsrservicecenter.entity;

import java.io.Serializable;

/**
 * Serializable with only String fields, so an instance can be put in an Intent or Bundle extra.
 */
public class OrderdetailBean implements Serializable{
    private String app_charge_mode;
    private String app_id;
    /**
     * Charge and discount are text; any price arithmetic needs them parsed first.
     */
    private String app_charge;
    private String app_charge_discount;
    /**
     * The count is also a String, so "10" sorts before "9" if the values are compared as text.
     */
    private String app_buy_count;
    private String app_detail_app;
    private String app_name;
    private String app_picture;

    public String getApp_picture() {
        return app_picture;
    }

    public void setApp_picture(String app_picture) {
        this.app_picture = app_picture;
    }

    public String getApp_charge_mode() {
        return app_charge_mode;
    }

    public void setApp_charge_mode(String app_charge_mode) {
        this.app_charge_mode = app_charge_mode;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_charge() {
        return app_charge;
    }

    public void setApp_charge(String app_charge) {
        this.app_charge = app_charge;
    }

    public String getApp_charge_discount() {
        return app_charge_discount;
    }

    public void setApp_charge_discount(String app_charge_discount) {
        this.app_charge_discount = app_charge_discount;
    }

    public String getApp_buy_count() {
        return app_buy_count;
    }

    public void setApp_buy_count(String app_buy_count) {
        this.app_buy_count = app_buy_count;
    }

    public String getApp_detail_app() {
        return app_detail_app;
    }

    public void setApp_detail_app(String app_detail_app) {
        this.app_detail_app = app_detail_app;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }
}
