/*
 * Click handler that sends any click on its view to the owning SecondActivity's exitdialog
 * routine.
 */
package com.midevex.photoblender;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final SecondActivity activity;

    BackClickListener(SecondActivity secondAct) {
        this.activity = secondAct;
    }

    @Override
    public final void onClick(View view) {
        this.activity.exitdialog();
    }
}
