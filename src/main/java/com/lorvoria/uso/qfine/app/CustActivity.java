package com.lorvoria.uso.qfine.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.lorvoria.uso.qfine.sdk.Adjparam;
import com.lorvoria.uso.qfine.sdk.Afparam;
import com.lorvoria.uso.qfine.sdk.Fbjparam;
import com.lorvoria.uso.qfine.sdk.Fgbjparam;

import java.util.ArrayList;
import java.util.List;

public class CustActivity extends Activity {

    private String urlView = "";

    private DevView webView;

    private ValueCallback<Uri[]> filePathCallback = null;

    private List<WebView> newWebViews;

    private int selectResult = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = new DevView(this, 1001, newWebViews);
        webView.initWebView(webView);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            newWebViews = new ArrayList<>();
            webView.getSettings().setSupportMultipleWindows(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        }

        webView.setChrome();
        webView.setClient();
        webView.setViewConfig(new DevView.CallbackViewConfig() {
            @Override
            public void setFileSelected(ValueCallback<Uri[]> uploadMsg) {
                filePathCallback = uploadMsg;
            }

            @Override
            public List<WebView> getNewWebViews() {
                return newWebViews;
            }
        });

        initParam();

        webView.loadUrl(urlView);
        setContentView(webView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (newWebViews != null && newWebViews.size() > 0) {
            int position = newWebViews.size() - 1;
            WebView last = newWebViews.get(position);
            if (last != null && last.canGoBack()) {
                last.goBack();
                return true;
            } else if (last != null) {
                webView.removeView(last);
                last.destroy();
                newWebViews.remove(position);
                return true;
            }
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        selectResult = resultCode;

        if (requestCode == 1001 && filePathCallback != null && data != null) {
            Uri[] result = null;

            ClipData clipData = data.getClipData();

            if (clipData != null) {
                int count = clipData.getItemCount();
                result = new Uri[count];
                for (int i = 0; i < count; i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    result[i] = item.getUri();
                }
            } else {
                String dataString = data.getDataString();
                if (dataString != null) {
                    result = new Uri[]{Uri.parse(dataString)};
                }
            }

            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();

        if (selectResult == RESULT_CANCELED && filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }

    }

    private void initParam() {
        SharedPreferences sharedPreferences = getSharedPreferences("param", MODE_PRIVATE);

        urlView = sharedPreferences.getString("ygtm", "");

        Adjparam.log("2");
        Afparam.log("2");
        Fbjparam.log("2");
        Fgbjparam.log("2");


        boolean init = sharedPreferences.getBoolean("init_param", false);

        if (!init) {
            Adjparam.log("3");
            Afparam.log("3");
            Fbjparam.log("3");
            Fgbjparam.log("3");

            sharedPreferences.edit().putBoolean("init_param", true).commit();
        }
    }
}
