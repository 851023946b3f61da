/*
 * Checks under Robolectric that the application object wires up its push, map and data components,
 * and that the data component's common API talks to the backend server started once before all
 * tests. The tests share only that server and the application returned by app(). Each API call is
 * read through blocking RxJava calls, so its response or error arrives on the test thread.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import net.velrotia.owner.data.vo.DistrictVO;
import net.velrotia.owner.data.vo.GetCitiesVO;
import net.velrotia.owner.domain.DistrictEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import retrofit.RetrofitError;

@RunWith(RobolectricTestRunner.class)
public class AndroidApplicationTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once per class, before any test, because every API call below needs the server
        // listening.
        BackendServer.start();
    }

    private AndroidApplication app() {
        // Robolectric builds the application named in the manifest, so this cast holds only while
        // that class is AndroidApplication.
        return (AndroidApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void startBuildsPushLocationAndDataComponents() {
        AndroidApplication app = app();
        assertNotNull(app.getPushComponent().getPushManager().getMessageEntityDao());
        assertNotNull(app.getMapComponent().getLocationStorage());
        assertNotNull(app.getDataComponent().commonApi());
        assertNotNull(net.velrotia.owner.data.http.HttpClientManager.getInstance().getClient().getCache());
    }

    @Test
    public void commonApiAnswersFromTheBackendData() {
        // toBlocking().single() waits for the one emitted value and fails if the observable emits
        // none or more than one.
        GetCitiesVO cities = app().getDataComponent().commonApi().listOpenedCities().toBlocking().single();
        assertTrue(cities.isSuccess());
        assertEquals("杭州", cities.getData().getCityList().get(0).getName());

        DistrictVO districts = app().getDataComponent().commonApi().listDistricts("179").toBlocking().single();
        List<String> names = new ArrayList<>();
        for (DistrictEntity district : districts.getData().getAreaList()) {
            names.add(district.getName());
        }
        assertEquals(4, names.size());
        assertTrue(names.contains("西湖区"));
    }

    @Test
    public void refusedPathReachesTheCallerAsAnError() {
        try {
            // The failure is expected to be thrown as a RetrofitError. If the call returns
            // instead, the AssertionError is not caught by the RetrofitError clause and fails the
            // test.
            app().getDataComponent().commonApi().getRecommendCode("999").toBlocking().single();
            throw new AssertionError("no error");
        } catch (RetrofitError e) {
            assertEquals(404, e.getResponse().getStatus());
        }
    }
}
