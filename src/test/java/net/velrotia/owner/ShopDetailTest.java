/*
 * Robolectric tests that open shop screens with the intents the app's rows and buttons build, then
 * wait for the backend's seed data to appear. Every test begins from Screens.fresh. Tests that log
 * in store the returned owner id in ownerId, which openFavorites passes on. Navigation is checked
 * through the shadow's started-activity queue, either with started, which reports only the class,
 * or with Screens.next, which also builds the target screen so its loaded text can be checked.
 * network removes the active network and puts it back, and field reads private map state by
 * reflection.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;

import net.velrotia.owner.widgets.DropDownListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/**
 * One shop: its detail (info, pictures, rows, follow, reserve, parts lookup, navigation, retry) and
 * the screens it opens; the owner's followed shops; the service pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailTest {

    /**
     * Set only by tests that log in; it stays null otherwise, and openFavorites sends it as the
     * ownerId extra.
     */
    private String ownerId;

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
    }

    /** Opens a shop's detail with the Intent that a shop row builds, and waits for its name. */
    private static ShopsDetailActivity openShop(String id, String name) {
        // Only serviceShopId is set, as on a shop row; waitForText fails after ten seconds if the
        // name never shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopsDetailActivity.class);
        intent.putExtra("serviceShopId", id);
        ShopsDetailActivity detail = Robolectric.buildActivity(ShopsDetailActivity.class, intent).setup().get();
        Screens.waitForText(detail, name);
        return detail;
    }

    private static String button(Activity activity, int id) {
        // Works for Buttons too, since Button extends TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String started(Activity activity) {
        // Pops the next started activity, so each call consumes one start; null means nothing was
        // started since the last read.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private FavoriteActivity openFavorites() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class);
        intent.putExtra("ownerId", ownerId);
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
        // The loading layout turning GONE marks the end of the first load.
        Screens.waitUntil(() -> favorites.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        return favorites;
    }

    /** Turns the device's network off, or back on as it was. */
    private static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Turning off saves the current active network info in the static field and sets none;
        // turning on restores the saved value, so network(true) without an earlier network(false)
        // sets null.
        if (!on) {
            network = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(on ? network : null);
    }

    /**
     * Static, so the value is shared across the test class, and each network(false) overwrites it.
     */
    private static NetworkInfo network;

    /** The program's start, which saves the located position. */
    private static void startProgram() {
        Robolectric.buildActivity(StartActivity.class).setup();
        // Idling runs the work StartActivity queued, so the located position is saved before
        // NavigationActivity reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void detailShowsTheShopAndOpensEachRow() {
        ShopsDetailActivity detail = openShop("1", "西湖汽车维修中心");
        String texts = Screens.texts(detail);
        // The joined texts hold the seed shop's two reviews, its address and three one-character
        // labels, one per line in that order.
        assertTrue(texts.contains("2条评价") && texts.contains("文三路 90 号") && texts.contains("修\n养\n洗"));
        LinearLayout images = detail.findViewById(R.id.imagesLayout);
        // Pictures arrive after the detail, hence the wait on the child count; tapping the second
        // passes index 1 in the ImgPostion extra.
        Screens.waitUntil(() -> images.getChildCount() == 2);
        Screens.click(images.getChildAt(1));
        Intent image = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(1, image.getIntExtra("ImgPostion", -1));

        Screens.click(detail, R.id.dianpuLayout);
        // Screens.next checks the class and builds the screen with the detail's intent, so its
        // loaded text shows the shop id was passed on; the album row is checked only by class.
        Activity dianpu = Screens.next(detail, DianPuDetailActivity.class);
        Screens.waitForText(dianpu, "08:00-18:00");
        assertTrue(Screens.texts(dianpu).contains("店铺面积：1200平方米\n营业时间"));
        Screens.click(detail, R.id.albumLayout);
        assertEquals(AlbumActivity.class.getName(), started(detail));
        Screens.click(detail, R.id.businessScopeLayout);
        Activity scope = Screens.next(detail, BusinessScopeActivity.class);
        Screens.waitForText(scope, "发动机维修");
        assertTrue(Screens.texts(scope).contains("洗车/打蜡\n普通洗车\n精洗打蜡"));
        Screens.click(detail, R.id.commentLayout);
        Activity comments = Screens.next(detail, CommentActivity.class);
        Screens.waitForText(comments, "师傅很专业，价格透明。");

        Screens.click(detail, R.id.addrLayout);
        Intent navigation = shadowOf(detail).getNextStartedActivity();
        // The address row hands the shop's coordinates and name to NavigationActivity; latitude is
        // compared within 1e-6.
        assertEquals(NavigationActivity.class.getName(), navigation.getComponent().getClassName());
        assertEquals(30.2784, navigation.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals("西湖汽车维修中心", navigation.getStringExtra("name"));
    }

    @Test
    public void followAndUnfollowTurnTheButtonAndTheFavourites() {
        ownerId = Screens.login("13800000000");
        ShopsDetailActivity detail = openShop("3", "滨江车友汽修");
        // In the seed data, owner 13800000000 already follows shop 3, so the button starts as
        // followed.
        assertEquals("已关注", button(detail, R.id.favoriteBtn));
        Screens.click(detail, R.id.favoriteBtn);
        Screens.waitUntil(() -> button(detail, R.id.favoriteBtn).equals("关注"));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        // openFavorites builds a new screen, so its text reflects what the backend now holds.
        Screens.waitForText(openFavorites(), "还没有关注的商家");

        Screens.click(detail, R.id.favoriteBtn);
        Screens.waitUntil(() -> button(detail, R.id.favoriteBtn).equals("已关注"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        Screens.waitForText(openFavorites(), "滨江车友汽修");
        // Reopening both shops shows the state is loaded per shop: 3 followed, 1 not.
        assertEquals("已关注", button(openShop("3", "滨江车友汽修"), R.id.favoriteBtn));
        assertEquals("关注", button(openShop("1", "西湖汽车维修中心"), R.id.favoriteBtn));
    }

    @Test
    public void followAndReserveAskForLoginFirst() {
        ShopsDetailActivity detail = openShop("3", "滨江车友汽修");
        assertEquals("关注", button(detail, R.id.favoriteBtn));
        // Logged out, both follow and reserve start LoginActivity; started consumes each start, so
        // the second assert sees only the reserve tap's.
        Screens.click(detail, R.id.favoriteBtn);
        assertEquals(LoginActivity.class.getName(), started(detail));
        Screens.click(detail, R.id.yuyueBtn);
        assertEquals(LoginActivity.class.getName(), started(detail));

        Screens.login("13800000000");
        // After login, the same detail instance opens YuYueActivity with shop 3's id.
        Screens.click(detail, R.id.yuyueBtn);
        Intent reserve = shadowOf(detail).getNextStartedActivity();
        assertEquals(YuYueActivity.class.getName(), reserve.getComponent().getClassName());
        assertEquals("3", reserve.getStringExtra("serviceShopId"));

        Intent hidden = new Intent(RuntimeEnvironment.getApplication(), ShopsDetailActivity.class)
                .putExtra("serviceShopId", "3").putExtra("isShowYuYue", false);
        ShopsDetailActivity noReserve = Robolectric.buildActivity(ShopsDetailActivity.class, hidden).setup().get();
        // An isShowYuYue extra of false hides the reserve button.
        assertEquals(View.GONE, noReserve.findViewById(R.id.yuyueBtn).getVisibility());
    }

    @Test
    public void partsLookupChecksTheCodeAndShowsTheParts() {
        ShopsDetailActivity detail = openShop("1", "西湖汽车维修中心");
        Screens.click(detail, R.id.goodsQueryBtn);
        // An empty code gives a toast and starts nothing.
        assertEquals("请输入配件单号", ShadowToast.getTextOfLatestToast());
        assertNull(started(detail));
        // The padded code still leads to the parts' screen, so surrounding spaces do not stop the
        // lookup.
        Screens.type(detail, R.id.goodsCodeEdit, " XX2024050001 ");
        Screens.click(detail, R.id.goodsQueryBtn);
        Activity goods = Screens.next(detail, GoodsDetailActivity.class);
        Screens.waitForText(goods, "机油滤清器");
        assertTrue(Screens.texts(goods).contains("品牌\n博世") && Screens.texts(goods).contains("浙A12345"));

        // An unknown code given straight to GoodsDetailActivity shows the failure layout and none
        // of the parts.
        Intent unknown = new Intent(detail, GoodsDetailActivity.class).putExtra("goodsCode", "XX0000");
        Activity missing = Robolectric.buildActivity(GoodsDetailActivity.class, unknown).setup().get();
        Screens.waitUntil(() -> missing.findViewById(R.id.failureLayout).getVisibility() == View.VISIBLE);
        assertTrue(!Screens.texts(missing).contains("博世"));
    }

    @Test
    public void detailRetriesWhenLoadingFailed() {
        network(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopsDetailActivity.class)
                .putExtra("serviceShopId", "1");
        ShopsDetailActivity detail = Robolectric.buildActivity(ShopsDetailActivity.class, intent).setup().get();
        // Offline, the toast and the failure layout appear during setup itself, before any wait;
        // tapping the layout once online reloads.
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.failureLayout).getVisibility());
        network(true);
        Screens.click(detail, R.id.failureLayout);
        Screens.waitForText(detail, "西湖汽车维修中心");
        assertEquals(View.GONE, detail.findViewById(R.id.failureLayout).getVisibility());

        Intent gone = new Intent(RuntimeEnvironment.getApplication(), ShopsDetailActivity.class)
                .putExtra("serviceShopId", "99");
        ShopsDetailActivity none = Robolectric.buildActivity(ShopsDetailActivity.class, gone).setup().get();
        // Shop 99 is absent from the seed data: the backend's message shows as a toast and the
        // failure layout stays visible.
        Screens.waitUntil(() -> "服务商不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, none.findViewById(R.id.failureLayout).getVisibility());
    }

    /** Comments page by 20 (issue 9, item 4): shop 5 has 21. */
    @Test
    public void commentsLoadTheNextPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("serviceShopId", "5");
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        DropDownListView list = comments.findViewById(R.id.dropDownListView);
        // The adapter count includes the footer rows, so the first page is 20 comments plus
        // footers; tapping the footer adds the 21st, read at index 20.
        Screens.waitUntil(() -> list.getAdapter().getCount() == 20 + list.getFooterViewsCount());
        Screens.click(list.getFooterLayout());
        Screens.waitUntil(() -> list.getAdapter().getCount() == 21 + list.getFooterViewsCount());
        assertEquals("第1次来保养，服务周到。",
                ((net.velrotia.owner.bean.Comment) list.getAdapter().getItem(20)).getContent());
        // Another tap finds nothing more, and the footer's second child says so.
        Screens.click(list.getFooterLayout());
        Screens.waitUntil(() -> ((TextView) list.getFooterLayout().getChildAt(1)).getText().toString().equals("没有更多了"));
    }

    @Test
    public void favouritesListEditAndDelete() {
        ownerId = Screens.login("13800000000");
        FavoriteActivity favorites = openFavorites();
        Screens.waitForText(favorites, "滨江车友汽修");
        ListView list = favorites.findViewById(R.id.lv);
        // The only seed favourite is shop 3, so the first row opens it with that id.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent shop = shadowOf(favorites).getNextStartedActivity();
        assertEquals("3", shop.getStringExtra("serviceShopId"));

        Screens.click(favorites, R.id.editBtn);
        assertEquals("完成", button(favorites, R.id.editBtn));
        // Idling lets the list redraw its rows in edit mode, so each row's delete button is
        // visible.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Button delete = list.getChildAt(0).findViewById(R.id.deleteBtn);
        assertEquals(View.VISIBLE, delete.getVisibility());
        Screens.click(delete);
        Screens.waitForText(favorites, "还没有关注的商家");
        // Deleting from favourites unfollows on the backend, so reopening shop 3 shows it
        // unfollowed.
        assertEquals("关注", button(openShop("3", "滨江车友汽修"), R.id.favoriteBtn));
        Screens.waitForText(openFavorites(), "还没有关注的商家");
    }

    /** Unfollowing a shop that the owner no longer follows elsewhere: the backend refuses, the button stays. */
    @Test
    public void staleFollowStateShowsTheBackendRefusal() {
        ownerId = Screens.login("13800000000");
        // The detail is opened while shop 3 is followed, then the follow is removed from the
        // favourites screen, so the open detail still shows it as followed.
        ShopsDetailActivity detail = openShop("3", "滨江车友汽修");
        FavoriteActivity favorites = openFavorites();
        Screens.click(favorites, R.id.editBtn);
        Screens.click(((ListView) favorites.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.deleteBtn));
        Screens.waitForText(favorites, "还没有关注的商家");

        // Tapping the stale button asks the backend to unfollow; its refusal shows as a toast and
        // the button keeps its text.
        Screens.click(detail, R.id.favoriteBtn);
        Screens.waitUntil(() -> "尚未收藏该服务商".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", button(detail, R.id.favoriteBtn));
    }

    /** Screens opened without a network show their retry, which loads once the network is back. */
    @Test
    public void offlineScreensRetryOnceOnline() {
        // Login happens online, then all four screens are built offline and each must show
        // failureLayout; only the shop info screen's toast and retry text are checked.
        ownerId = Screens.login("13800000000");
        network(false);
        Intent shop = new Intent(RuntimeEnvironment.getApplication(), DianPuDetailActivity.class).putExtra("serviceShopId", "1");
        Activity dianpu = Robolectric.buildActivity(DianPuDetailActivity.class, shop).setup().get();
        assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.texts(dianpu).contains("网络异常，点击重试"));
        Activity comments = Robolectric.buildActivity(CommentActivity.class,
                new Intent(shop).setClass(RuntimeEnvironment.getApplication(), CommentActivity.class)).setup().get();
        Activity all = Robolectric.buildActivity(AllServiceActivity.class).setup().get();
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class).putExtra("ownerId", ownerId)).setup().get();
        for (Activity screen : new Activity[] {dianpu, comments, all, favorites}) {
            assertEquals(View.VISIBLE, screen.findViewById(R.id.failureLayout).getVisibility());
        }
        // Each retry is tapped once the network is back, and every screen must then show its seed
        // data.
        network(true);
        Screens.click(dianpu, R.id.failureLayout);
        Screens.click(comments, R.id.failureLayout);
        Screens.click(all, R.id.failureLayout);
        Screens.click(favorites, R.id.failureLayout);
        Screens.waitForText(dianpu, "08:00-18:00");
        Screens.waitForText(comments, "师傅很专业，价格透明。");
        Screens.waitForText(all, "道路救援");
        Screens.waitForText(favorites, "滨江车友汽修");
    }

    @Test
    public void serviceScreensListCategoriesAndQuestions() {
        Activity all = Robolectric.buildActivity(AllServiceActivity.class).setup().get();
        Screens.waitForText(all, "道路救援");
        // The service list's texts start with the header, then a category followed by its
        // services, one per line.
        assertTrue(Screens.texts(all).contains("全部服务\n维修\n发动机维修\n刹车系统"));
        Activity desc = Robolectric.buildActivity(ServiceDescActivity.class).setup().get();
        // ServiceDescActivity needs no wait, so its questions are read at once after setup.
        assertTrue(Screens.texts(desc).contains("服务说明\n如何保证配件是正品？\n平台配件均贴有条形码"));
    }

    @Test
    public void navigationMarksBothPlacesAndFallsBackToTheWebRoute() throws Exception {
        startProgram();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)
                .putExtra("latitude", 30.2784).putExtra("longitude", 120.1383).putExtra("name", "西湖汽车维修中心");
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        assertEquals("西湖汽车维修中心", button(navigation, R.id.titleTV));
        BaiduMap map = ((MapView) navigation.findViewById(R.id.mapView)).getMap();
        // Two markers are expected, one for the shop and one for the position startProgram saved.
        assertEquals(2, ((List<?>) field(map, "markers")).size());
        // The info window's view, read from the map by reflection, carries the shop name and is
        // the tap target for the web route.
        View info = (View) field(field(map, "infoWindow"), "view");
        assertEquals("西湖汽车维修中心", ((TextView) info.findViewById(R.id.contentTV)).getText().toString());
        Screens.click(info);
        Intent web = shadowOf(navigation).getNextStartedActivity();
        // The fallback is an ACTION_VIEW of the map's direction page, with the destination and
        // origin parameters starting with the shop's and the saved coordinates.
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getData().toString().startsWith("http://api.map.baidu.com/direction"));
        assertTrue(web.getData().getQueryParameter("destination").startsWith("latlng:30.2784,120.1383"));
        assertTrue(web.getData().getQueryParameter("origin").startsWith("latlng:30.2741,120.1551"));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses; a missing
        // name throws NoSuchFieldException out of the test.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
