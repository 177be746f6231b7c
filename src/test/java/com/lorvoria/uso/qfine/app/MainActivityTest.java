/*
 * Runs MainActivity against a local ParamServer serving a chosen JSON body, then reads which
 * activity it starts. Each case pins one outcome of TaskThread's ygtm and wlbu check, and one also
 * checks that the fetched values are stored and that an SDK config among them is started.
 */
package com.lorvoria.uso.qfine.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.lorvoria.uso.qfine.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;

import paramserver.ParamServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;

    private ActivityController<MainActivity> main;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * A null body starts no server, so the fetch fails and the app goes on without fresh values.
     */
    private Intent route(String served) throws Exception {
        if (served != null) {
            Path file = folder.newFile().toPath();
            Files.write(file, served.getBytes("UTF-8"));
            String url = RuntimeEnvironment.getApplication().getString(R.string.param_url);
            // Only the port comes from param_url; the server answers on the loopback address and
            // rereads the file on every request.
            server = ParamServer.start(file, Uri.parse(url).getPort());
        }
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Host.route waits up to about ten seconds and gives null if nothing started, which makes
        // the test's next line throw.
        return Host.route(main);
    }

    private SharedPreferences param() {
        return main.get().getSharedPreferences("param", 0);
    }

    @Test
    public void aPageOpensCustActivityAndTheSdkConfigsAreStoredAndStarted() throws Exception {
        // wlbu "0" sends a non-empty page to param, which opens CustActivity; the nested dobhp
        // object is stored as JSON text.
        Intent next = route("{\"ygtm\": \"https://page.test/\", \"wlbu\": \"0\","
                + " \"dobhp\": {\"nbupq\": \"token\", \"odimv\": \"adjust-open\"}}");

        assertEquals(CustActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.get().isFinishing());
        assertEquals("https://page.test/", param().getString("ygtm", null));
        assertEquals("adjust-open", new JSONObject(param().getString("dobhp", "{}")).getString("odimv"));
        assertTrue(Host.logged("Adjust", "trackEvent adjust-open orderId 1"));
    }

    @Test
    public void noPageOpensTheGame() throws Exception {
        // An empty ygtm goes to the game even with wlbu "1".
        Intent next = route("{\"ygtm\": \"\", \"wlbu\": \"1\"}");

        assertEquals(WaspActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPageForTheBrowserOpensItThereAndMainActivityStays() throws Exception {
        // With both set, start opens the page through an ACTION_VIEW intent, and MainActivity is
        // not finished.
        Intent next = route("{\"ygtm\": \"https://page.test/\", \"wlbu\": \"1\"}");

        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("https://page.test/"), next.getData());
        assertFalse(main.get().isFinishing());
    }

    @Test
    public void noServerOpensTheGame() throws Exception {
        Intent next = route(null);

        assertEquals(WaspActivity.class.getName(), next.getComponent().getClassName());
    }
}
