/*
 * Holds one app category (its id, name, list order, total and state) with the list of apps in it
 * as ClassificationBean items. Each item carries the app's id, name, category id, description,
 * picture, charge mode, charge, discount and two time fields, all as Strings. The outer class is
 * not Serializable while each item is, so items can be passed on alone.
 */
package com.peltenor.nsrservicecenter.entity;

import java.io.Serializable;
import java.util.List;

public class YyBean {

    private String app_classify_id;
    private String app_classify_name;
    /**
     * List order is text, so sorting by it as Strings puts "10" before "9"; parse it to sort by
     * number.
     */
    private String app_classify_listorder;
    /**
     * The total is stored apart from the list, so nothing keeps it equal to classification.size().
     */
    private String app_classify_total;
    private String app_classify_state;

    /**
     * Null until set; the setter keeps the caller's list object, so later changes to that list
     * show here.
     */
    private List<ClassificationBean> classification;

    public String getApp_classify_id() {
        return app_classify_id;
    }

    public void setApp_classify_id(String app_classify_id) {
        this.app_classify_id = app_classify_id;
    }

    public String getApp_classify_name() {
        return app_classify_name;
    }

    public void setApp_classify_name(String app_classify_name) {
        this.app_classify_name = app_classify_name;
    }

    public String getApp_classify_listorder() {
        return app_classify_listorder;
    }

    public void setApp_classify_listorder(String app_classify_listorder) {
        this.app_classify_listorder = app_classify_listorder;
    }

    public String getApp_classify_total() {
        return app_classify_total;
    }

    public void setApp_classify_total(String app_classify_total) {
        this.app_classify_total = app_classify_total;
    }

    public String getApp_classify_state() {
        return app_classify_state;
    }

    public void setApp_classify_state(String app_classify_state) {
        this.app_classify_state = app_classify_state;
    }

    public List<ClassificationBean> getClassification() {
        return classification;
    }

    public void setClassification(List<ClassificationBean> classification) {
        this.classification = classification;
    }

    /**
     * Static nested, so an item holds no reference to a YyBean and can be created and serialized
     * on its own.
     */
    public static class ClassificationBean implements Serializable {
        private String app_detail_app;
        private String app_id;
        private String app_name;
        /**
         * Repeats the parent category's id, but nothing here checks that the two match.
         */
        private String app_classify_id;
        private String app_desc;
        private String app_charge_mode;
        /**
         * Both time fields are Strings; no unit or format is enforced.
         */
        private String app_trail_time;
        private String app_charge_time;
        /**
         * Charge and discount are text, so any price calculation must parse them first.
         */
        private String app_charge;
        private String app_charge_discount;
        private String app_picture;

        /**
         * app_detail_app, app_id, app_name, charge mode, charge, discount and picture also appear
         * in OrderdetailBean.
         */
        public String getApp_detail_app() {
            return app_detail_app;
        }

        public void setApp_detail_app(String app_detail_app) {
            this.app_detail_app = app_detail_app;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getApp_classify_id() {
            return app_classify_id;
        }

        public void setApp_classify_id(String app_classify_id) {
            this.app_classify_id = app_classify_id;
        }

        public String getApp_desc() {
            return app_desc;
        }

        public void setApp_desc(String app_desc) {
            this.app_desc = app_desc;
        }

        public String getApp_charge_mode() {
            return app_charge_mode;
        }

        public void setApp_charge_mode(String app_charge_mode) {
            this.app_charge_mode = app_charge_mode;
        }

        public String getApp_trail_time() {
            return app_trail_time;
        }

        public void setApp_trail_time(String app_trail_time) {
            this.app_trail_time = app_trail_time;
        }

        public String getApp_charge_time() {
            return app_charge_time;
        }

        public void setApp_charge_time(String app_charge_time) {
            this.app_charge_time = app_charge_time;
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

        public String getApp_picture() {
            return app_picture;
        }

        public void setApp_picture(String app_picture) {
            this.app_picture = app_picture;
        }
    }
}
