/*
 * Starts a fresh StubServer for each Robolectric test on the port named in the nsr.server
 * property, and after the test destroys every activity it launched before stopping that server.
 * Tests drive the app through static helpers. launch and next build and show activities and record
 * their controllers in a shared list. login fills in the login screen and picks a company from its
 * dialog. waitFor pumps the main looper until server replies have been handled. mediaStore
 * registers a fake media provider, and row and fetch give laid-out list rows and served pages.
 */
package com.peltenor.nsrservicecenter;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.peltenor.nsrservicecenter.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Base of the app's tests: a fresh server replacement on 127.0.0.1 for each test, found by the app
 * through the nsr.server setting, and helpers that run the main looper while replies come in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Assigned anew in startServer and stopped in stopServer; subclasses read and change its data
     * between steps.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // the port the app's page addresses name, unless the run gives another
        String address = System.getProperty("nsr.server", "http://127.0.0.1:8808/api");
        // Written back so the property holds the same address the server below is started on, even
        // when the default was used.
        System.setProperty("nsr.server", address);
        // The regex keeps only the digits between the colon and /api, so an address ending in
        // :8808/api starts the server on port 8808. An address of another shape is left whole and
        // parseInt throws.
        server = StubServer.start(Integer.parseInt(address.replaceAll(".*:(\\d+)/api", "$1")));
    }

    // the activities launched by this test, destroyed after it so that none stays registered for events
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    @After
    public void stopServer() {
        // Goes through every controller recorded by launch and skips those the test already
        // destroyed, so each is destroyed once.
        for (ActivityController<?> controller : launched) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // The list is static, so clearing it keeps this test's activities out of the next test's
        // teardown.
        launched.clear();
        server.stop();
    }

    /** Runs the main looper until the condition holds (ten seconds at most). */
    public static void waitFor(Callable<Boolean> condition) {
        // The deadline is taken once, and the condition is checked before any idling, so a
        // condition that already holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                // The deadline is only checked after the condition has failed, so a condition that
                // turns true on the last pass still passes.
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                // Runs the main-thread work that is already queued, then sleeps 20 ms so work on
                // other threads can progress before the next check.
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Starts an activity and shows it. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible, so its views can be
        // clicked at once.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so that stopServer destroys it after the test.
        launched.add(controller);
        return controller.get();
    }

    /** The activity the given one started last, checked to be of the given class, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes one recorded start intent of from, so each start in a test is matched by one
        // next call.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Matched by component class name, then the activity is built from this same intent so it
        // keeps the extras it was started with.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Logs in through the login screen with the seeded password; with several companies, picks the given one. */
    public static LoginActivity login(String phone, int company) {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.textInput_layout_name, phone);
        type(login, R.id.textInput_layout_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // Logging in either finishes the screen or shows a dialog to choose among the user's
        // companies, so the wait covers both replies.
        waitFor(() -> login.isFinishing() || ShadowDialog.getLatestDialog() != null);
        // A screen that is still open means the dialog is up. company serves as child index,
        // position and id of the clicked item, so 0 picks the first entry.
        if (!login.isFinishing()) {
            ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
            list.performItemClick(list.getChildAt(company), company, company);
        }
        return login;
    }

    /**
     * Sets the text of the EditText inside the TextInputLayout that has the given id.
     */
    public static void type(Activity activity, int textInputLayout, String text) {
        ((TextInputLayout) activity.findViewById(textInputLayout)).getEditText().setText(text);
    }

    /** The first view of the given class in a view tree. */
    public static <T extends View> T find(View root, Class<T> type) {
        // A depth-first, pre-order search: the root is checked first, then each child subtree in
        // index order. The first match wins, and the result is null when nothing matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The host's media store: it scans the camera's output file and gives the gallery's picked picture. */
    public static File[] mediaStore(File picked) {
        // A one-slot array, so the anonymous provider can record the path and the caller can read
        // it later through the same array.
        File[] scanned = new File[1];
        ContentProvider store = new ContentProvider() {
            @Override
            public Bundle call(String method, String arg, Bundle extras) {
                // The path the app passes as arg is kept, and a fixed media content Uri is
                // returned under EXTRA_STREAM; the method name is not looked at.
                scanned[0] = new File(arg);
                Bundle out = new Bundle();
                out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
                return out;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // Every query, whatever its Uri, answers one row whose DATA column holds picked's
                // path. picked may be null only when nothing queries.
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                cursor.addRow(new Object[]{picked.getPath()});
                return cursor;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        // attachInfo gives the provider the application context and its authority before it is
        // registered.
        store.attachInfo(RuntimeEnvironment.getApplication(), info);
        // Registered under the media authority, so the app's resolver calls on media Uris reach
        // this object.
        ShadowContentResolver.registerProviderInternal("media", store);
        // scanned[0] stays null until the app calls the provider's call method.
        return scanned;
    }

    /** The row view at an adapter position, laid out. */
    public static View row(RecyclerView list, int position) {
        // Forces a measure and layout at a fixed 480 by 4000 size so the RecyclerView binds its
        // rows. A position that does not fit has no view holder, and itemView then throws
        // NullPointerException.
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Fetches a page address as the WebView would: it must be served (200); gives the page. */
    public static String fetch(String address) throws Exception {
        // A real HTTP connection to the stub server, outside Robolectric's looper.
        HttpURLConnection page = (HttpURLConnection) new URL(address).openConnection();
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            // Decoded as UTF-8, so non-ASCII page text compares as written.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static String text(View root, int id) {
        // The id must name a TextView inside root; otherwise the cast or the null lookup throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void idle() {
        // Runs only the main-looper tasks already due and does not wait for other threads; server
        // replies need waitFor.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
