/*
 * Click handler for the more-apps screen whose onClick is empty, so clicks on its view have no
 * effect.
 */
package com.midevex.photoblender;

import android.view.View;

final class MoreAppsNoOpClickListener implements View.OnClickListener {
    final MoreAppsActivity activity;

    MoreAppsNoOpClickListener(MoreAppsActivity moreAppsActivity) {
        this.activity = moreAppsActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
