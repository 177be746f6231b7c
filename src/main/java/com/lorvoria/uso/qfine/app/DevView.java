package com.lorvoria.uso.qfine.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Message;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.util.List;

public class DevView extends WebView {

    private Activity mContext;

    private final String TAG = "DevView--";

    private final int requestCode;

    private CallbackViewConfig viewConfig;

    private List<WebView> newWebViews;

    public DevView(Activity context, int requestCode, List<WebView> newWebViews) {
        super(context);
        this.mContext = context;
        this.requestCode = requestCode;
        this.newWebViews=newWebViews;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void setViewConfig(CallbackViewConfig viewConfig) {
        this.viewConfig = viewConfig;
    }

    public void setChrome() {
        this.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                viewConfig.setFileSelected(filePathCallback);

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                intent.setType("image/*");

                Intent chooserIntent = Intent.createChooser(intent, "File Selector");
                mContext.startActivityForResult(chooserIntent, requestCode);

                return true;
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                newWebViews = viewConfig.getNewWebViews();
                if (newWebViews != null) {
                    WebView newWebView = new WebView(mContext);
                    initWebView(newWebView);

                    newWebView.getSettings().setSupportMultipleWindows(true);
                    newWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    newWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {

                            view.loadUrl(url);
                            return true;
                        }
                    });

                    newWebView.setWebChromeClient(this);

                    DevView.this.addView(newWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                    newWebViews.add(newWebView);

                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;

                    transport.setWebView(newWebView);
                    resultMsg.sendToTarget();

                    return true;
                }

                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }
        });
    }

    public void setClient() {
        this.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    public WebView initWebView(WebView wvView) {
        WebSettings settings = wvView.getSettings();
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setAllowContentAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setJavaScriptEnabled(true);

        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.setAcceptThirdPartyCookies(wvView, true);

        return wvView;
    }

    public interface CallbackViewConfig {
        void setFileSelected(ValueCallback<Uri[]> uploadMsg);

        List<WebView> getNewWebViews();
    }
}
