/*
 * Reports numbered steps to Firebase Analytics under fixed event names rather than names taken
 * from a config. init creates the FirebaseAnalytics instance only while the field is still null,
 * so repeated calls reuse it and just report step "1" again.
 */
package com.lorvoria.uso.qfine.sdk;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Fgbjparam {
    private static FirebaseAnalytics firebaseAnalytics = null;

    public static void init(Application application) {
        try {
            if (firebaseAnalytics == null) {
                try {
                    // If this throws, the field stays null, and every later log call fails inside
                    // its own catch.
                    firebaseAnalytics = FirebaseAnalytics.getInstance(application);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Fgbjparam.log("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void log(String param) {
        try {
            String eventName = "eventName";
            // Any step outside "1" to "3" is sent under the literal name "eventName".
            switch (param) {
                case "1":
                    eventName = "fb_mobile_content_view";
                    break;
                case "2":
                    eventName = "fb_mobile_level_achieved";
                    break;
                case "3":
                    eventName = "fb_mobile_complete_registration";
                    break;
            }
            firebaseAnalytics.logEvent(eventName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
