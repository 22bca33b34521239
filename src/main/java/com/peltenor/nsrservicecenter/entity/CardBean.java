/*
 * Plain holder for a card record: name, secret_code, validity start and end, order serial and sent
 * time, each a String with a getter and setter. Nothing here validates or parses a value.
 */
package com.peltenor.nsrservicecenter.entity;

public class CardBean {
    private String name;
    private String secret_code;
    /**
     * valid_start and valid_end are independent Strings; no check keeps the start before the end.
     */
    private String valid_start;
    private String valid_end;
    private String ordersn;
    /**
     * The sent time is likewise stored as text, not as a date.
     */
    private String sent_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecret_code() {
        return secret_code;
    }

    public void setSecret_code(String secret_code) {
        this.secret_code = secret_code;
    }

    public String getValid_start() {
        return valid_start;
    }

    public void setValid_start(String valid_start) {
        this.valid_start = valid_start;
    }

    public String getValid_end() {
        return valid_end;
    }

    public void setValid_end(String valid_end) {
        this.valid_end = valid_end;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getSent_time() {
        return sent_time;
    }

    public void setSent_time(String sent_time) {
        this.sent_time = sent_time;
    }
}
