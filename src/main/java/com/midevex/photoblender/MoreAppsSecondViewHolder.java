/*
 * Row cache for MoreAppsSecondAdapter that holds the icon and name views found when a row is first
 * inflated.
 */
package com.midevex.photoblender;

import android.widget.ImageView;
import android.widget.TextView;

final class MoreAppsSecondViewHolder {
    final MoreAppsSecondAdapter adapter;

    ImageView image;
    TextView title;

    MoreAppsSecondViewHolder(MoreAppsSecondAdapter moreAppsSecondAdapter) {
        this.adapter = moreAppsSecondAdapter;
    }
}
