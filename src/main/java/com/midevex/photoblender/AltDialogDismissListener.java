/*
 * Dialog button handler that closes the dialog it was clicked in by dismissing it, whatever button
 * index is passed.
 */
package com.midevex.photoblender;

import android.content.DialogInterface;

final class AltDialogDismissListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    AltDialogDismissListener(MainActivity main) {
        this.activity = main;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
