/*
 * Drives the shops screens under Robolectric against BackendServer and its seeded shops. Helpers
 * find whichever DropDownListView is visible, read its ServiceShop rows as one comma-joined
 * string, open a popup from its button, tap a popup row by its text, and count shop-list requests
 * in the server log. openShopsTab runs the program's start first, so the city and position it
 * saves exist before the tab or the search screens ask for shops. Checks after a tap wait with
 * Screens.waitUntil, since the list changes only when the reply arrives.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;

import net.velrotia.owner.bean.ServiceShop;
import net.velrotia.owner.data.http.HttpClientManager;
import net.velrotia.owner.domain.ServiceShopsMap;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.widgets.DropDownListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.time.Duration;
import java.util.Arrays;

import backend.BackendServer;

/** The shops tab (list, popups, paging, retry), search, search results and the shops map. */
@RunWith(RobolectricTestRunner.class)
public class ShopsListTest {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
    }

    /** From the program's start (which saves the located city) to the shops tab, its first page loaded. */
    private static View openShopsTab() {
        // With the guide flag false, StartActivity moves on to MainActivity, not GuideActivity.
        PreferenceHelper.putBoolean(RuntimeEnvironment.getApplication(), "startGuidePage", false);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The start hands over only after a second of looper time, so the clock is advanced before
        // Screens.next looks for the started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = Screens.next(start, MainActivity.class);
        Screens.click(main, R.id.shopsLL);
        View tab = main.findViewById(R.id.shopsFragment);
        Screens.waitUntil(() -> rows(tab).equals("西湖汽车维修中心,滨江车友汽修"));
        return tab;
    }

    /** Taps a popup button and returns what its popup shows. */
    private static View popup(View root, int buttonId) {
        Screens.click(root.findViewById(buttonId));
        // Robolectric records each popup shown; asserting that the latest one is showing makes a
        // button that opens nothing fail here.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Taps the row of a popup's list or grid that reads text. */
    private static void pick(View popup, String text) {
        AdapterView<?> list = popup.findViewById(R.id.categoriesLV);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh row view from the adapter, rather than a child of the list, also matches
            // rows that are not laid out on screen.
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.nameTV)).getText().toString().equals(text)) {
                list.performItemClick(row, i, i);
                // Runs what the click posted for 200 ms of looper time; the caller waits for the
                // reply itself.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The visible shop list. */
    private static DropDownListView list(View view) {
        // A hidden view skips its whole subtree, so a list under a hidden container is never
        // returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof DropDownListView) {
            return (DropDownListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first in child order: the first visible match wins, and null means the
                // subtree has none.
                DropDownListView list = list(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The shop names of the visible list's rows, in order. */
    private static String rows(View root) {
        ListView list = list(root);
        StringBuilder names = new StringBuilder();
        // With no visible list the loop never runs and the result is an empty string.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof ServiceShop) {
                // Commas go only between names: two shops give "A,B", and none gives "".
                names.append(names.length() > 0 ? "," : "").append(((ServiceShop) item).getName());
            }
        }
        return names.toString();
    }

    /** The visible list's answer was empty: it says so. */
    private static void waitForNoShops(View root) {
        // The empty-state layout is looked up beside the list, under the list's parent, and must
        // be shown while no shop row is.
        Screens.waitUntil(() -> rows(root).isEmpty()
                && ((View) list(root).getParent()).findViewById(R.id.emptyShopsLayout).getVisibility() == View.VISIBLE);
    }

    private static String footer(View root) {
        // The footer's second child holds its paging label.
        return ((TextView) list(root).getFooterLayout().getChildAt(1)).getText().toString();
    }

    private static int listRequests() {
        // Only exact method-and-path matches are counted, so other endpoints do not disturb the
        // before-and-after counts.
        return (int) BackendServer.log().stream().filter(r -> r.equals("POST /owner/serviceShop/list.jhtml")).count();
    }

    /** The network fails while set (requests go through a proxy that nothing answers). */
    private static void networkDown(boolean down) {
        // A null proxy puts the client back on direct connections.
        HttpClientManager.getInstance().getClient().setProxy(down
                ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), 9)) : null);
    }

    @Test
    public void shopsTabListsTheCityShopsAndOpensOne() {
        View tab = openShopsTab();
        assertTrue(((TextView) tab.findViewById(R.id.addrText)).getText().toString().contains("西湖区文三路"));
        ListView list = list(tab);
        // Clicks the second row, with position and id 1; the detail must show that shop's own
        // street.
        list.performItemClick(list.getChildAt(1), 1, 1);
        ShopsDetailActivity detail = Screens.next((MainActivity) tab.getContext(), ShopsDetailActivity.class);
        Screens.waitForText(detail, "江南大道 300 号");
    }

    /** Without a saved position the tab says so; a tap locates again. */
    @Test
    public void tappingTheFailedLocationLocatesAgain() {
        // Built without StartActivity, so no position is saved and the tab reports the failure.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main, R.id.shopsLL);
        View tab = main.findViewById(R.id.shopsFragment);
        TextView address = tab.findViewById(R.id.addrText);
        Screens.waitUntil(() -> address.getText().toString().equals("定位失败，点击重新定位"));
        Screens.click(tab.findViewById(R.id.autoLocationRL));
        Screens.waitUntil(() -> !address.getText().toString().startsWith("定位失败"));
        // The address now is the one the new location produced.
        assertEquals("杭州西湖区文三路90号", address.getText().toString());
    }

    @Test
    public void popupsFilterTheList() {
        View tab = openShopsTab();
        // The district popup narrows the list to that district's shop and writes the district on
        // its button.
        pick(popup(tab, R.id.districtBtn), "滨江区");
        Screens.waitUntil(() -> rows(tab).equals("滨江车友汽修"));
        assertEquals("滨江区", ((TextView) tab.findViewById(R.id.districtBtn)).getText().toString());
        pick(popup(tab, R.id.districtBtn), "西湖区");
        Screens.waitUntil(() -> rows(tab).equals("西湖汽车维修中心"));

        // Filters stack: the auth level filter with 西湖区 still chosen leaves nothing, and switching
        // to 上城区 then shows a shop missing from the first page.
        Screens.click(popup(tab, R.id.shuaixuanBtn).findViewById(R.id.authLevel2Layout));
        waitForNoShops(tab);
        pick(popup(tab, R.id.districtBtn), "上城区");
        Screens.waitUntil(() -> rows(tab).equals("钱江快修"));

        // Adding the 保养 category to the kept filters empties the list again; the sort check below
        // covers only the button label.
        pick(popup(tab, R.id.serviceCategoryBtn), "保养");
        waitForNoShops(tab);
        pick(popup(tab, R.id.sortBtn), "好评优先");
        assertEquals("好评优先", ((TextView) tab.findViewById(R.id.sortBtn)).getText().toString());
    }

    /** A short list ends paging; a new filter pages again (issue 9, item 5). */
    @Test
    public void newFilterPagesAgainAfterAShortList() {
        View tab = openShopsTab();
        assertEquals("点击加载更多", footer(tab));
        int before = listRequests();
        // One tap sends exactly one request, and its reply turns the footer into its end label; a
        // further tap sends none.
        Screens.click(list(tab).getFooterLayout());
        Screens.waitUntil(() -> footer(tab).equals("没有更多了"));
        assertEquals(before + 1, listRequests());
        Screens.click(list(tab).getFooterLayout());
        assertEquals(before + 1, listRequests());

        // A new district restarts paging from the first page, so the footer offers more again and
        // its tap costs one more request.
        pick(popup(tab, R.id.districtBtn), "滨江区");
        Screens.waitUntil(() -> rows(tab).equals("滨江车友汽修"));
        assertEquals("点击加载更多", footer(tab));
        int again = listRequests();
        Screens.click(list(tab).getFooterLayout());
        Screens.waitUntil(() -> listRequests() == again + 1 && footer(tab).equals("没有更多了"));
    }

    @Test
    public void failedLoadShowsRetryThatLoadsAgain() {
        View tab = openShopsTab();
        // The finally restores the network even if the wait times out, so the retry below can
        // reach the server.
        networkDown(true);
        try {
            pick(popup(tab, R.id.districtBtn), "滨江区");
            Screens.waitUntil(() -> tab.findViewById(R.id.failureLayout).getVisibility() == View.VISIBLE);
        } finally {
            networkDown(false);
        }
        // The retry repeats the request with 滨江区 still chosen; success hides the failure layout.
        Screens.click(tab.findViewById(R.id.failureLayout));
        Screens.waitUntil(() -> rows(tab).equals("滨江车友汽修")
                && tab.findViewById(R.id.failureLayout).getVisibility() == View.GONE);
    }

    @Test
    public void searchChecksTheKeywordKeepsHistoryAndShowsResults() {
        View tab = openShopsTab();
        MainActivity main = (MainActivity) tab.getContext();
        Screens.click(tab.findViewById(R.id.searchET));
        SearchActivity search = Screens.next(main, SearchActivity.class);
        Screens.waitForText(search, "暂无搜索历史");
        // A keyword of only spaces counts as none: a toast asks for input and nothing is started.
        Screens.type(search, R.id.locationEdit, "  ");
        Screens.click(search, R.id.searchLL);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        Screens.type(search, R.id.locationEdit, "修");
        Screens.click(search, R.id.searchLL);
        SearchResultActivity result = Screens.next(search, SearchResultActivity.class);
        Screens.waitUntil(() -> rows(result.getWindow().getDecorView()).equals("西湖汽车维修中心,滨江车友汽修"));
        assertTrue(Screens.texts(result).contains("修"));

        // A new SearchActivity reloads the saved history: two adapter items, the keyword at 0 and
        // a row with the clear button at 1.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView history = again.findViewById(R.id.historyListView);
        Screens.waitUntil(() -> history.getAdapter().getCount() == 2);
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        assertEquals("修", shadowOf(again).getNextStartedActivity().getStringExtra("content"));
        Screens.click(history.getAdapter().getView(1, null, history).findViewById(R.id.clearHistoryBtn));
        Screens.waitForText(again, "暂无搜索历史");
    }

    @Test
    public void searchResultFiltersAndOpensTheMap() {
        openShopsTab();
        // Opened directly with the keyword in the same "content" extra that a history tap passes;
        // openShopsTab above only supplies the saved city and position.
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("content", "修"))
                .setup().get();
        View root = result.getWindow().getDecorView();
        Screens.waitUntil(() -> rows(root).equals("西湖汽车维修中心,滨江车友汽修"));
        // With no district chosen, the auth level filter alone leaves one shop, the one the tab
        // showed for 上城区; each later pick keeps the earlier filters.
        Screens.click(popup(root, R.id.shuaixuanBtn).findViewById(R.id.authLevel2Layout));
        Screens.waitUntil(() -> rows(root).equals("钱江快修"));
        pick(popup(root, R.id.districtBtn), "滨江区");
        waitForNoShops(root);
        pick(popup(root, R.id.districtBtn), "上城区");
        Screens.waitUntil(() -> rows(root).equals("钱江快修"));
        pick(popup(root, R.id.serviceCategoryBtn), "保养");
        waitForNoShops(root);
        pick(popup(root, R.id.serviceCategoryBtn), "轮胎轮毂");
        Screens.waitUntil(() -> rows(root).equals("钱江快修"));
        pick(popup(root, R.id.sortBtn), "距离最近");
        assertEquals("距离最近", ((TextView) result.findViewById(R.id.sortBtn)).getText().toString());
        Screens.waitUntil(() -> rows(root).equals("钱江快修"));

        // The shops shown go to ShopsMapActivity as a parcelable list under "location", one entry
        // per row.
        Screens.click(result, R.id.locationBtn);
        Intent map = shadowOf(result).getNextStartedActivity();
        assertEquals(ShopsMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(1, map.getParcelableArrayListExtra("location").size());
    }

    @Test
    public void shopsMapMarksShopsAndItsInfoWindowOpensTheShop() throws Exception {
        View tab = openShopsTab();
        MainActivity main = (MainActivity) tab.getContext();
        Screens.click(tab.findViewById(R.id.locationBtn));
        ShopsMapActivity map = Screens.next(main, ShopsMapActivity.class);
        Screens.waitUntil(() -> map.markers.size() == 2);
        assertEquals("商家地图", ((TextView) map.findViewById(R.id.titleTV)).getText().toString());

        // 西湖汽车维修中心 (120.1383, 30.2784) seen from the located position (120.1551, 30.2741) at zoom 12
        MapView mapView = map.findViewById(R.id.mapView);
        // The formula takes a 256-pixel world doubled per zoom level: at zoom 12 that is 256 ×
        // 4096 = 1,048,576 pixels per 360 degrees, about 0.000343 degrees per pixel, used for both
        // axes.
        double degreesPerPixel = 360.0 / (256 * Math.pow(2, 12));
        // 0.0168 degrees west of the centre is about 49 pixels left of the view's middle.
        float x = (float) (mapView.getWidth() / 2.0 + (120.1383 - 120.1551) / degreesPerPixel);
        // 0.0043 degrees north is about 12.5 pixels up; the extra 10 pixels lift the tap a little
        // further.
        float y = (float) (mapView.getHeight() / 2.0 - (30.2784 - 30.2741) / degreesPerPixel) - 10;
        // A down and an up at one point, 10 ms apart, make a tap on that spot.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // InfoWindow keeps its view in a private field named view, read here by reflection.
        Field viewField = InfoWindow.class.getDeclaredField("view");
        viewField.setAccessible(true);
        View info = (View) viewField.get(map.infoWindow);
        assertEquals("西湖汽车维修中心", ((TextView) info.findViewById(R.id.contentTV)).getText().toString());
        Screens.click(info);
        ShopsDetailActivity detail = Screens.next(map, ShopsDetailActivity.class);
        Screens.waitForText(detail, "文三路 90 号");

        // a shop without coordinates has no marker; the marker after it still shows its own shop
        ServiceShopsMap unplaced = new ServiceShopsMap();
        unplaced.setName("没有坐标的店");
        ServiceShopsMap placed = new ServiceShopsMap();
        placed.setName("西湖分店");
        placed.setLngLat(new double[] {120.1383, 30.2784});
        // One call adds both, the unplaced one first; the placed one sits on the first shop's
        // coordinates, so the same tap reaches it.
        map.addShopMarkers(Arrays.asList(unplaced, placed));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        info = (View) viewField.get(map.infoWindow);
        assertEquals("西湖分店", ((TextView) info.findViewById(R.id.contentTV)).getText().toString());
    }
}
