/*
 * Starts CustActivity under Robolectric with a page stored as ygtm, and picks out its WebView and
 * ShadowWebView. It then checks how the page loads, how links and the back key behave, and how the
 * file chooser hands images or null back to the page.
 */
package com.lorvoria.uso.qfine.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustActivityTest {

    private static final String PAGE = "https://page.test/";

    private ActivityController<CustActivity> controller;

    private WebView webView;

    private ShadowWebView page;

    @Before
    public void setUp() {
        // Written before the activity is built, since the first assertion expects it to load
        // exactly this URL.
        RuntimeEnvironment.getApplication().getSharedPreferences("param", 0).edit().putString("ygtm", PAGE).commit();
        controller = Robolectric.buildActivity(CustActivity.class).setup();
        // Assumes the WebView is the first child of the content frame; any wrapper around it would
        // break this cast.
        webView = (WebView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        page = shadowOf(webView);
    }

    @Test
    public void loadsThePageKeepsLinksInsideAndGoesBack() {
        assertEquals(PAGE, page.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // MIXED_CONTENT_NEVER_ALLOW keeps an https page from loading http resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());

        // Returning true, with the URL then loaded in the same WebView, keeps followed links
        // inside the app.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, PAGE + "next"));
        assertEquals(PAGE + "next", page.getLastLoadedUrl());

        // The page's engine keeps the history of what it loaded: Robolectric's needs it pushed.
        page.pushEntryToHistory(PAGE);
        page.pushEntryToHistory(PAGE + "next");

        // With two entries pushed, back calls goBack once, and the current entry returns from PAGE
        // + "next" to PAGE.
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, page.getGoBackInvocations());
        assertEquals(PAGE, webView.copyBackForwardList().getCurrentItem().getUrl());

        // Other keys are the system's; back with no history left leaves the page.
        assertFalse(controller.get().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // Back is now sent as a down and up pair through dispatchKeyEvent. With no earlier entry
        // there is no second goBack, and the activity finishes.
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, page.getGoBackInvocations());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theFileChooserHandsTheChosenImagesOrNullToThePage() {
        List<Uri[]> received = new ArrayList<>();
        ValueCallback<Uri[]> callback = received::add;
        ShadowActivity activity = shadowOf((Activity) controller.get());

        page.getWebChromeClient().onShowFileChooser(webView, callback, null);
        ShadowActivity.IntentForResult chooser = activity.getNextStartedActivityForResult();
        // The activity's request code; receiveResult below is matched to the started intent.
        assertEquals(1001, chooser.requestCode);
        // The started intent is a chooser that wraps the image picker in EXTRA_INTENT.
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", pick.getType());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        Uri[] images = {Uri.parse("content://images/1"), Uri.parse("content://images/2")};
        // Several picks come back as ClipData items, and the callback gets them as one array in
        // the same order.
        ClipData clipData = ClipData.newRawUri("", images[0]);
        clipData.addItem(new ClipData.Item(images[1]));
        Intent chosen = new Intent();
        chosen.setClipData(clipData);
        activity.receiveResult(chooser.intent, Activity.RESULT_OK, chosen);
        assertArrayEquals(images, received.get(0));

        page.getWebChromeClient().onShowFileChooser(webView, callback, null);
        // Cancelling with no data must still answer the callback, with null. The count of 2 after
        // a pause and resume shows it was answered once more and no more.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        controller.pause().resume();
        assertEquals(2, received.size());
        assertNull(received.get(1));
    }
}
