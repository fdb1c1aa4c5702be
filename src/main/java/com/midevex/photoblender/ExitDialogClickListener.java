/*
 * Click handler that, like BackClickListener, sends any click on its view to SecondActivity's
 * exitdialog routine.
 */
package com.midevex.photoblender;

import android.view.View;

final class ExitDialogClickListener implements View.OnClickListener {
    final SecondActivity activity;

    ExitDialogClickListener(SecondActivity secondAct) {
        this.activity = secondAct;
    }

    @Override
    public final void onClick(View view) {
        this.activity.exitdialog();
    }
}
