/*
 * The overlay helpers look up R.id.fl_wait on every call and remember the last result in a weak
 * reference, so isLoading answers for whichever screen called them last without keeping that
 * screen alive. The remaining helpers stand alone: a login flag read from shared preferences, a
 * connectivity check, two formatted clocks and an input filter.
 */
package com.peltenor.nsrservicecenter.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import com.peltenor.nsrservicecenter.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows and hides a screen's loading overlay (the FrameLayout R.id.fl_wait); a screen without one
 * is left as it is. Also the login flag, the network state, the current time and a field filter.
 */
public class LoadingUtil {

    // the overlay of the screen used last, for isLoading
    private static WeakReference<View> overlay = new WeakReference<>(null);

    /**
     * Drops blanks typed or pasted into a field.
     */
    public static InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String text = source.subSequence(start, end).toString();
            String kept = text.replaceAll("\\s", "");
            // Returning null keeps the input as typed; a different string replaces it, so pasting
            // "a b" inserts "ab".
            return kept.equals(text) ? null : kept;
        }
    };

    private static View findOverlay(Activity activity) {
        View view = activity.findViewById(R.id.fl_wait);
        // Replaced on every lookup, with a reference to null when the screen has no overlay, so
        // isLoading then reports false.
        overlay = new WeakReference<>(view);
        return view;
    }

    /**
     * Takes the screen's overlay as the current one.
     */
    public static void initLoading(Activity activity) {
        findOverlay(activity);
    }

    public static void showLoading(Activity activity) {
        View view = findOverlay(activity);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideLoading(Activity activity) {
        View view = findOverlay(activity);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * True while the current overlay is shown.
     */
    public static boolean isLoading() {
        View view = overlay.get();
        // A view already collected also gives null here and counts as not loading.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Login stores IS_LOGIN as "yes".
     */
    public static boolean isLogin(Context context) {
        // Any value other than exactly "yes", a missing key included, counts as logged out.
        return "yes".equals(SharedPrefsUtil.getValue(context, "IS_LOGIN", ""));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is up, which this check covers.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getCurrentTime() {
        // A new SimpleDateFormat on each call, because the class is not thread-safe; the time is
        // in the device's zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
