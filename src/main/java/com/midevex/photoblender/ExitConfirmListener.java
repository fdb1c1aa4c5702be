/*
 * Dialog button handler that confirms leaving: it finishes SecondActivity, then drops the shared
 * AppState.selectedBitmap reference.
 */
package com.midevex.photoblender;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    final SecondActivity activity;

    ExitConfirmListener(SecondActivity secondAct) {
        this.activity = secondAct;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.finish();
        AppState.selectedBitmap = null;
    }

}
