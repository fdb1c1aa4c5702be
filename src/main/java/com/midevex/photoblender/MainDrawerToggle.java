/*
 * Drawer toggle tied to MainActivity's toolbar. Each time the drawer opens or closes, the base
 * class updates the toggle first, then the activity is asked to rebuild its options menu.
 */
package com.midevex.photoblender;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

final class MainDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    MainDrawerToggle(final MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout,
            Toolbar toolbar) {
        // The drawer_open and drawer_close strings describe the toggle's two states to
        // accessibility services.
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        this.activity = mainActivity;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        this.activity.invalidateOptionsMenu();
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        this.activity.invalidateOptionsMenu();
    }
}
