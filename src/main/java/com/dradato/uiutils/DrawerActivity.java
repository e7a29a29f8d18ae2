/*
 * Adds a navigation drawer to the base screen. BaseActivity.onCreate inflates the drawer container
 * chosen by the getBaseLayoutResource override, and only after that are the drawer and navigation
 * views looked up in it. The subclass supplies the header and menu resources and handles each
 * selection, whose boolean is passed back unchanged. A toggle links the drawer to the toolbar that
 * BaseActivity already set as the action bar, and onPostCreate syncs its indicator.
 */
package com.dradato.uiutils;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * BaseActivity with a navigation drawer: the header and menu come from the subclass, and a
 * selected item is handed to onDrawerItemSelected.
 */
public abstract class DrawerActivity extends BaseActivity {

    private DrawerLayout drawerLayout;

    private ActionBarDrawerToggle drawerToggle;

    public abstract Integer getHeaderLayout();

    public abstract Integer getMenuLayout();

    public abstract boolean onDrawerItemSelected(MenuItem menuItem);

    /**
     * BaseActivity.onCreate passes this to setContentView, so the drawer, the navigation view,
     * core_toolbar and core_container must all be in this layout.
     */
    @Override
    protected Integer getBaseLayoutResource() {
        return ResourceIds.LayoutIds.core_drawer_container;
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the views looked up below exist only once the base layout has been set.
        super.onCreate(savedInstanceState);
        drawerLayout = (DrawerLayout) findViewById(ResourceIds.ViewIds.core_drawer_layout);

        NavigationView navigationView = (NavigationView) findViewById(ResourceIds.ViewIds.core_drawer_navbar_view);
        navigationView.inflateHeaderView(getHeaderLayout());
        navigationView.inflateMenu(getMenuLayout());
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                return onDrawerItemSelected(menuItem);
            }
        });

        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.ViewIds.core_toolbar);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                ResourceIds.StringIds.open_drawer, ResourceIds.StringIds.close_drawer);
        drawerLayout.addDrawerListener(drawerToggle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the saved state is restored, so the toolbar icon matches whether the drawer
        // is open.
        drawerToggle.syncState();
    }
}
