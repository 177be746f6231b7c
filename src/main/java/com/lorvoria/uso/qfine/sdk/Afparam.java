/*
 * Starts AppsFlyer from a JSON config and reports numbered steps as AppsFlyer events. init keeps
 * the Application and the parsed JSON in static fields, registers a conversion listener, starts
 * the SDK and reports step "1". Later log calls reuse that state, so they only work after init.
 * Each event carries the step string under the key "param", and a request listener writes to the
 * log whether delivery succeeded.
 */
package com.lorvoria.uso.qfine.sdk;

import android.app.Application;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Afparam {
    private static JSONObject jsonObject = null;
    /**
     * Static and shared by all calls. Each request listener prints the name that its own call sent.
     */
    private static String eventName = "";
    private static Application application = null;

    public static void init(String json, Application application1) {
        application = application1;
        try {
            jsonObject = new JSONObject(json);
            String devKey = jsonObject.getString("mxmey");

            // All four attribution callbacks are empty, so conversion and deep-link results arrive
            // but nothing acts on them.
            AppsFlyerConversionListener listener = new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> conversionData) {
                }

                @Override
                public void onConversionDataFail(String errorMessage) {
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> attributionData) {
                }

                @Override
                public void onAttributionFailure(String errorMessage) {
                }
            };

            // The dev key is passed to init before start is called, and the first event is logged
            // only after both calls.
            AppsFlyerLib.getInstance().init(devKey, listener, application);
            AppsFlyerLib.getInstance().start(application);
            Afparam.log("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void log(String param) {
        try {
            // There is no default case and the field is static, so an unrecognised step reuses the
            // name set by the previous call. Before any match, that name is the empty initial
            // value.
            switch (param) {
                case "1":
                    eventName = jsonObject.getString("tvywv");
                    break;
                case "2":
                    eventName = jsonObject.getString("vkevg");
                    break;
                case "3":
                    eventName = jsonObject.getString("mfzdp");
                    break;
            }

            Map<String, Object> eventValues = new HashMap<String, Object>();
            eventValues.put("param", param);
            // The anonymous listener can capture only effectively final values. The static field
            // may change before the callback runs, so the name is copied into a final local here.
            final String sentName = eventName;

            AppsFlyerLib.getInstance().logEvent(
                    application,
                    eventName,
                    eventValues,
                    new AppsFlyerRequestListener() {
                        @Override
                        public void onSuccess() {
                            Log.d("appsflyer", "success : eventName " + sentName);
                        }

                        @Override
                        public void onError(int i, String s) {
                            Log.d("appsflyer", "failed : eventName " + sentName);
                        }
                    }
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
