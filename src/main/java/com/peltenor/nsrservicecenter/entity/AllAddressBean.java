/*
 * Holds one address row; an edit form can change name, phone, street and the default flag on the
 * same object, while id has no setter and keeps the value read from the reply.
 */
package com.peltenor.nsrservicecenter.entity;

import java.io.Serializable;

/**
 * Delivery address. Serializable so it can be passed in an Intent; is_default is "1" or "0".
 */
public class AllAddressBean implements Serializable {
    private String id;
    private String name;
    private String mobile;
    /**
     * Region and street share this one string, for example three region names each followed by a
     * space, then the street.
     */
    private String addr;
    private String is_default;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
