/*
 * Robolectric tests of the launch flow, which share one preferences file that the tests expect
 * CordovaApp to read and write. A missing flag for the current version sends CordovaApp to
 * GuideActivity. The guide's button leads back to CordovaApp. A launch whose flag is already
 * stored loads the bundled page and logs the stubbed analytics and push calls.
 */
package com.soltatec.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CordovaAppTest {
    /**
     * Mode 0 is MODE_PRIVATE; the file comes from the same application context the activities run
     * in.
     */
    SharedPreferences flags = RuntimeEnvironment.getApplication().getSharedPreferences("guideFirstLaunch", 0);

    /**
     * Takes the next queued intent, so each call sees a different launch; if nothing was started,
     * the null result makes this throw.
     */
    static String started(Activity activity) {
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newVersionOpensTheGuide() {
        // Only an older version's flag is stored, so the current one is absent and counts as a
        // first use; afterwards it must be stored as false.
        flags.edit().putBoolean("isFirstUse360.9", false).commit();
        assertEquals(GuideActivity.class.getName(), started(Robolectric.setupActivity(CordovaApp.class)));
        assertFalse(flags.getBoolean("isFirstUse361.0", true));
    }

    @Test
    public void guideButtonOpensTheApp() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        // The content view is the button itself, so clicking it runs the listener.
        shadowOf(guide).getContentView().performClick();
        assertEquals(CordovaApp.class.getName(), started(guide));
    }

    @Test
    public void laterLaunchLoadsThePageAndReports() {
        flags.edit().putBoolean("isFirstUse361.0", false).commit();
        // pause() is needed for the onPageEnd and JPush onPause lines checked below.
        CordovaApp app = Robolectric.buildActivity(CordovaApp.class).setup().pause().get();
        // The id is written only after setup, so the asserts below expect getUuid to return the
        // value present at call time.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("file:///android_asset/www/index.html", shadowOf((WebView) app.findViewById(100)).getLastLoadedUrl());
        String log = "";
        // Each entry becomes tag, space, message, so an expected line may cover both the tag and
        // the start of the message.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) log += item.tag + " " + item.msg + "\n";
        for (String line : new String[] {"UMENG_CHANNEL_ID == official", "setDebugMode false",
                "onPageStart MofangHome", "onPageEnd MofangHome", "JPushInterface onPause"})
            assertTrue(line, log.contains(line));
        assertEquals("a1b2", app.getUuid());
        assertEquals("a1b2", ((MyApplication) app.getApplication()).getUuid());
    }
}
