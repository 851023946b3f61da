package net.velrotia.owner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/**
 * The program's start (README): the application starts from the manifest under Robolectric with
 * the backend stand-in up, and prints what it built.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper();
        System.out.println("application: " + app.getClass().getName());
        System.out.println("push: " + app.getPushComponent().getPushManager());
        System.out.println("location: " + app.getMapComponent().getLocationStorage());
        System.out.println("data: " + app.getDataComponent().okHttpClient());
        System.out.println("opened cities: "
                + app.getDataComponent().commonApi().listOpenedCities().toBlocking().single().getData().getCityList().size());
    }
}
