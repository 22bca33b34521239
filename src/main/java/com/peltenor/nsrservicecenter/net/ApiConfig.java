/*
 * Static settings for the network code; baseUrl is read once when the class loads, so changing the
 * property later has no effect, and the fields are public and not final.
 */
package com.peltenor.nsrservicecenter.net;

/**
 * App key, secret key and server address. The address comes from the nsr.server system property
 * and has no trailing slash; pictures are served from the same address.
 */
public class ApiConfig {
    public static String appKey = "nsrfwzx_app";
    public static String secretKey = "nsrfwzx_secret";
    public static String baseUrl = System.getProperty("nsr.server", "http://203.0.113.10/api");
}
