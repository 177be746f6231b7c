package com.adjust.sdk;

import android.util.Log;

/**
 * Stand-in for the Adjust SDK, an attribution service that can't be had here: logs what it is
 * handed under "Adjust".
 */
public class Adjust {

    private static final String TAG = "Adjust";

    public static void onCreate(AdjustConfig config) {
        Log.d(TAG, "onCreate " + config.appToken + " " + config.environment);
    }

    public static void setEnabled(boolean enabled) {
        Log.d(TAG, "setEnabled " + enabled);
    }

    public static void onResume() {
        Log.d(TAG, "onResume");
    }

    public static void trackEvent(AdjustEvent event) {
        Log.d(TAG, "trackEvent " + event.eventToken + " orderId " + event.orderId);
    }
}
