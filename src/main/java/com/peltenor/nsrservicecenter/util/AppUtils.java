/*
 * Static helpers with no shared state; both version getters go through getPackageInfo, which falls
 * back to an empty PackageInfo instead of throwing.
 */
package com.peltenor.nsrservicecenter.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Phone number check, dates, sizes and the app's version.
 */
public class AppUtils {

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isPhoneNumber(String phone) {
        // matches requires the whole string to fit, so spaces or a country prefix fail, and a null
        // phone throws.
        return phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * The server gives dates as Unix seconds; shown as yyyy-MM-dd.
     */
    public static String formatDate(String seconds) {
        // Multiplying by 1000 gives the milliseconds Date expects; the date is in the device's
        // time zone, and a non-numeric string throws NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(seconds) * 1000));
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
        // instead of 4.
        return (int) (dpValue * scale + 0.5f);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The empty PackageInfo makes getVersionName return null and getVersionCode return 0.
            return new PackageInfo();
        }
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }
}
