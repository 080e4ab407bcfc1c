/*
 * Robolectric tests that drive the start screen as a visitor would, tapping its tiles and forms
 * and checking the screens, lists, dialogs and web pages that result. The responses come from the
 * `portal` object of `AppTestBase`, which records what the app sends: the tests read back its
 * registrations and franchise applications. Tests share state through the `CustSharePreference`
 * caches, which the start screen fills in the background, so several tests wait for them before
 * opening a tile. Several tests end by calling `portal.stop()` and then triggering one more
 * request, so that request fails and `waitForFailureTold` checks that the visitor is told.
 */
package com.zennenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zennenia.model.UserModel;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.rest.restModel.reqModel.ReqApplyForFranchies;
import com.zennenia.ui.activities.LoginActivity;
import com.zennenia.ui.activities.StartActivity;
import com.zennenia.ui.fragment.AlbumViewFrag;
import com.zennenia.ui.fragment.StartFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * What a visitor does from the launcher on, against the portal stand-in.
 */
public class VisitorJobsTest extends AppTestBase {

    /**
     * Gives the fragment now held by the `home_fregment` container, so a test can check which
     * screen replaced `StartFragment`.
     */
    private Fragment shown(StartActivity start) {
        return start.getSupportFragmentManager().findFragmentById(R.id.home_fregment);
    }

    /**
     * Taps a tile and waits until the list's adapter holds exactly `rows` items, then returns the
     * list. The check is for equality, so a list that ends up with an extra row makes `waitFor`
     * keep waiting instead of passing.
     */
    private RecyclerView open(StartActivity start, int tile, int list, int rows) throws Exception {
        start.findViewById(tile).performClick();
        pass(0);
        RecyclerView recyclerView = (RecyclerView) start.findViewById(list);
        waitFor("rows", () -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == rows);
        return recyclerView;
    }

    /**
     * Reads the summary line of the full-size image dialog, found by its fragment tag `ygg`. A
     * hidden summary comes back as "", so a test can tell an image without a summary apart from
     * one with text.
     */
    private String fullSizeSummary(StartActivity start) {
        pass(0);
        DialogFragment fullSize = (DialogFragment) start.getSupportFragmentManager().findFragmentByTag("ygg");
        TextView summary = (TextView) fullSize.getDialog().findViewById(R.id.tvImgSummary);
        return summary.getVisibility() == TextView.VISIBLE ? summary.getText().toString() : "";
    }

    /**
     * Launching should land on `StartFragment`; the registration tile is checked to show the tiles
     * were laid out.
     */
    @Test
    public void launchReachesTheStartScreenWithItsTiles() throws Exception {
        StartActivity start = launch();
        assertTrue(shown(start) instanceof StartFragment);
        assertNotNull(start.findViewById(R.id.llRegistration));
    }

    /**
     * Checks the three banner pages, the state cache, and that the login label opens
     * `LoginActivity`. It then checks that a stored user's name replaces that label, that
     * confirming the exit clears the user and finishes the screen, and that a launch with the
     * portal down reports a failure.
     */
    @Test
    public void startScreenShowsBannersCachesListsAndOffersLogin() throws Exception {
        StartActivity start = launch();
        assertEquals(3, ((android.support.v4.view.ViewPager) start.findViewById(R.id.view_pager)).getAdapter().getCount());
        waitFor("the caches", () -> CustSharePreference.getCourseData() != null && CustSharePreference.getCityData() != null
                && CustSharePreference.getStateData() != null);
        assertEquals("Maharashtra", CustSharePreference.getStateData().getData().get(0).getCountry_name());
        assertEquals("Student Login", text(start, R.id.tvStudentLogin));
        start.findViewById(R.id.tvStudentLogin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        UserModel student = new UserModel();
        student.setName("Rohan Deshmukh");
        CustSharePreference.setUserData(student);
        // A fresh activity is built after the user is stored, so the label is read from a screen
        // set up with that user present.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals("Rohan Deshmukh", text(again, R.id.tvStudentLogin));
        again.onBackPressed();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(0);
        assertNull(CustSharePreference.getUserData());
        assertTrue(again.isFinishing());
        portal.stop();
        // With the portal stopped, the requests of this new launch fail, and the test waits for
        // that failure to be reported.
        Robolectric.buildActivity(StartActivity.class).setup();
        waitForFailureTold();
    }

    @Test
    public void offersShowFullSizeWithSummary() throws Exception {
        StartActivity start = launch();
        // Offers list has three rows; tapping the first image opens the full-size dialog with that
        // offer's summary.
        RecyclerView offers = open(start, R.id.llOffer, R.id.rcvOfferList, 3);
        assertEquals("Offers", text(start, R.id.tvToolTitle));
        row(offers, 0).findViewById(R.id.offerImage).performClick();
        assertEquals("10% off the course fee for admissions before 31 July.", fullSizeSummary(start));
        // a row reused for the offer without an image keeps nothing of the offer it showed
        RecyclerView.Adapter adapter = offers.getAdapter();
        RecyclerView.ViewHolder reused = adapter.onCreateViewHolder(offers, 0);
        // Binding offer 0 first leaves a tag on the image view, so the null tag checked after
        // offer 2 shows that the bind cleared it rather than never set it.
        adapter.onBindViewHolder(reused, 0);
        adapter.onBindViewHolder(reused, 1);
        assertEquals("Bring a friend", ((TextView) reused.itemView.findViewById(R.id.tvImgTitle)).getText().toString());
        adapter.onBindViewHolder(reused, 2);
        assertEquals("Scholarship test on 5 August", ((TextView) reused.itemView.findViewById(R.id.tvImgTitle)).getText().toString());
        assertNull(reused.itemView.findViewById(R.id.offerImage).getTag(R.id.offer_tag));
    }

    @Test
    public void coursesOpenTheirPage() throws Exception {
        StartActivity start = launch();
        waitFor("the course cache", () -> CustSharePreference.getCourseData() != null);
        // The course tile is opened only after the course cache is filled, and the list is
        // expected to hold three courses.
        RecyclerView courses = open(start, R.id.llCourses, R.id.rcvCourseList, 3);
        assertEquals("Revit", ((TextView) row(courses, 1).findViewById(R.id.tvImgTitle)).getText().toString());
        row(courses, 1).findViewById(R.id.llMainView).performClick();
        pass(0);
        WebView page = (WebView) start.findViewById(R.id.webView);
        assertEquals(portal.baseUrl().replace("android-api/", "pages/revit.html"), shadowOf(page).getLastLoadedUrl());
        assertEquals("Courses", text(start, R.id.tvToolTitle));
        start.onBackPressed();
        start.onBackPressed();
        pass(0);
        // Clearing the caches before stopping the portal means the tile cannot be filled from
        // stored course data and has to make a request that fails.
        CustSharePreference.clearPrefsdata();
        portal.stop();
        start.findViewById(R.id.llCourses).performClick();
        waitForFailureTold();
    }

    @Test
    public void vacanciesAreListed() throws Exception {
        StartActivity start = launch();
        RecyclerView vacancies = open(start, R.id.llVacancies, R.id.rcvVacancy, 3);
        assertEquals("Marina Infra Projects", ((TextView) row(vacancies, 1).findViewById(R.id.tvCompanyName)).getText().toString());
        assertEquals("Chennai", ((TextView) row(vacancies, 1).findViewById(R.id.tvlocation)).getText().toString());
        assertEquals("Experience : 3 years", ((TextView) row(vacancies, 1).findViewById(R.id.tvexp)).getText().toString());
        // Row 2's experience reads "Fresher" instead of a number of years, while row 1 reads "3
        // years".
        assertEquals("Experience : Fresher", ((TextView) row(vacancies, 2).findViewById(R.id.tvexp)).getText().toString());
    }

    @Test
    public void galleryAndEventsOpenAlbumsAndImages() throws Exception {
        StartActivity start = launch();
        // The gallery lists two albums; tapping one opens `AlbumViewFrag`, whose list of three
        // images is awaited separately because it loads after the fragment is shown.
        RecyclerView albums = open(start, R.id.llGallery, R.id.rcvGallary, 2);
        assertEquals("Gallery", text(start, R.id.tvToolTitle));
        row(albums, 0).findViewById(R.id.llMainView).performClick();
        pass(0);
        assertTrue(shown(start) instanceof AlbumViewFrag);
        RecyclerView images = (RecyclerView) start.findViewById(R.id.rcvAlbum);
        waitFor("the album's images", () -> images.getAdapter().getItemCount() == 3);
        row(images, 2).findViewById(R.id.llMainView).performClick();
        // The third image of the album has no summary, so the dialog hides the summary line and
        // the helper returns "".
        assertEquals("", fullSizeSummary(start));

        start.onBackPressed();
        start.onBackPressed();
        pass(0);
        // Events use the same list view id as the gallery, `rcvGallary`, so this waits for the
        // event rows in that list.
        RecyclerView events = open(start, R.id.llEvents, R.id.rcvGallary, 2);
        assertEquals("Events", text(start, R.id.tvToolTitle));
        // The portal is stopped after the events list is loaded, so only the album request made by
        // the tap fails.
        portal.stop();
        row(events, 1).findViewById(R.id.llMainView).performClick();
        waitForFailureTold();
    }

    @Test
    public void ourCentresAndOnlineTrainingShowTheirPages() throws Exception {
        StartActivity start = launch();
        start.findViewById(R.id.llOurCentres).performClick();
        pass(0);
        // These two pages have fixed addresses, not ones built from the portal's base URL.
        assertEquals("https://training-portal.example/network.php", shadowOf((WebView) start.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Our Centres", text(start, R.id.tvToolTitle));
        start.onBackPressed();
        pass(0);
        start.findViewById(R.id.llOnlineTraining).performClick();
        pass(0);
        assertEquals("https://training-portal.example/online-training/", shadowOf((WebView) start.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Picks the state as a user does; the centres listed once the portal has answered. */
    private String centresFor(Spinner state, Spinner centre, int position) throws Exception {
        // Selecting a state should make the form fetch that state's centres from the portal.
        state.setSelection(position);
        // The spinner tells its listener at the next layout pass, as on a device
        waitFor("the centres", () -> centre.getAdapter() != null && centre.getAdapter().getCount() > 0
                && !(latestDialog() instanceof ProgressDialog && latestDialog().isShowing()));
        // The wait only proves that some centres are listed and no progress dialog is showing. The
        // pause and extra pass let a late answer land before the names are read, so a duplicated
        // list would show up here.
        Thread.sleep(300);
        pass(100);
        // Joins the centre names with "|", for example "Pune Shivajinagar Centre|Nagpur Sitabuldi
        // Centre", with no separator before the first name.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < centre.getAdapter().getCount(); i++) {
            names.append(i > 0 ? "|" : "").append(centre.getAdapter().getItem(i));
        }
        return names.toString();
    }

    private void register(StartActivity start, String photo, String name, String email) throws Exception {
        // The photo is chosen through the gallery option of the dialog that opens when the profile
        // image is tapped.
        start.findViewById(R.id.ivProfile).performClick();
        pass(0);
        latestDialog().findViewById(R.id.tvGallery).performClick();
        pick(start, photo);
        type(start, R.id.edtName, name);
        type(start, R.id.edtEmail, email);
        type(start, R.id.edtContact, "9988776655");
        type(start, R.id.edtQualification, "Diploma");
        type(start, R.id.edtAddress, "12 Lake Road");
        // The count is taken before submitting, so the wait below works for a second registration
        // too, when the portal already holds one.
        int before = portal.registrations().size();
        start.findViewById(R.id.tvSubmit).performClick();
        waitFor("the portal's answer", () -> portal.registrations().size() > before
                && String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Thank you, " + name + "."));
        // After a successful send the form is cleared, which the empty name field shows.
        assertEquals("", text(start, R.id.edtName));
    }

    @Test
    public void registrationListsEachStatesCentresOnceAndSendsTwoInARow() throws Exception {
        StartActivity start = launch();
        waitFor("the caches", () -> CustSharePreference.getCourseData() != null);
        start.findViewById(R.id.llRegistration).performClick();
        pass(0);
        Spinner state = (Spinner) start.findViewById(R.id.spState);
        Spinner centre = (Spinner) start.findViewById(R.id.spPreFeredCenter);
        Spinner course = (Spinner) start.findViewById(R.id.spcourse);
        // State 0 has two centres and state 1 has one; choosing a state replaces the list instead
        // of adding to it.
        assertEquals("Pune Shivajinagar Centre|Nagpur Sitabuldi Centre", centresFor(state, centre, 0));
        assertEquals("Chennai T. Nagar Centre", centresFor(state, centre, 1));
        // Course 2 of the list is the one sent later as "Building Estimation", together with the
        // only centre of state 1.
        course.setSelection(2);
        pass(100);

        start.findViewById(R.id.tvSubmit).performClick();
        // Submitting the empty form stops at the name check, and nothing reaches the portal.
        assertEquals("Please enter the name.", dialogMessage());
        assertTrue(portal.registrations().isEmpty());

        register(start, "photo.png", "Asha Rao", "asha@example.com");
        Map<String, String> first = portal.registrations().get(0);
        // The district field of the request carries the chosen centre's email address, here the
        // Chennai centre's.
        assertEquals("Asha Rao|Building Estimation|chennai.tnagar@training-portal.example",
                first.get("name") + "|" + first.get("course") + "|" + first.get("district"));
        assertNotNull(first.get("image"));

        // Choosing states again after a send still lists each state's centres once.
        assertEquals("Pune Shivajinagar Centre|Nagpur Sitabuldi Centre", centresFor(state, centre, 0));
        assertEquals("Bengaluru Jayanagar Centre|Mysuru Saraswathipuram Centre", centresFor(state, centre, 2));
        // Centre 1 of state 2 is the Mysuru one and course 1 is Revit, which the second request
        // must carry.
        centre.setSelection(1);
        course.setSelection(1);
        pass(100);
        register(start, "second.png", "Vikram Iyer", "vikram@example.com");
        Map<String, String> second = portal.registrations().get(1);
        assertEquals("Vikram Iyer|Revit|mysuru.saraswathipuram@training-portal.example",
                second.get("name") + "|" + second.get("course") + "|" + second.get("district"));
        assertNotNull(second.get("image"));
        // The two sends carry different photos, "photo.png" and "second.png", so equal image
        // values would mean the first photo was sent again.
        assertNotEquals(first.get("image"), second.get("image"));
        assertEquals("the reset after it", "Pune Shivajinagar Centre|Nagpur Sitabuldi Centre", centresFor(state, centre, 0));

        // the course reply, come after the centres, leaves them, and lists each course once
        ((Callback) shown(start)).onResponse(null, Response.success(CustSharePreference.getCourseData()));
        pass(100);
        assertEquals(2, centre.getAdapter().getCount());
        assertEquals(3, course.getAdapter().getCount());

        // a state with no centre yet leaves none chosen, and the form asks for one
        state.setSelection(3);
        // State 3 has no centres, so the centre list empties.
        pass(100);
        settle();
        assertEquals(0, centre.getAdapter().getCount());
        type(start, R.id.edtName, "Meera Shah");
        type(start, R.id.edtEmail, "meera@example.com");
        type(start, R.id.edtContact, "9988776600");
        type(start, R.id.edtQualification, "B.E. Civil");
        type(start, R.id.edtAddress, "8 Ashram Road");
        start.findViewById(R.id.tvSubmit).performClick();
        // With every text field filled, the missing centre is what stops the send, and the portal
        // still holds only the two earlier registrations.
        assertEquals(start.getString(R.string.please_select_preferred_center), dialogMessage());
        assertEquals(2, portal.registrations().size());
    }

    @Test
    public void franchiseOffersTheCitiesOfTheStateAndSends() throws Exception {
        StartActivity start = launch();
        waitFor("the caches", () -> CustSharePreference.getCityData() != null);
        start.findViewById(R.id.llApplyForFranchies).performClick();
        pass(0);
        ((Spinner) start.findViewById(R.id.spState)).setSelection(2);
        Spinner city = (Spinner) start.findViewById(R.id.spCity);
        // The wait checks for "Bengaluru" as the first city, not just for a filled list, because
        // the list may still hold the cities of the state shown before.
        waitFor("the cities of Karnataka", () -> city.getAdapter() != null && "Bengaluru".equals(city.getAdapter().getItem(0)));
        assertEquals(2, city.getAdapter().getCount());
        city.setSelection(1);
        type(start, R.id.edtFrcLoc, "Mysuru north");
        type(start, R.id.edtName, "Kiran Shetty");
        type(start, R.id.edtEmail, "kiran@example.com");
        type(start, R.id.edtContact, "9876501234");
        type(start, R.id.edtAddress, "4 Temple Street");
        pass(100);
        start.findViewById(R.id.tvSubmit).performClick();
        waitFor("the portal's answer", () -> !portal.franchiseApplications().isEmpty() && ShadowToast.getTextOfLatestToast() != null);
        // The request carries state and city names, not positions: Karnataka and the second city,
        // Mysuru.
        ReqApplyForFranchies sent = portal.franchiseApplications().get(0);
        assertEquals("Karnataka", sent.state);
        assertEquals("Mysuru", sent.district);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thank you, Kiran Shetty"));
        assertEquals("", text(start, R.id.edtName));
    }
}
