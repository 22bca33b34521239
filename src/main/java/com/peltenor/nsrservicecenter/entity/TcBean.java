/*
 * Read-only package record: prices and buy_count are strings as received, so anything showing or
 * parsing buy_count has to handle null first; details_app and package_picture are passed through
 * unchanged.
 */
package com.peltenor.nsrservicecenter.entity;

/**
 * Service package detail. buy_count is null when nobody has bought it yet.
 */
public class TcBean {
    private String id;
    private String name;
    private String buy_count;
    private String price;
    private String price_discount;
    private String details_app;
    private String package_picture;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_discount() {
        return price_discount;
    }

    public String getDetails_app() {
        return details_app;
    }

    public String getPackage_picture() {
        return package_picture;
    }
}
