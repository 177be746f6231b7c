package com.lorvoria.uso.qfine.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvoria.uso.qfine.R;
import com.lorvoria.uso.qfine.game.InitParamInterface;
import com.lorvoria.uso.qfine.game.TaskThread;
import com.lorvoria.uso.qfine.sdk.Adjparam;
import com.lorvoria.uso.qfine.sdk.Afparam;
import com.lorvoria.uso.qfine.sdk.Fbjparam;
import com.lorvoria.uso.qfine.sdk.Fgbjparam;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MainActivity extends Activity {

    private SharedPreferences sharedPreferences;

    private boolean isPause =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        sharedPreferences = getSharedPreferences("param",MODE_PRIVATE);

        TaskThread thread = new TaskThread(this, new InitParamInterface() {
            @Override
            public void initTask() {
                initParam();
            }

            @Override
            public boolean param(String param) {

                Intent intent = new Intent(MainActivity.this,CustActivity.class);

                if (TextUtils.isEmpty(param)){
                    intent = new Intent(MainActivity.this,WaspActivity.class);
                }

                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
                return false;
            }

            @Override
            public void start(String url) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });

        new Thread(thread).start();
    }

    public String getParam(String paramUrl) {

        String param = "";
        try {
            URL url = new URL(paramUrl);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("GET");

            conn.setRequestProperty("Content-Type", "application/json");

            conn.connect();

            int responseCode = conn.getResponseCode();

            if (responseCode == 200) {
                InputStream inputStream = conn.getInputStream();

                byte[] buffer = new byte[1024];
                int length = inputStream.read(buffer);
                while (length != -1) {
                    param += new String(buffer, 0, length);
                    length = inputStream.read(buffer);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return param;
    }

    private void initParam() {

        String adjustConfig = sharedPreferences.getString("dobhp","");
        String appsFlyerConfig = sharedPreferences.getString("dprit","");
        String facebookConfig = sharedPreferences.getString("kulgx","");

        Adjparam.init(adjustConfig,getApplication());
        Afparam.init(appsFlyerConfig,getApplication());
        Fbjparam.init(facebookConfig,getApplication());
        Fgbjparam.init(getApplication());
    }

    class SyncTask extends AsyncTask<Void, Integer, Integer> {

        @Override
        protected Integer doInBackground(Void... voids) {

            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            String wlbu = sharedPreferences.getString("wlbu","");
            if ("1".equals(wlbu) && isPause){
                String url = sharedPreferences.getString("ygtm","");
                Uri uri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        isPause = true;
    }
}
