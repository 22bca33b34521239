/*
 * Integer division drops the milliseconds, so two calls within the same second return the same
 * string.
 */
package com.peltenor.nsrservicecenter.util;

/**
 * Request time for the account calls.
 */
public class TimeUtils {

    /**
     * Unix seconds, as the server's time() gives them.
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
