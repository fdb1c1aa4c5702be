/*
 * Dialog button handler that cancels the dialog it was clicked in and leaves SecondActivity open
 * with its image unchanged.
 */
package com.midevex.photoblender;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {
    final SecondActivity activity;

    ExitCancelListener(SecondActivity secondAct) {
        this.activity = secondAct;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
