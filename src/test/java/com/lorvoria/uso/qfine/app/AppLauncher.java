package com.lorvoria.uso.qfine.app;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host as a device does and prints the screen it reaches. Not a test: the
 * README's start command runs it, with the parameter server of stubs/ up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Host.playAnyMedia();
        Intent next = Host.route(Robolectric.buildActivity(MainActivity.class).setup());
        if (next.getComponent() == null) {
            System.out.println("Showing the browser at " + next.getData());
            return;
        }
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(screen, next).setup();
        System.out.println("Showing " + screen.getSimpleName());
    }
}
