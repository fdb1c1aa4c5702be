/*
 * Row cache for MoreAppsAdapter that holds each row's icon and name views after inflation.
 */
package com.midevex.photoblender;

import android.widget.ImageView;
import android.widget.TextView;

final class MoreAppsViewHolder {
    final MoreAppsAdapter adapter;

    ImageView image;
    TextView title;

    MoreAppsViewHolder(MoreAppsAdapter moreAppsAdapter) {
        this.adapter = moreAppsAdapter;
    }
}
