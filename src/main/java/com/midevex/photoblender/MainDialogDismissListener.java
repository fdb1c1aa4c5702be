/*
 * Click handler that closes MainActivity's exitDialog and leaves the activity running. It reads
 * that field at click time, so the dialog must exist by then.
 */
package com.midevex.photoblender;

import android.view.View;

final class MainDialogDismissListener implements View.OnClickListener {
    final MainActivity activity;

    MainDialogDismissListener(final MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.exitDialog.dismiss();
    }
}
