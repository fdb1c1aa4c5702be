/*
 * Flurry analytics callback whose session-start hook is empty, so a session start triggers no app
 * behavior.
 */
package com.midevex.photoblender;

import com.flurry.android.FlurryAgentListener;

final class FlurrySessionListener implements FlurryAgentListener {
    final MyApplication application;

    FlurrySessionListener(MyApplication app) {
        this.application = app;
    }

    @Override
    public final void onSessionStarted() {
    }
}
