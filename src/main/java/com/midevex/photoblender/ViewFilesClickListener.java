/*
 * Click handler that opens the ViewFiles1 screen from MainActivity with an explicit intent and
 * leaves MainActivity open beneath it.
 */
package com.midevex.photoblender;

import android.content.Intent;
import android.view.View;

final class ViewFilesClickListener implements View.OnClickListener {
    final MainActivity activity;

    ViewFilesClickListener(MainActivity main) {
        this.activity = main;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ViewFiles1.class);
        this.activity.startActivity(intent);
    }
}
