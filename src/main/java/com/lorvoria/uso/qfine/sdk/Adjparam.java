/*
 * Reads a JSON config, starts the Adjust SDK in production mode with the app token it holds, and
 * reports numbered steps as Adjust events. init must run first: it stores the parsed JSON that log
 * later reads event tokens from, and then reports step "1" itself.
 */
package com.lorvoria.uso.qfine.sdk;

import android.app.Application;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

import org.json.JSONObject;

public class Adjparam {
    private static JSONObject jsonObject = null;

    public static void init(String json, Application application) {
        try {
            jsonObject = new JSONObject(json);
            String appToken = jsonObject.getString("nbupq");
            AdjustConfig config = new AdjustConfig(application, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
            Adjust.onCreate(config);
            Adjust.setEnabled(true);
            Adjust.onResume();
            Adjparam.log("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void log(String param) {
        try {
            String eventName = "";
            // Maps step "1", "2" or "3" to a token from the stored JSON, and any other value keeps
            // the empty name. If init never parsed any JSON, the lookup throws and the exception
            // is caught below.
            switch (param) {
                case "1":
                    eventName = jsonObject.getString("odimv");
                    break;
                case "2":
                    eventName = jsonObject.getString("gmvoj");
                    break;
                case "3":
                    eventName = jsonObject.getString("bopkn");
                    break;
            }
            Log.d("adjust", eventName);
            AdjustEvent event = new AdjustEvent(eventName);
            // The order id is the step string itself, so it is "1", "2" or "3" for the recognised
            // steps.
            event.setOrderId(param);
            Adjust.trackEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
