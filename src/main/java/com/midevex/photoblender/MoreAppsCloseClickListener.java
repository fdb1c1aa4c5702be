/*
 * Closes the more-apps screen. If its load task exists and is not yet cancelled, it cancels the
 * task first, so the task's onPostExecute leaves the grids alone.
 */
package com.midevex.photoblender;

import android.view.View;

final class MoreAppsCloseClickListener implements View.OnClickListener {
    final MoreAppsActivity activity;

    MoreAppsCloseClickListener(MoreAppsActivity moreAppsActivity) {
        this.activity = moreAppsActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.loadTask != null && !this.activity.loadTask.isCancelled()) {
            this.activity.loadTask.cancel(true);
        }
        this.activity.finish();
    }
}
