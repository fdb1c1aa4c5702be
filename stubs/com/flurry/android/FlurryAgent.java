// Stand-in for Flurry analytics, which cannot be had here: it records and sends nothing.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    private FlurryAgent() {
    }

    public static void init(Context context, String apiKey) {
    }

    public static final class Builder {
        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withContinueSessionMillis(long millis) {
            return this;
        }

        public Builder withListener(FlurryAgentListener listener) {
            return this;
        }

        /**
         * Starts no session, so a withListener listener never gets onSessionStarted, unlike
         * Flurry.
         */
        public void build(Context context, String apiKey) {
        }
    }
}
