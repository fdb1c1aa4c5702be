package com.midevex.photoblender;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store link of the exit dialog's first suggested app; the other three positions use the
 * subclasses.
 */
class FirstAppClickListener implements View.OnClickListener {
    final MainActivity activity;
    final int index;

    FirstAppClickListener(MainActivity main) {
        this(main, 0);
    }

    FirstAppClickListener(MainActivity main, int index) {
        this.activity = main;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(((AppInfo) MainActivity.moreAppsList.get(index)).getAppUrl()));
        this.activity.startActivity(intent);
    }
}
