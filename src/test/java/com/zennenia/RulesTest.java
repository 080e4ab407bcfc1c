/*
 * Robolectric tests covering the old dashboard and the Play services check, plus the rules and
 * error paths the student jobs depend on. These include the Utils validators and their dialog
 * messages, login with no connection and login that gets a non-success reply. They also cover
 * storing and clearing the student in preferences, and how Rest turns a request model into form
 * parts. Each test runs against the fresh portal AppTestBase starts.
 */
package com.zennenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zennenia.model.UserModel;
import com.zennenia.permission.LocationUtils;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.rest.Rest;
import com.zennenia.rest.RestAdapter;
import com.zennenia.rest.restModel.reqModel.ReqLoginModel;
import com.zennenia.ui.activities.DashBoardActivity;
import com.zennenia.ui.activities.LoginActivity;
import com.zennenia.ui.fragment.old.FrgDashBoard;
import com.zennenia.utility.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TreeSet;

import okhttp3.RequestBody;
import okio.Buffer;

/**
 * The old dashboard and the Play services check, and the rules and error paths the jobs rest on.
 */
public class RulesTest extends AppTestBase {

    @Test
    public void oldDashboardShowsTheQuestionStripAndToastsATappedLabel() {
        // setup runs the activity through create, start and resume. pass(0) then runs posted
        // fragment work.
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        pass(0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.home_fregment) instanceof FrgDashBoard);
        RecyclerView questions = (RecyclerView) activity.findViewById(R.id.rcvQueNoList);
        // Thirty question labels, numbered from 1, so position 29 shows "30".
        assertEquals(30, questions.getAdapter().getItemCount());
        assertEquals("30", ((TextView) row(questions, 29).findViewById(R.id.tvQes)).getText().toString());
        // Pushes a new strip fragment onto the back stack and pops it. The strip shown after the
        // pop must have been built again.
        activity.setFragment(R.id.home_fregment, FrgDashBoard.newInstense(), true);
        pass(0);
        activity.getSupportFragmentManager().popBackStack();
        pass(0);
        questions = (RecyclerView) activity.findViewById(R.id.rcvQueNoList);
        assertEquals("the strip made again on the way back", 30, questions.getAdapter().getItemCount());
        RecyclerView drawer = (RecyclerView) activity.findViewById(R.id.rvNavDrawerMenu);
        // The old drawer has three rows. Tapping the second one toasts that row's label.
        assertEquals(3, drawer.getAdapter().getItemCount());
        row(drawer, 1).findViewById(R.id.llNavDrawerItem).performClick();
        assertEquals("BBBBB", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playServicesCheckShowsTheResolutionDialogWhereTheyAreMissing() {
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // In this environment the check finds Play services missing. It returns false and shows a
        // resolution dialog, and the activity stays open.
        assertFalse(LocationUtils.isValidPlayServices(activity));
        assertTrue(latestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void validatorsRefuseWithTheirMessage() {
        // Starting a screen sets Utils' current activity, which the validators' error dialogs
        // need.
        Context screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", Utils.isValidString(null));
        // Each refused check leaves its message in the latest dialog, which dialogMessage reads
        // back.
        assertFalse(Utils.isValidRegistaionNo(""));
        assertEquals("Please enter registration no", dialogMessage());
        assertTrue(Utils.isValidRegistaionNo("ZN1001"));
        assertFalse(Utils.isValidPhoneNo("98765 4321"));
        assertEquals("Please enter a valid 10 digit mobile no", dialogMessage());
        assertTrue(Utils.isValidPhoneNo("9876543210"));
        assertFalse(Utils.isValidEmail("asha@"));
        assertEquals("Please enter a valid email", dialogMessage());
        assertTrue(Utils.isValidEmail("asha@example.com"));
        assertFalse(Utils.isValidPassword(screen, "abc12"));
        assertEquals("Password must be at least 6 characters", dialogMessage());
        assertTrue(Utils.isValidPassword(screen, "abc123"));
        assertFalse(Utils.isValidConfirmPassword(screen, "abc123", "abc124"));
        assertEquals("Password and confirm password do not match", dialogMessage());
    }

    @Test
    public void withoutConnectionNothingIsSentAndTheUserIsTold() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A null active network makes the connectivity check fail before any request is built.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(login, R.id.edtRegNo, "ZN1001");
        type(login, R.id.edtPass, "pass1234");
        login.findViewById(R.id.tvLogin).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // time enough for a reply, had anything been sent
        Thread.sleep(500);
        pass(500);
        assertNull(shadowOf(login).getNextStartedActivity());
        // Nothing was stored, so the regno preference reads back as "".
        assertEquals("", CustSharePreference.getStringKeyvaluePrefs("regno"));
    }

    @Test
    public void aReplyThatIsNotASuccessIsReportedAndGoesNoFurther() throws Exception {
        // Points the base URL below the portal's root so that the login reply is not a success.
        System.setProperty(RestAdapter.BASE_URL_SETTING, portal.baseUrl() + "missing/");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edtRegNo, "ZN1001");
        type(login, R.id.edtPass, "pass1234");
        login.findViewById(R.id.tvLogin).performClick();
        // The generic bad-reply toast shows, and no dashboard starts.
        waitFor("the reply", () -> "Something went wrong, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void preferencesKeepTheStudentUntilCleared() {
        // Preferences must be initialised with the application context before use.
        CustSharePreference.init(Robolectric.buildActivity(LoginActivity.class).get().getApplication());
        UserModel student = new UserModel();
        student.setRegno("ZN1002");
        student.setSoftware("Building Estimation");
        CustSharePreference.setUserData(student);
        CustSharePreference.setStringKeyvaluePrefs("password", "learn5678");
        assertEquals("Building Estimation", CustSharePreference.getUserData().getSoftware());
        assertEquals("learn5678", CustSharePreference.getStringKeyvaluePrefs("password"));
        // After clearing, the user data reads back as null and string keys as "".
        CustSharePreference.clearPrefsdata();
        assertNull(CustSharePreference.getUserData());
        assertEquals("", CustSharePreference.getStringKeyvaluePrefs("password"));
    }

    @Test
    public void formKeysAreTheModelsFieldNames() throws Exception {
        ReqLoginModel model = new ReqLoginModel();
        model.regno = "ZN1001";
        // No request is sent, so a null callback is enough here.
        Map<String, RequestBody> form = new Rest(Robolectric.buildActivity(LoginActivity.class).get(), null).getMapFromClass(model);
        // The TreeSet sorts the keys. The model yields exactly these three form parts.
        assertEquals("[password, regno, submit]", new TreeSet<>(form.keySet()).toString());
        Buffer regno = new Buffer();
        form.get("regno").writeTo(regno);
        assertEquals("ZN1001", regno.readUtf8());
        Buffer password = new Buffer();
        form.get("password").writeTo(password);
        // A field that was never set is sent as the text "null".
        assertEquals("null", password.readUtf8());
    }
}
