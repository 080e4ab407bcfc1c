package com.zennenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zennenia.rest.RestAdapter;
import com.zennenia.ui.activities.DashboardMainActivity;
import com.zennenia.ui.activities.LoginActivity;
import com.zennenia.ui.activities.StartActivity;
import com.zennenia.utility.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import portal.PortalStandIn;

/**
 * Runs the app under Robolectric as its users do, against a fresh portal stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final byte[] PDF = "%PDF-1.4\n1 0 obj<<>>endobj\ntrailer<<>>\n%%EOF\n".getBytes();
    protected PortalStandIn portal;

    @Before
    public void startPortal() {
        portal = PortalStandIn.start(0);
        System.setProperty(RestAdapter.BASE_URL_SETTING, portal.baseUrl());
    }

    @After
    public void stopPortal() {
        // A progress dialog a test leaves open belongs to this test's window
        Utils.dismissProgressdialog();
        portal.stop();
    }

    /** Runs the main looper, where the portal's replies land, until the condition holds. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(10);
        }
    }

    /** Waits until no portal call is pending (none shows its progress dialog). */
    public static void settle() throws Exception {
        waitFor("the portal", () -> !(latestDialog() instanceof ProgressDialog && latestDialog().isShowing()));
    }

    /** Waits until the user is told that a call got no reply, as when the portal is down; its progress dialog is gone. */
    public static void waitForFailureTold() throws Exception {
        waitFor("the failure to be told", () -> "Could not connect, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(latestDialog() instanceof ProgressDialog && latestDialog().isShowing());
    }

    /** Lets the given time pass on the main looper, for delayed posts. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that the given one asked for, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the manifest's launcher activity as the system does, grants the permissions it asks
     * for and lets the splash run; returns the start screen once its banners have arrived.
     */
    @SuppressWarnings("unchecked")
    public static StartActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(type, launcher).setup().get();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pass(0);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(splash.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, granted);
        pass(2000);
        final StartActivity start = next(splash, StartActivity.class);
        waitFor("the slider's banners", () -> ((android.support.v4.view.ViewPager) start.findViewById(R.id.view_pager)).getAdapter() != null);
        return start;
    }

    /** Logs the student in through LoginActivity; returns the dashboard once it shows the student. */
    public static DashboardMainActivity login(String regno, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edtRegNo, regno);
        type(login, R.id.edtPass, password);
        login.findViewById(R.id.tvLogin).performClick();
        waitFor("the dashboard to start", () -> shadowOf(login).peekNextStartedActivity() != null);
        final DashboardMainActivity dashboard = next(login, DashboardMainActivity.class);
        waitFor("the student's data", () -> text(dashboard, R.id.tvRegNo).equals(regno));
        return dashboard;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at position of a list on screen, laid out as it is shown. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the dialog shown last, such as a check's error. */
    public static String dialogMessage() {
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Answers the picker the activity started last with a file of that name (a PDF, else a PNG), as a user's pick would. */
    public static void pick(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            if (name.endsWith(".pdf")) {
                out.write(PDF);
            } else {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
