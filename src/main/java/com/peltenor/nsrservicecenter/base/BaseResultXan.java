/*
 * Read-only holder with no setters, so it is filled by field name from a reply's JSON; data takes
 * whatever type T each call declares, so one class serves every call.
 */
package com.peltenor.nsrservicecenter.base;

/**
 * Response envelope of the .php and account calls: status "ok" on success, otherwise a numeric
 * code.
 */
public class BaseResultXan<T> {

    private String status;
    private String code;
    private String message;
    private T data;
    private String imageurl;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getImageurl() {
        return imageurl;
    }
}
