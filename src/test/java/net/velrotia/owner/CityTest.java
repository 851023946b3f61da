/*
 * Exercises CityActivity as reached from MainActivity's city switch. It covers the opened cities
 * loaded from the backend, picking a city, the toast for picking the current one, and the
 * locate-me row, including when locating fails. Each test starts with Screens.fresh() and a new
 * MainActivity. openCities() taps the switch and waits for the list, pick() clicks a row by city
 * name, and returnResult() feeds the picker's result back so the home page's city label can be
 * checked.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import net.velrotia.owner.domain.CityEntity;
import net.velrotia.owner.media.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** CityActivity, opened from the home page's city: opened cities, picking one, locate me. */
@RunWith(RobolectricTestRunner.class)
public class CityTest {

    /**
     * Application whose preferences the tests seed and read through PreferenceHelper.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private CityActivity openCities() {
        Screens.click(main.findViewById(R.id.mainFragment).findViewById(R.id.changeCityLL));
        CityActivity city = Screens.next(main, CityActivity.class);
        // The city list loads asynchronously, so waiting for a city name ensures rows exist before
        // pick() walks them.
        Screens.waitForText(city, "北京");
        return city;
    }

    /** Hands the picker's result back to the home page, as Android does when the picker closes. */
    private void returnResult(CityActivity city) {
        Intent request = new Intent(app, CityActivity.class);
        // Passes the picker's own result code and intent, so the home page sees exactly what
        // CityActivity set before finishing.
        shadowOf(main).receiveResult(request, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
    }

    @Test
    public void pickingAnOpenedCitySavesItAndShowsItOnTheHomePage() {
        CityActivity city = openCities();
        // The three opened cities must appear in this order, separated by newlines.
        assertTrue(Screens.texts(city).contains("杭州\n上海\n北京"));
        pick(city, "上海");
        Screens.waitUntil(city::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
        assertEquals("上海", shadowOf(city).getResultIntent().getStringExtra("name"));
        // Picking 上海 stores its code "289" under cityCode.
        assertEquals("289", PreferenceHelper.getString(app, "cityCode", ""));
        returnResult(city);
        assertEquals("上海", ((TextView) main.findViewById(R.id.cityText)).getText().toString());
    }

    @Test
    public void pickingTheCurrentCityStays() {
        // Seeding both city and cityCode makes 杭州 current, so picking it shows the toast and keeps
        // the picker open.
        PreferenceHelper.putString(app, "city", "杭州");
        PreferenceHelper.putString(app, "cityCode", "179");
        CityActivity city = openCities();
        pick(city, "杭州");
        assertEquals("当前城市为杭州,无需再次切换", ShadowToast.getTextOfLatestToast());
        assertFalse(city.isFinishing());
    }

    @Test
    public void aCityCanBePickedWhenLocatingFails() {
        String latitude = System.getProperty("location.latitude");
        // With the latitude property cleared, locating fails. The finally block puts the saved
        // value back for later tests.
        System.clearProperty("location.latitude");
        try {
            CityActivity city = openCities();
            Screens.click(city, R.id.autoLocationRL);
            // Tapping locate-me after a failed lookup must not close the picker, and a list pick
            // still works.
            assertFalse(city.isFinishing());
            pick(city, "上海");
            Screens.waitUntil(city::isFinishing);
            assertEquals("上海", shadowOf(city).getResultIntent().getStringExtra("name"));
        } finally {
            System.setProperty("location.latitude", latitude);
        }
    }

    @Test
    public void locateMeReturnsTheLocatedCity() {
        PreferenceHelper.putString(app, "city", "北京");
        PreferenceHelper.putString(app, "cityCode", "131");
        CityActivity city = openCities();
        TextView located = city.findViewById(R.id.locationCityTV);
        // Waits until the label shows a located name that differs from the stored 北京, so the value
        // read is the located one.
        Screens.waitUntil(() -> located.getText().length() > 0 && !"北京".contentEquals(located.getText()));
        String name = located.getText().toString();
        Screens.click(city, R.id.autoLocationRL);
        Screens.waitUntil(city::isFinishing);
        assertEquals(name, shadowOf(city).getResultIntent().getStringExtra("name"));
        // The located city's code, 179, replaces the stored 131.
        assertEquals("179", PreferenceHelper.getString(app, "cityCode", ""));
        returnResult(city);
        assertEquals(name, ((TextView) main.findViewById(R.id.cityText)).getText().toString());
    }

    /**
     * Walks every list position and clicks only items that are a CityEntity with a matching name.
     * getView builds the row view that performItemClick passes on. The helper throws when no row
     * matches.
     */
    private static void pick(CityActivity city, String name) {
        ListView list = city.findViewById(R.id.lv);
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof CityEntity && name.equals(((CityEntity) item).getName())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no city " + name);
    }
}
