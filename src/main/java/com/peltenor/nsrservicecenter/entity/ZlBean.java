/*
 * Read-only holder of the returned address; it has no setter.
 */
package com.peltenor.nsrservicecenter.entity;

/**
 * Upload reply: the address of the uploaded picture.
 */
public class ZlBean {
    private String address;

    public String getAddress() {
        return address;
    }
}
