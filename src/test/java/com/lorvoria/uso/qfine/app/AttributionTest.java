/*
 * Starts the four SDK wrappers with test configs before each test. It then counts, from what the
 * stub SDKs wrote to Robolectric's log, how many logged a given event, Firebase under its standard
 * name.
 */
package com.lorvoria.uso.qfine.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lorvoria.uso.qfine.sdk.Adjparam;
import com.lorvoria.uso.qfine.sdk.Afparam;
import com.lorvoria.uso.qfine.sdk.Fbjparam;
import com.lorvoria.uso.qfine.sdk.Fgbjparam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AttributionTest {

    @Before
    public void startTheSdks() {
        Application application = RuntimeEnvironment.getApplication();
        // Each config maps its event keys to names ending in 1, 2 and 3, so sdksLogging can
        // rebuild every logged name from the event number alone.
        Adjparam.init("{\"nbupq\": \"token\", \"odimv\": \"adjust-1\", \"gmvoj\": \"adjust-2\", \"bopkn\": \"adjust-3\"}", application);
        Afparam.init("{\"mxmey\": \"key\", \"tvywv\": \"af-1\", \"vkevg\": \"af-2\", \"mfzdp\": \"af-3\"}", application);
        Fbjparam.init("{\"irxfe\": \"id\", \"urkhg\": \"token\", \"uafok\": \"fb-1\", \"apizf\": \"fb-2\", \"goxnn\": \"fb-3\"}", application);
        Fgbjparam.init(application);
    }

    /** How many of the four SDKs logged the event, Firebase under its own name for it. */
    private int sdksLogging(String event, String firebaseName) {
        int count = 0;
        // The order id logged with an Adjust event equals its number, and AppsFlyer's value map
        // prints as {param=N}.
        count += Host.logged("Adjust", "trackEvent adjust-" + event + " orderId " + event) ? 1 : 0;
        count += Host.logged("AppsFlyer", "logEvent af-" + event + " {param=" + event + "}") ? 1 : 0;
        count += Host.logged("Facebook", "logEvent fb-" + event) ? 1 : 0;
        count += Host.logged("Firebase", "logEvent " + firebaseName + " null") ? 1 : 0;
        return count;
    }

    @Test
    public void eachSdkLogsOneWhenStartedAndCustActivityTwoOnEachStartAndThreeOnTheFirst() {
        assertEquals(4, sdksLogging("1", "fb_mobile_content_view"));
        // Clearing here leaves only what CustActivity logs for the next counts.
        ShadowLog.clear();

        Robolectric.buildActivity(CustActivity.class).setup();
        assertEquals(4, sdksLogging("2", "fb_mobile_level_achieved"));
        assertEquals(4, sdksLogging("3", "fb_mobile_complete_registration"));
        ShadowLog.clear();

        Robolectric.buildActivity(CustActivity.class).setup();
        assertEquals(4, sdksLogging("2", "fb_mobile_level_achieved"));
        // A second CustActivity in the same test logs event 2 again, but no SDK logs event 3.
        assertEquals(0, sdksLogging("3", "fb_mobile_complete_registration"));
    }
}
