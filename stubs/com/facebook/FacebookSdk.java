package com.facebook;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Facebook's SDK, an attribution service that can't be had here: logs what it is
 * handed under "Facebook".
 */
public class FacebookSdk {

    private static final String TAG = "Facebook";

    public static void setApplicationId(String applicationId) {
        Log.d(TAG, "setApplicationId " + applicationId);
    }

    public static void setClientToken(String clientToken) {
        Log.d(TAG, "setClientToken " + clientToken);
    }

    public static void sdkInitialize(Context context) {
        Log.d(TAG, "sdkInitialize");
    }

    public static void setAutoInitEnabled(boolean enabled) {
        Log.d(TAG, "setAutoInitEnabled " + enabled);
    }

    public static void fullyInitialize() {
        Log.d(TAG, "fullyInitialize");
    }
}
