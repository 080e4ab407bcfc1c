/*
 * Sets up a screen with a navigation drawer whose RecyclerView lists three fixed labels, and loads
 * FrgDashBoard into the home_fregment container. findView binds the views and wires the menu icon,
 * and init fills the list and attaches the adapter using the views that findView bound. Clicking
 * the menu icon opens the drawer; clicking a drawer row closes it and shows the row's label in a
 * toast.
 */
package com.zennenia.ui.activities;

import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.zennenia.R;
import com.zennenia.base.BaseSupportActivity;
import com.zennenia.itemdacorator.SpacesItemDecoration;
import com.zennenia.ui.adapter.NavDrawerMenuRecylerAdapter;
import com.zennenia.ui.fragment.old.FrgDashBoard;

import java.util.ArrayList;
import java.util.List;

public class DashBoardActivity extends BaseSupportActivity implements View.OnClickListener {

    private DrawerLayout drawer;
    private NavigationView navigation_view;
    private RecyclerView rvNavDrawerMenu;
    private ImageView menu_icon;

    private List<String> navDrawerItemList = new ArrayList<>();
    private NavDrawerMenuRecylerAdapter navDrawerMenuRecylerAdapter;

    @Override
    public int setView() {
        return R.layout.activity_dashboard;
    }

    @Override
    public void findView() {
        drawer = (DrawerLayout) findViewById(R.id.drawer);
        navigation_view = (NavigationView) findViewById(R.id.navigation_view);
        menu_icon = (ImageView) findViewById(R.id.menu_icon);
        rvNavDrawerMenu = (RecyclerView) findViewById(R.id.rvNavDrawerMenu);
        menu_icon.setOnClickListener(this);
    }

    @Override
    public void init() {

        // These three labels are the whole drawer menu and the only values sideBarMenuItemClick
        // can receive.
        navDrawerItemList.add("AAAAA");
        navDrawerItemList.add("BBBBB");
        navDrawerItemList.add("CCCC");

        rvNavDrawerMenu.setLayoutManager(new LinearLayoutManager(DashBoardActivity.this));
        rvNavDrawerMenu.addItemDecoration(new SpacesItemDecoration(5, 5, 5, 5));
        rvNavDrawerMenu.setHasFixedSize(true);

        // Passing this as the listener routes row clicks to onClick, which expects each row view
        // to have id llNavDrawerItem and its label as a String tag.
        navDrawerMenuRecylerAdapter = new NavDrawerMenuRecylerAdapter(DashBoardActivity.this, navDrawerItemList, true, this);
        rvNavDrawerMenu.setAdapter(navDrawerMenuRecylerAdapter);


        setFragment(R.id.home_fregment, FrgDashBoard.newInstense(), true);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.llNavDrawerItem:

                // The tag must be a String; any other type set on the row throws
                // ClassCastException here.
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
        Toast.makeText(this, "" + item, Toast.LENGTH_SHORT).show();
    }

    public void closeDrawer() {
        // closeDrawers is only called while the left drawer is open; when it runs it closes every
        // open drawer.
        if (drawer.isDrawerOpen(Gravity.LEFT)) {
            drawer.closeDrawers();
        }
    }

}
