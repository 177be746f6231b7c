/*
 * Configures the Facebook SDK from a JSON config that holds an app id and a client token, then
 * reports numbered steps through a shared AppEventsLogger. init sets the id and token before
 * initializing the SDK, builds the logger and reports step "1". log depends on both the stored
 * JSON and that logger.
 */
package com.lorvoria.uso.qfine.sdk;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import org.json.JSONObject;

public class Fbjparam {
    private static JSONObject jsonObject = null;
    /**
     * Public, and null until init succeeds. log calls made before init throw, and the exception is
     * caught.
     */
    public static AppEventsLogger fbLogEvent = null;


    public static void init(String json, Application application) {
        try {
            jsonObject = new JSONObject(json);
            String appId = jsonObject.getString("irxfe");
            String token = jsonObject.getString("urkhg");

            FacebookSdk.setApplicationId(appId);
            FacebookSdk.setClientToken(token);
            FacebookSdk.sdkInitialize(application);
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();

            fbLogEvent = AppEventsLogger.newLogger(application);
            Fbjparam.log("1");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void log(String param) {
        try {
            String eventName = "";
            // Steps other than "1", "2" and "3" keep the empty name, which is still passed to
            // logEvent.
            switch (param) {
                case "1":
                    eventName = jsonObject.getString("uafok");
                    break;
                case "2":
                    eventName = jsonObject.getString("apizf");
                    break;
                case "3":
                    eventName = jsonObject.getString("goxnn");
                    break;
            }
            fbLogEvent.logEvent(eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
