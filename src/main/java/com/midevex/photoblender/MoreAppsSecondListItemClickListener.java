/*
 * Opens the tapped right-column app by parsing its app URL into an ACTION_VIEW intent. Only
 * positions 0 to 3 respond; a tap at position 4 or later does nothing, even when the right list is
 * longer.
 */
package com.midevex.photoblender;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

final class MoreAppsSecondListItemClickListener implements AdapterView.OnItemClickListener {
    final MoreAppsActivity activity;

    MoreAppsSecondListItemClickListener(MoreAppsActivity moreAppsActivity) {
        this.activity = moreAppsActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (position <= 3) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(((AppInfo) MoreAppsActivity.rightColumnApps.get(position)).getAppUrl()));
            this.activity.startActivity(intent);
        }
    }
}
