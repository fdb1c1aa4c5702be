/*
 * Does the same as MainDialogDismissListener: it closes MainActivity's exitDialog without
 * finishing the activity.
 */
package com.midevex.photoblender;

import android.view.View;

final class MainDismissListener implements View.OnClickListener {
    final MainActivity activity;

    MainDismissListener(final MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.exitDialog.dismiss();
    }
}
