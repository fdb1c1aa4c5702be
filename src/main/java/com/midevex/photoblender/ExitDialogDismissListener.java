/*
 * Dialog button handler for MainActivity that dismisses the clicked dialog for any button index
 * and does nothing else.
 */
package com.midevex.photoblender;

import android.content.DialogInterface;

final class ExitDialogDismissListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogDismissListener(MainActivity main) {
        this.activity = main;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
