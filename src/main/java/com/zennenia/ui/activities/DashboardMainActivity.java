/*
 * Runs the main screen, where a TabLayout and a navigation drawer offer the same sections and
 * either one swaps the matching fragment into home_fregment. A tab tap reaches changeFragmentInUi
 * through the tab listener; a drawer click goes through sideBarMenuItemClick, which sets menuFlag
 * first so that the tab selection changeFragmentInUi posts does not trigger a second swap.
 * Sections are matched by label text, so the drawer strings, the tab texts and the indices in
 * changeFragmentInUi must stay in the same order. The Logout entry has no tab; it asks for
 * confirmation, clears stored preferences and returns to StartActivity.
 */
package com.zennenia.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennenia.R;
import com.zennenia.base.BaseSupportActivity;
import com.zennenia.itemdacorator.SpacesItemDecoration;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.ui.adapter.NavDrawerMenuRecylerAdapter;
import com.zennenia.ui.fragment.ApplyForJobFrg;
import com.zennenia.ui.fragment.ChangePasswordFrg;
import com.zennenia.ui.fragment.DashBoardFrg;
import com.zennenia.ui.fragment.EDriveFrg;
import com.zennenia.ui.fragment.FeeRecordFrg;
import com.zennenia.ui.fragment.FeedBackCourseListFrg;
import com.zennenia.ui.fragment.OurChannelFrg;
import com.zennenia.ui.fragment.ProfileFrg;
import com.zennenia.ui.fragment.StudentCertificatesFrg;
import com.zennenia.ui.fragment.StudentDesignsFrg;
import com.zennenia.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class DashboardMainActivity extends BaseSupportActivity implements View.OnClickListener {

    private DrawerLayout drawer;
    private NavigationView navigation_view;
    private RecyclerView rvNavDrawerMenu;
    private ImageView menu_icon;
    private ImageView ivNavDrawerProfilePic;
    private TextView tvNavDrawerName;
    private TextView tvStudentLogin;
    private TabLayout tabLayout;

    /**
     * Drawer labels in display order; every entry except Logout must equal a tab text, since
     * changeFragmentInUi maps a click to a section only by comparing these strings.
     */
    private List<String> navDrawerItemList = new ArrayList<>();
    private NavDrawerMenuRecylerAdapter navDrawerMenuRecylerAdapter;
    // Set when a tab is selected from the drawer, so the tab listener skips the next selection
    private boolean menuFlag = false;

    @Override
    public int setView() {
        return R.layout.activity_dashboard_main;
    }

    @Override
    public void findView() {
        drawer = (DrawerLayout) findViewById(R.id.drawer);
        navigation_view = (NavigationView) findViewById(R.id.navigation_view);
        menu_icon = (ImageView) findViewById(R.id.menu_icon);
        rvNavDrawerMenu = (RecyclerView) findViewById(R.id.rvNavDrawerMenu);
        ivNavDrawerProfilePic = (ImageView) findViewById(R.id.ivNavDrawerProfilePic);
        tvNavDrawerName = (TextView) findViewById(R.id.tvNavDrawerName);
        tvStudentLogin = (TextView) findViewById(R.id.tvStudentLogin);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        menu_icon.setOnClickListener(this);
    }

    @Override
    public void init() {

        // Shows the dashboard directly, because the tab listener is not attached yet and so reacts
        // to no selection made during setup.
        setFragment(R.id.home_fregment, new DashBoardFrg(), false);

        tvNavDrawerName.setText("Cad Desk");

        // Tabs are added before the listener is registered; TabLayout auto-selects the first tab
        // added to an empty layout, and that selection therefore neither reaches
        // changeFragmentInUi nor loads DashBoardFrg a second time.
        setTapItemInUi();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // A true flag means this selection came from the tab.select() posted after a
                // drawer click, whose fragment is set in that same runnable, so only the flag is
                // cleared here.
                if(menuFlag)
                {
                    menuFlag=false;

                }else
                {

                    // Tab texts are set from String resources in setTapItemInUi, which makes this
                    // cast hold; a tab given another CharSequence type would throw
                    // ClassCastException here.
                    String tabText = (String)tab.getText();
                    if (tabText != null) {
                        System.out.println("AAAAAAAAAAA100");
                        changeFragmentInUi(tabText);
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A drawer click on the section shown selects its tab again: the flag is used up
                menuFlag = false;
            }
        });

        // Same resource strings in the same order as the tabs, plus Logout as an eleventh entry
        // that has no tab.
        navDrawerItemList.add(getResources().getString(R.string.Dashboard));
        navDrawerItemList.add(getResources().getString(R.string.student_design));
        navDrawerItemList.add(getResources().getString(R.string.Certificate));
        navDrawerItemList.add(getResources().getString(R.string.Training_eveluation_form));
        navDrawerItemList.add(getResources().getString(R.string.E_drive));
        navDrawerItemList.add(getResources().getString(R.string.Apply_for_job));
        navDrawerItemList.add(getResources().getString(R.string.Profile));
        navDrawerItemList.add(getResources().getString(R.string.fee_detail));
        navDrawerItemList.add(getResources().getString(R.string.our_channel));
        navDrawerItemList.add(getResources().getString(R.string.Change_password));
        navDrawerItemList.add(getResources().getString(R.string.Logout));

        rvNavDrawerMenu.setLayoutManager(new LinearLayoutManager(DashboardMainActivity.this));
        rvNavDrawerMenu.addItemDecoration(new SpacesItemDecoration(5, 5, 5, 5));
        rvNavDrawerMenu.setHasFixedSize(true);

        // The activity is the row click listener, so drawer rows arrive in onClick under id
        // llNavDrawerItem with their label as tag.
        navDrawerMenuRecylerAdapter = new NavDrawerMenuRecylerAdapter(DashboardMainActivity.this, navDrawerItemList, true, this);
        rvNavDrawerMenu.setAdapter(navDrawerMenuRecylerAdapter);

    }

    /**
     * Resolves a label to a tab index and a new fragment by case-insensitive comparison; for
     * example the R.string.Profile text gives position 6 and a ProfileFrg. A label matching no
     * section, such as Logout, leaves fragment null and the method does nothing.
     */
    private void changeFragmentInUi(String tabText) {

        Fragment fragment = null;
        // Boxed and null by default, but every branch that sets fragment also sets position, so it
        // is never unboxed while null at getTabAt.
        Integer position = null;
        if (tabText.equalsIgnoreCase(getResources().getString(R.string.Dashboard))) {
            position = 0;
            fragment = new DashBoardFrg();
        } else if (tabText.equalsIgnoreCase(getResources().getString(R.string.student_design))) {
            position = 1;
            fragment = new StudentDesignsFrg();
        } else if (tabText.equalsIgnoreCase(getResources().getString(R.string.Certificate))) {
            position = 2;
            fragment =  new StudentCertificatesFrg();
        } else if (tabText.equalsIgnoreCase(getResources().getString(R.string.Training_eveluation_form))) {
            position = 3;
            fragment = new FeedBackCourseListFrg();
        } else if (tabText.equalsIgnoreCase(getResources().getString(R.string.E_drive))) {
            position = 4;
            fragment = new EDriveFrg();
        } else if (tabText.equalsIgnoreCase(getResources().getString(R.string.Apply_for_job))) {
            position = 5;
            fragment = new ApplyForJobFrg();
        } else if (tabText.equalsIgnoreCase(getResources().getString(R.string.Profile))) {
            position = 6;
            fragment = new ProfileFrg();
        } else if (tabText.equalsIgnoreCase(getResources().getString(R.string.fee_detail))) {
            position = 7;
            fragment = new FeeRecordFrg();
        } else if (tabText.equalsIgnoreCase(getResources().getString(R.string.our_channel))) {
            position = 8;
            fragment = new OurChannelFrg();
        } else if (tabText.equalsIgnoreCase(getResources().getString(R.string.Change_password))) {
            position = 9;
            fragment = new ChangePasswordFrg();
        }
        if (fragment != null) {
            final TabLayout.Tab tab = tabLayout.getTabAt(position);
            final Fragment finalFragment = fragment;
            // Tab selection and fragment swap run together in one runnable posted for 100 ms
            // later, after the current click or tab callback has returned; a new fragment is
            // created on each call, so switching always rebuilds the section.
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Selecting fires the listener again: after a drawer click menuFlag is true
                    // and is only cleared, and after a tab tap this tab is already selected, so
                    // onTabReselected runs instead of onTabSelected and no second swap is posted.
                    tab.select();
                    setFragment(R.id.home_fregment, finalFragment,false);
                }
            }, 100);

        }

    }

    /**
     * The order of addTab calls here fixes the indices used in changeFragmentInUi.
     */
    private void setTapItemInUi() {
        //TapLayout
        TabLayout.Tab dashboardTab = tabLayout.newTab();
        dashboardTab.setText(getResources().getString(R.string.Dashboard)); // set the Text for this tab
        tabLayout.addTab(dashboardTab);

        TabLayout.Tab designsTab = tabLayout.newTab();
        designsTab.setText(getResources().getString(R.string.student_design)); // set the Text for this tab
        tabLayout.addTab(designsTab);

        TabLayout.Tab certificateTab = tabLayout.newTab();
        certificateTab.setText(getResources().getString(R.string.Certificate)); // set the Text for this tab
        tabLayout.addTab(certificateTab);

        TabLayout.Tab evaluationTab = tabLayout.newTab();
        evaluationTab.setText(getResources().getString(R.string.Training_eveluation_form)); // set the Text for this tab
        tabLayout.addTab(evaluationTab);

        TabLayout.Tab eDriveTab = tabLayout.newTab();
        eDriveTab.setText(getResources().getString(R.string.E_drive)); // set the Text for this tab
        tabLayout.addTab(eDriveTab);

        TabLayout.Tab applyForJobTab = tabLayout.newTab();
        applyForJobTab.setText(getResources().getString(R.string.Apply_for_job)); // set the Text for this tab
        tabLayout.addTab(applyForJobTab);

        TabLayout.Tab profileTab = tabLayout.newTab();
        profileTab.setText(getResources().getString(R.string.Profile)); // set the Text for this tab
        tabLayout.addTab(profileTab);

        TabLayout.Tab feeTab = tabLayout.newTab();
        feeTab.setText(getResources().getString(R.string.fee_detail)); // set the Text for this tab
        tabLayout.addTab(feeTab);

        TabLayout.Tab channelTab = tabLayout.newTab();
        channelTab.setText(getResources().getString(R.string.our_channel)); // set the Text for this tab
        tabLayout.addTab(channelTab);



        TabLayout.Tab changePasswordTab = tabLayout.newTab();
        changePasswordTab.setText(getResources().getString(R.string.Change_password)); // set the Text for this tab
        tabLayout.addTab(changePasswordTab);


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.llNavDrawerItem:

                // Row views must carry their label as a String tag; sideBarMenuItemClick compares
                // it against the resource strings.
                String item = (String) v.getTag();
                sideBarMenuItemClick(item);
                break;
            case R.id.menu_icon:
                drawer.openDrawer(GravityCompat.START);
                break;

        }
    }

    private void sideBarMenuItemClick(String item) {
        closeDrawer();

        // Logout has no section and selects no tab, so it stops here: a menuFlag left set would
        // swallow the user's next tab tap.
        if (item.equalsIgnoreCase(getResources().getString(R.string.Logout))) {
            logout();
            return;
        }

        // Set before changeFragmentInUi posts tab.select(), so the flag is already true when the
        // posted selection reaches the tab listener.
        menuFlag=true;
        changeFragmentInUi(item);
        System.out.println("AAAAAAAAAAA278");

    }

    private void logout() {
        AlertDialog.Builder builder;
        // On API 21 and later the dialog uses the platform Material alert theme; older versions
        // keep the builder's default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle("Alert !")
                .setMessage("Are you sure you want to logout?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Preferences are cleared before navigating, so StartActivity opens
                        // without the values saved before logout.
                        CustSharePreference.clearPrefsdata();

                        Intent intent = new Intent(DashboardMainActivity.this, StartActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if StartActivity is already in the task,
                        // the activities above it, this one included, are finished; otherwise a
                        // new StartActivity is placed on top of this one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    // No action: the dialog just closes and the user stays on this screen.
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    public void closeDrawer() {
        // Called first in sideBarMenuItemClick so the drawer is shut before any section or logout
        // dialog appears; does nothing when the left drawer is already closed.
        if (drawer.isDrawerOpen(Gravity.LEFT)) {
            drawer.closeDrawers();
        }
    }

    /**
     * Public so other code can change the header text; the text shown is whatever
     * Utils.isValidString returns for name.
     */
    public void setToolBarName(String name) {
        tvStudentLogin.setText(Utils.isValidString(name));
    }


    @Override
    public void onBackPressed() {
        // Reads the back stack of getFragmentManager(): with no entries the default back action
        // runs, otherwise one entry is popped and the activity stays open.
        int count =getFragmentManager().getBackStackEntryCount();

        if (count==0){
            super.onBackPressed();
        }else {
            getFragmentManager().popBackStack();
        }

    }
}
