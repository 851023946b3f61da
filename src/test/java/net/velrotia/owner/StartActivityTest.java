/*
 * Checks where the program's start leads and what it saves, against BackendServer and a bound
 * location service. Each test starts with preferences forgotten and restores the system properties
 * afterwards, since one test removes the latitude property to make locating fail.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import net.velrotia.owner.media.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Properties;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Copy of the system properties taken before each test and put back after it.
     */
    private Properties saved;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the whole class, before any test.
        BackendServer.start();
    }

    @Before
    public void keepProperties() throws Exception {
        saved = (Properties) System.getProperties().clone();
        Screens.forgetPreferences();
        Screens.bindLocationService();
    }

    @After
    public void restoreProperties() {
        System.setProperties(saved);
    }

    private static Intent start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // idle runs only what is already due without moving the clock, so only steps the start
        // takes at once are seen.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchSavesTheLocatedCityAndOpensTheGuide() {
        Intent next = start();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("杭州", PreferenceHelper.getString(RuntimeEnvironment.getApplication(), "city", ""));
        assertEquals("179", PreferenceHelper.getString(RuntimeEnvironment.getApplication(), "cityCode", ""));
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        assertEquals(120.1551, app.getMapComponent().getLocationStorage().loadLocation().longitude, 1e-6);
    }

    @Test
    public void laterLaunchOpensTheMainScreenAfterASecond() {
        PreferenceHelper.putBoolean(RuntimeEnvironment.getApplication(), "startGuidePage", false);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The move to the main screen waits a second of looper time, hence this second step after
        // idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The intent the start sent is replayed to build MainActivity, which must show its main
        // fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.mainFragment));
    }

    @Test
    public void locationErrorStillReachesTheGuideCheck() {
        // Removing the latitude property makes locating fail; the start still goes on to the guide
        // check.
        System.clearProperty("location.latitude");
        Intent next = start();
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // Nothing is saved for the city, so the default empty string comes back.
        assertEquals("", PreferenceHelper.getString(RuntimeEnvironment.getApplication(), "city", ""));
    }
}
