/*
 * Walks the app as a user would. Starting from CordovaApp, it builds each activity from the intent
 * the previous one started, clicks through the guide and pauses each activity. It stops when an
 * activity starts nothing, and it asserts nothing.
 */
package com.soltatec.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Intent next = new Intent(RuntimeEnvironment.getApplication(), CordovaApp.class);
        while (next != null) {
            String name = next.getComponent().getClassName();
            System.out.println("Starting " + name);
            ActivityController<?> app = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup();
            Activity activity = app.get();
            if (activity instanceof GuideActivity)
                shadowOf(activity).getContentView().performClick();
            // Null when nothing was started, which ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
            app.pause();
        }
    }
}
