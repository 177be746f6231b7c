/*
 * Off the UI thread, copies each top-level value of the JSON that MainActivity.getParam fetches
 * from param_url into the "param" preferences and calls initTask. Then, on the UI thread, it hands
 * ygtm to start or param.
 */
package com.lorvoria.uso.qfine.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorvoria.uso.qfine.R;
import com.lorvoria.uso.qfine.app.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class TaskThread implements Runnable {

    private final MainActivity activity;

    private final InitParamInterface initParam;

    public TaskThread(MainActivity activity, InitParamInterface initParam) {
        this.activity = activity;
        this.initParam = initParam;
    }

    @Override
    public void run() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("param", Context.MODE_PRIVATE);

        try {
            // A reply that is not JSON throws JSONException, caught below; nothing is written and
            // the flow goes on.
            JSONObject json = new JSONObject(activity.getParam(activity.getString(R.string.param_url)));
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getString turns any value to text, so a nested object such as dobhp is stored as
                // its JSON.
                editor.putString(key, json.getString(key));
            }
            editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        initParam.initTask();

        final String ygtm = sharedPreferences.getString("ygtm", "");
        final boolean open = !TextUtils.isEmpty(ygtm) && "1".equals(sharedPreferences.getString("wlbu", ""));

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (open) {
                    initParam.start(ygtm);
                } else {
                    initParam.param(ygtm);
                }
            }
        });
    }
}
