/*
 * Read-only holder of the received code; it has no setter.
 */
package com.peltenor.nsrservicecenter.entity;

/**
 * Check code sent to the user's phone.
 */
public class CheckCodeBean {
    private String code;

    public String getCode() {
        return code;
    }
}
