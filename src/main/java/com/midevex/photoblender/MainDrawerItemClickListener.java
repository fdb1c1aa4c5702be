/*
 * Handles taps on MainActivity's navigation drawer list. It refreshes the shared connectivity
 * flag, closes the drawer, then acts on the row position. Row 7 exits the app. Any other row with
 * no connection shows the no-internet dialog. Otherwise the position is saved in
 * AppState.selectedCategory before a screen opens.
 */
package com.midevex.photoblender;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

final class MainDrawerItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainDrawerItemClickListener(MainActivity main) {
        this.activity = main;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MainActivity.isConnected = MainActivity.connectionDetector.isConnectingToInternet();
        MainActivity.drawerLayout.closeDrawers();
        // Row 7 is checked here, so it finishes the activity even with no connection.
        if (!MainActivity.isConnected || position == 7) {
            if (position == 7) {
                this.activity.finish();
            } else {
                this.activity.no_Internet_Dialouge();
            }
        } else {
            AppState.selectedCategory = position;
            // Item 6 opens this app's own store page, the others open the more-apps screen
            if (position == 6) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + this.activity.getPackageName()));
                this.activity.startActivity(intent);
            } else {
                Intent intent2 = new Intent(this.activity, MoreAppsActivity.class);
                this.activity.startActivity(intent2);
            }
        }
    }
}
