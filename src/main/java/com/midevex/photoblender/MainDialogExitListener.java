/*
 * Click handler that dismisses MainActivity's exitDialog and then finishes the activity, so the
 * dialog closes before its activity goes away.
 */
package com.midevex.photoblender;

import android.view.View;

final class MainDialogExitListener implements View.OnClickListener {
    final MainActivity activity;

    MainDialogExitListener(final MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.exitDialog.dismiss();
        this.activity.finish();
    }
}
