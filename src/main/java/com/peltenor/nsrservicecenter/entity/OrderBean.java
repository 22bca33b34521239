/*
 * Read-only order record with no setters, so every value stays as received. Counts and amounts are
 * strings, so any sum or comparison has to parse them first.
 */
package com.peltenor.nsrservicecenter.entity;

import java.io.Serializable;

/**
 * Order. Serializable so it can be passed in an Intent. status "1" is unpaid, "2" to "4" are
 * awaiting receipt and "5" is received; product_type runs "0" to "4".
 */
public class OrderBean implements Serializable {
    private String orderid;
    private String ordersn;
    private String pid;
    private String pname;
    private String product_type;
    /**
     * Kept as text, so checks against the codes in the class comment compare strings such as "5",
     * not numbers.
     */
    private String status;
    private String quantity;
    private String goods_amount;
    private String order_amount;
    private String goods_image;

    public String getOrderid() {
        return orderid;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getStatus() {
        return status;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getGoods_image() {
        return goods_image;
    }
}
