/*
 * Runs each of the student's tasks through the real screens, against the portal AppTestBase starts
 * for each test. Most tests log in with REG and PASS, reach a section with tab() or drawer(), and
 * wait for the portal's reply by polling the screen. Several then stop the portal and check that
 * the connection failure toast appears with no progress dialog left. The tab indices used are 0
 * dashboard, 1 designs, 2 certificate, 3 evaluation, 4 e-drive, 5 job application, 6 profile, 7
 * fees, 8 schedule and 9 change password. Drawer row 10 is logout.
 */
package com.zennenia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zennenia.preference.CustSharePreference;
import com.zennenia.rest.restModel.resModel.ResLoginModel;
import com.zennenia.ui.activities.DashboardMainActivity;
import com.zennenia.ui.activities.ForgotPassActivity;
import com.zennenia.ui.activities.LoginActivity;
import com.zennenia.ui.activities.StartActivity;
import com.zennenia.ui.fragment.ChangePasswordFrg;
import com.zennenia.ui.fragment.FeedBackCourseListFrg;
import com.zennenia.ui.fragment.ProfileFrg;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;

import retrofit2.Response;

/** The student's jobs, each done as the student does it, against the portal stand-in. */
public class StudentJobsTest extends AppTestBase {
    /**
     * Credentials the portal accepts for the student whose records the tests check.
     */
    private static final String REG = "ZN1001", PASS = "pass1234";
    /**
     * The fourteen evaluation fields: the trainer name, two references and eleven points.
     * trainingEvaluation fills them and assertLocked checks them.
     */
    private static final int[] FORM = {R.id.edtTainerName, R.id.edtRef1, R.id.edtRef2, R.id.edtF1, R.id.edtF2,
            R.id.edtF3, R.id.edtF4, R.id.edtF5, R.id.edtF6, R.id.edtF7, R.id.edtF8, R.id.edtF9, R.id.edtF10, R.id.edtF11};

    @Test
    public void login() throws Exception {
        // With no registration number, the login screen refuses locally with a dialog and sends
        // nothing.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.edtPass, PASS);
        a.findViewById(R.id.tvLogin).performClick();
        pass(0);
        assertEquals("Please enter registration no", dialogMessage());
        type(a, R.id.edtRegNo, REG);
        // A wrong password reaches the portal. Its refusal appears as a toast, and the login
        // screen stays open with no activity started.
        type(a, R.id.edtPass, "wrong");
        a.findViewById(R.id.tvLogin).performClick();
        waitFor("the refusal", () -> "Registration no or password is wrong".equals(toast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        // A successful reply with an empty message list is fed straight into the callback and must
        // not start the dashboard.
        ResLoginModel noMessage = new ResLoginModel();
        noMessage.setMessage(Collections.<String>emptyList());
        a.onResponse(null, Response.success(noMessage));
        assertNull(shadowOf(a).getNextStartedActivity());
        // The right password then opens the dashboard.
        type(a, R.id.edtPass, PASS);
        a.findViewById(R.id.tvLogin).performClick();
        waitFor("the dashboard", () -> shadowOf(a).peekNextStartedActivity() != null);
        next(a, DashboardMainActivity.class);
    }

    @Test
    public void forgotPassword() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.tvForgot).performClick();
        ForgotPassActivity f = next(a, ForgotPassActivity.class);
        type(f, R.id.edtRegNo, REG);
        type(f, R.id.edtMobileNo, "9876543210");
        // The portal's reply text is shown as a toast.
        f.findViewById(R.id.tvRecover).performClick();
        waitFor("the portal's message", () -> "Your password has been sent to your registered mobile number".equals(toast()));
        // Going back to login starts LoginActivity and finishes the forgot screen.
        f.findViewById(R.id.tvBackLogin).performClick();
        next(f, LoginActivity.class);
        assertTrue(f.isFinishing());
    }

    @Test
    public void dashboard() throws Exception {
        DashboardMainActivity d = login(REG, PASS);
        // The dashboard header shows the student record the portal returned. The same name is
        // stored in preferences and shown in the drawer header.
        assertEquals("Rohan Deshmukh|AutoCAD,Revit|18000|9876543210|PN01", String.join("|", text(d, R.id.tvName),
                text(d, R.id.tvCourse), text(d, R.id.tvTotalFee), text(d, R.id.tvMobile), text(d, R.id.tvCenterCode)));
        assertEquals("Rohan Deshmukh", CustSharePreference.getUserData().getName());
        assertEquals("Rohan Deshmukh", text(d, R.id.tvStudentLogin));
        assertTrue(tab(d, 9) instanceof ChangePasswordFrg);
        // Drawer row 3 shows the course list and also selects tab 3.
        drawer(d, 3);
        assertTrue(shown(d) instanceof FeedBackCourseListFrg);
        assertEquals(3, ((TabLayout) d.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        // Choosing the already shown section again from the drawer must not stop a later tab tap
        // from switching.
        drawer(d, 3);
        assertTrue("a tab tap after the drawer chose the section shown works", tab(d, 6) instanceof ProfileFrg);
        settle();
        // With the stored password changed, re-opening the dashboard tab gets the portal's empty
        // reply, and the regno field is left blank.
        CustSharePreference.setStringKeyvaluePrefs("password", "changed elsewhere");
        tab(d, 0);
        settle();
        assertEquals("the portal's empty reply shows nothing", "", text(d, R.id.tvRegNo));
        // With the portal stopped, drawer row 0 leads to the connection failure toast.
        portal.stop();
        drawer(d, 0);
        waitForFailureTold();
    }

    @Test
    public void studentDesigns() throws Exception {
        DashboardMainActivity d = login(REG, PASS);
        tab(d, 1);
        RecyclerView rv = d.findViewById(R.id.rcvList);
        // The student starts with one design.
        waitFor("the designs", () -> count(rv) == 1);
        // Adding a design goes through a chooser dialog and a gallery pick of a PNG, after which
        // the list grows to two.
        d.findViewById(R.id.tvAddDesigne).performClick();
        pass(0);
        latestDialog().findViewById(R.id.tvGallery).performClick();
        pick(d, "design.png");
        waitFor("the new design", () -> count(rv) == 2);
        assertEquals("Design added successfully", toast());
        // Deleting the top row leaves the earlier design, whose title starts with "IMG_".
        row(rv, 0).findViewById(R.id.ivDelete).performClick();
        waitFor("the deletion", () -> count(rv) == 1);
        assertEquals("Design deleted successfully", toast());
        assertTrue(t(row(rv, 0), R.id.tvImgTitle).startsWith("IMG_"));
        // Tapping a row opens a preview dialog that has a close view.
        row(rv, 0).performClick();
        pass(0);
        assertNotNull(latestDialog().findViewById(R.id.crossImage));
        latestDialog().dismiss();
        // Deleting the last design empties the list.
        row(rv, 0).findViewById(R.id.ivDelete).performClick();
        waitFor("the last deletion", () -> count(rv) == 0);
        portal.stop();
        drawer(d, 1);
        waitForFailureTold();
    }

    @Test
    public void certificate() throws Exception {
        DashboardMainActivity d = login(REG, PASS);
        tab(d, 2);
        // The certificate's values are shown with a ": " prefix.
        waitFor("the certificate", () -> ": Rohan Deshmukh".equals(text(d, R.id.tvName)));
        assertEquals(": ZN1001|: Architectural Drafting and BIM|: Pune Shivajinagar Centre|: A", String.join("|",
                text(d, R.id.tvRegNo), text(d, R.id.tvCourseTitle), text(d, R.id.tvTrainingCentre), text(d, R.id.tvGrade)));
        // The certificate layout becomes visible once the data has arrived.
        assertEquals(View.VISIBLE, d.findViewById(R.id.flayout).getVisibility());
    }

    @Test
    public void trainingEvaluation() throws Exception {
        DashboardMainActivity d = login(REG, PASS);
        tab(d, 3);
        RecyclerView rv = d.findViewById(R.id.rcvFeedbackCourse);
        // The course rows come from the stored software "AutoCAD,Revit", split at the comma.
        assertEquals("AutoCAD|Revit", t(row(rv, 0), R.id.tvcourseName) + "|" + t(row(rv, 1), R.id.tvcourseName));
        row(rv, 0).performClick();
        settle();
        for (int id : FORM) {
            type(d, id, "7");
        }
        // A blank point and a point above 10 are each refused with their own dialog. 9 is
        // accepted.
        type(d, R.id.edtF3, "");
        d.findViewById(R.id.tvSubmit).performClick();
        pass(0);
        assertEquals(d.getString(R.string.please_evaluate_point_3), dialogMessage());
        type(d, R.id.edtF3, "11");
        d.findViewById(R.id.tvSubmit).performClick();
        pass(0);
        assertEquals(d.getString(R.string.value_is_not_greater_than_10), dialogMessage());
        type(d, R.id.edtF3, "9");
        d.findViewById(R.id.tvSubmit).performClick();
        waitFor("the portal's message", () -> "Evaluation submitted successfully".equals(toast()));
        settle();
        assertEquals("Evaluation submitted successfully", toast());
        // After submission the form is locked.
        assertLocked(d);
        d.onBackPressed();
        pass(0);
        // Reopening the same course loads the saved values into the form, still locked.
        row(d.findViewById(R.id.rcvFeedbackCourse), 0).performClick();
        waitFor("the saved form", () -> "9".equals(text(d, R.id.edtF3)));
        assertEquals("7", text(d, R.id.edtTainerName));
        assertLocked(d);
    }

    @Test
    public void eDrive() throws Exception {
        DashboardMainActivity d = login(REG, PASS);
        tab(d, 4);
        settle();
        RecyclerView rv = d.findViewById(R.id.rcvEdrive);
        // The e-drive starts empty.
        assertEquals(0, count(rv));
        d.findViewById(R.id.tvAddEdrive).performClick();
        pass(0);
        latestDialog().findViewById(R.id.tvGallery).performClick();
        // Picking a PNG adds one file, and tapping its row opens the preview dialog.
        pick(d, "file.png");
        waitFor("the new file", () -> count(rv) == 1);
        assertEquals("File added successfully", toast());
        row(rv, 0).performClick();
        pass(0);
        assertNotNull(latestDialog().findViewById(R.id.crossImage));
        row(rv, 0).findViewById(R.id.ivDelete).performClick();
        waitFor("the deletion", () -> count(rv) == 0);
        assertEquals("File deleted successfully", toast());
    }

    @Test
    public void applyForJob() throws Exception {
        DashboardMainActivity d = login(REG, PASS);
        tab(d, 5);
        settle();
        View download = d.findViewById(R.id.ivDownload);
        // A fresh application form is editable and has no resume to download.
        assertTrue(d.findViewById(R.id.edtApplyForJob).isEnabled());
        assertEquals(View.GONE, download.getVisibility());
        type(d, R.id.edtApplyForJob, "Site engineer");
        type(d, R.id.edtPreferedLocation, "Pune");
        type(d, R.id.edtExpectedSalary, "30000");
        type(d, R.id.edtRemark, "Can join at once");
        d.findViewById(R.id.edtResume).performClick();
        // The resume pick answers the picker that the resume field started.
        pick(d, "resume.pdf");
        d.findViewById(R.id.tvApplyNow).performClick();
        // The download icon appears once the portal has the application.
        waitFor("the saved application", () -> download.getVisibility() == View.VISIBLE);
        assertEquals("Site engineer|Pune|30000|Can join at once", String.join("|", text(d, R.id.edtApplyForJob),
                text(d, R.id.edtPreferedLocation), text(d, R.id.edtExpectedSalary), text(d, R.id.edtRemark)));
        // A saved application locks the form and hides the apply button.
        assertFalse(d.findViewById(R.id.edtApplyForJob).isEnabled());
        assertEquals(View.GONE, d.findViewById(R.id.tvApplyNow).getVisibility());
        download.performClick();
        // The download fetches the same bytes as the picked PDF.
        try (InputStream in = new URL(downloaded(d).toString()).openStream()) {
            assertArrayEquals(PDF, in.readAllBytes());
        }
    }

    @Test
    public void profile() throws Exception {
        DashboardMainActivity d = login(REG, PASS);
        tab(d, 6);
        // Waiting for the registration date confirms the profile reply has been shown.
        waitFor("the profile", () -> "2024-06-10".equals(text(d, R.id.tvRegDate)));
        assertEquals("Rohan Deshmukh|Suresh Deshmukh|Architectural Drafting and BIM|Pune Shivajinagar Centre|9876543210|18000",
                String.join("|", text(d, R.id.tvName), text(d, R.id.tvFatherName), text(d, R.id.tvCourse),
                        text(d, R.id.tvCenterName), text(d, R.id.tvMobileNo), text(d, R.id.tvTotalFee)));
        portal.stop();
        drawer(d, 6);
        waitForFailureTold();
    }

    @Test
    public void feeDetails() throws Exception {
        DashboardMainActivity d = login(REG, PASS);
        tab(d, 7);
        RecyclerView rv = d.findViewById(R.id.rcvFeeList);
        // The student has three fee receipts, listed in the order the portal gives them.
        waitFor("the receipts", () -> count(rv) == 3);
        assertEquals("PN01/24/0153|6000|2024-06-10", String.join("|", t(row(rv, 0), R.id.tvRecNo),
                t(row(rv, 0), R.id.tvRecAmt), t(row(rv, 0), R.id.tvDate)));
        assertEquals("PN01/24/0241", t(row(rv, 2), R.id.tvRecNo));
    }

    @Test
    public void ourChannel() throws Exception {
        DashboardMainActivity d = login(REG, PASS);
        tab(d, 8);
        RecyclerView rv = d.findViewById(R.id.rcvSchedule);
        // Two schedule entries are listed.
        waitFor("the schedule", () -> count(rv) == 2);
        assertEquals("AutoCAD - days 1 to 20", t(row(rv, 0), R.id.tvImgTitle));
        // Tapping the first entry enqueues one download, named after its title with ".pdf" added.
        row(rv, 0).performClick();
        DownloadManager dm = d.getSystemService(DownloadManager.class);
        assertEquals("AutoCAD - days 1 to 20.pdf", shadowOf(shadowOf(dm).getRequest(0)).getDestination().getLastPathSegment());
        // The download serves a PDF whose text includes the last days' plan.
        URLConnection file = new URL(downloaded(d).toString()).openConnection();
        try (InputStream in = file.getInputStream()) {
            assertEquals("application/pdf", file.getContentType());
            assertTrue(new PDFTextStripper().getText(Loader.loadPDF(in.readAllBytes())).contains("Days 16-20: project drawing"));
        }
    }

    @Test
    public void changePassword() throws Exception {
        DashboardMainActivity d = login(REG, PASS);
        tab(d, 9);
        type(d, R.id.edtOldPass, PASS);
        type(d, R.id.edtNewPass, "newpass99");
        // A mismatched confirmation is refused before anything is sent.
        type(d, R.id.edtConfPass, "newpass98");
        d.findViewById(R.id.tvSubmit).performClick();
        pass(0);
        assertEquals("Password and confirm password do not match", dialogMessage());
        type(d, R.id.edtConfPass, "newpass99");
        d.findViewById(R.id.tvSubmit).performClick();
        waitFor("the portal's message", () -> "Password changed successfully".equals(toast()));
        // A successful change stores the new password, and logging in with it works.
        assertEquals("newpass99", CustSharePreference.getStringKeyvaluePrefs("password"));
        login(REG, "newpass99");
        // With the portal stopped, submitting again leads to the connection failure toast.
        portal.stop();
        d.findViewById(R.id.tvSubmit).performClick();
        waitForFailureTold();
    }

    @Test
    public void logout() throws Exception {
        DashboardMainActivity d = login(REG, PASS);
        // Logout asks first. Choosing the negative button keeps the user on the dashboard with
        // working tabs.
        drawer(d, 10);
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        pass(0);
        assertTrue("a tab tap after staying works", tab(d, 6) instanceof ProfileFrg);
        drawer(d, 10);
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming clears the stored student and returns to the start screen.
        pass(0);
        assertNull(CustSharePreference.getUserData());
        assertEquals(StartActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    private static Fragment shown(DashboardMainActivity d) {
        return d.getSupportFragmentManager().findFragmentById(R.id.home_fregment);
    }

    /** Taps the section's tab. */
    private static Fragment tab(DashboardMainActivity d, int index) {
        ((View) ((TabLayout) d.findViewById(R.id.tabLayout)).getTabAt(index).view).performClick();
        // 200 ms lets the tab's fragment transaction and any posted work run before the shown
        // fragment is read.
        pass(200);
        return shown(d);
    }

    /** Opens the drawer and taps its row. */
    private static void drawer(DashboardMainActivity d, int index) {
        d.findViewById(R.id.menu_icon).performClick();
        row(d.findViewById(R.id.rvNavDrawerMenu), index).performClick();
        // Waits the same 200 ms as tab() for the chosen section to appear.
        pass(200);
    }

    /** The address of the one download enqueued. */
    private static Uri downloaded(Activity a) {
        DownloadManager dm = a.getSystemService(DownloadManager.class);
        // Exactly one download must have been enqueued. Its source address is returned.
        assertEquals(1, shadowOf(dm).getRequestCount());
        return shadowOf(shadowOf(dm).getRequest(0)).getUri();
    }

    private static void assertLocked(Activity a) {
        for (int id : FORM) {
            assertFalse(a.findViewById(id).isEnabled());
        }
        // A locked form also hides the submit button.
        assertEquals(View.GONE, a.findViewById(R.id.tvSubmit).getVisibility());
    }

    private static int count(RecyclerView rv) {
        // A list with no adapter yet counts as empty, which lets waitFor poll before a reply
        // arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static String t(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
