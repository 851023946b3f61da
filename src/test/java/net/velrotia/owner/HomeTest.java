/*
 * Robolectric tests that drive the start, main and web screens through their real activities and
 * check what each one starts, shows, toasts or saves. setUp clones the system properties and calls
 * Screens.fresh() before each test, and restoreProperties puts the clone back afterwards, so a
 * cleared property cannot reach the next test. Activities and dialogs record the screens and
 * services they start rather than running them. Tests read started screens from the activity or
 * application shadow, and run queued services with runStartedServices, which in turn opens dialogs
 * or fills preferences. Views are found either by id or by visible text through tap, and the main
 * looper is idled or advanced whenever a step posts work.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;
import com.squareup.otto.Subscribe;

import net.velrotia.owner.common.EventBus;
import net.velrotia.owner.common.activity.HtmlActivity;
import net.velrotia.owner.common.event.NetworkStatusEvent;
import net.velrotia.owner.media.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/** Start and home: the guide, the main screen's tabs, publish button, prompt, exit, update; the home page; web pages; location and network. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Expected url for the first banner page and the first story entry, and the url extra handed
     * to the web screens; the home assertions hold only while the loaded home data points at this
     * exact string.
     */
    private static final String STORY1 = "http://www.autoservice.example/owner/app/x1.html";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds a clone and not a reference, because System.setProperties installs the given object as
     * the live set; a reference would share every clearProperty made during the test and restore
     * nothing.
     */
    private Properties saved;

    @Before
    public void setUp() throws Exception {
        saved = (Properties) System.getProperties().clone();
        Screens.fresh();
    }

    @After
    public void restoreProperties() {
        // Undoes changes such as the cleared location.latitude in
        // locationFailureSavesTheDefaultCity.
        System.setProperties(saved);
    }

    /**
     * The start screen queues its successor only after a while, so the test waits for a queued
     * intent before Screens.next turns it into the guide activity. The dot radio group must track
     * the pager's page.
     */
    @Test
    public void guideTurnsFourPagesAndItsButtonOpensTheMainScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        GuideActivity guide = Screens.next(start, GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        RadioGroup dots = guide.findViewById(R.id.dotsGroup);
        // Four pages with the first dot checked on open; the entry button's text must not be
        // visible yet.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(((RadioButton) dots.getChildAt(0)).isChecked());
        assertFalse(Screens.texts(guide).contains("立即体验"));
        // Index 3 is the last of the four pages; turning there must both reveal the button text
        // and check the fourth dot.
        pager.setCurrentItem(3);
        Screens.waitForText(guide, "立即体验");
        assertTrue(((RadioButton) dots.getChildAt(3)).isChecked());
        // The guide must start MainActivity and finish itself, so back from the main screen cannot
        // return to it.
        Screens.click(tap(guide.getWindow().getDecorView(), "立即体验"));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void tabsShowTheirPagesAndThePromptShowsOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The publish prompt overlay is visible on a first launch and is hidden by a single tap.
        View prompt = main.findViewById(R.id.promptPublishRL);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        Screens.click(prompt);
        assertEquals(View.GONE, prompt.getVisibility());
        // Each row is {tab button, fragment it shows, tab label}. The main tab is last, so the
        // home fragment is the one shown when the loop ends.
        int[][] tabs = {{R.id.shopsLL, R.id.shopsFragment, R.id.shopsTV}, {R.id.messageLL, R.id.forumFragment, R.id.messageTV},
                {R.id.personalCenterLL, R.id.meFragment, R.id.personalCenterTV}, {R.id.mainLL, R.id.mainFragment, R.id.mainTV}};
        for (int[] tab : tabs) {
            Screens.click(main, tab[0]);
            for (int[] other : tabs) {
                // other == tab compares array identity, true only for the clicked row, so exactly
                // one fragment may be unhidden at a time.
                assertEquals(other == tab, shown(main, other[1]));
            }
            // The selected tab's label takes colour col12.
            assertEquals(main.getResources().getColor(R.color.col12), ((TextView) main.findViewById(tab[2])).getCurrentTextColor());
        }
        // A second MainActivity in the same test starts with the prompt already gone, so
        // dismissing it outlives the first activity.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, later.findViewById(R.id.promptPublishRL).getVisibility());
    }

    @Test
    public void publishAsksForLoginRefusesAnUnfinishedDemandAndOpensTheCategoryPanel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged out: publish toasts and routes to LoginActivity instead of opening the panel.
        Screens.click(main, R.id.publishLL);
        assertEquals("您尚未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // For this account publish is refused: after the asynchronous check it toasts, opens
        // GrabedShopsActivity with demandId "2", and leaves the category panel hidden.
        Screens.login("13900000000");
        Screens.click(main, R.id.publishLL);
        // The toast is read only after the started activity appears, since both come from the same
        // asynchronous check.
        Screens.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("您有尚未完成的需求", ShadowToast.getTextOfLatestToast());
        Intent grabbed = shadowOf(main).getNextStartedActivity();
        assertEquals(GrabedShopsActivity.class.getName(), grabbed.getComponent().getClassName());
        assertEquals("2", grabbed.getStringExtra("demandId"));
        assertEquals(View.GONE, main.publishRL.getVisibility());

        // For 13800000000 the same tap opens the panel, whose grid fills with eight categories.
        Screens.login("13800000000");
        Screens.click(main, R.id.publishLL);
        Screens.waitUntil(() -> main.publishRL.getVisibility() == View.VISIBLE);
        GridView categories = main.findViewById(R.id.addFragment).findViewById(R.id.categoryGridView);
        Screens.waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 8);
        Screens.waitForText(main, "洗车/打蜡");
        // Position 0 carries category code xiche to PublishDemandActivity, and choosing it hides
        // the panel again.
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        Intent publish = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishDemandActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("xiche", publish.getStringExtra("categoryCode"));
        assertEquals(View.GONE, main.publishRL.getVisibility());
    }

    @Test
    public void backClosesThePanelThenExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the panel open, the first back only hides it and shows no toast.
        main.publishRL.setVisibility(View.VISIBLE);
        back(main);
        assertEquals(View.GONE, main.publishRL.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());

        // The next back shows the exit hint but keeps the activity open.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Advancing the looper exactly two seconds already counts as too late: that press only
        // restarts the window, and only the press right after it finishes the activity.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(2));
        back(main);
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerVersionOffersAnUpdateWhoseDownloadStartsTheInstaller() throws Exception {
        // 装的是旧版本：服务端的版本号 1 比它高
        PackageInfo installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // installPackage replaces the package manager's entry, so the version check reads
        // versionCode 0.
        installed.versionCode = 0;
        shadowOf(app.getPackageManager()).installPackage(installed);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the queued services starts the version check, which shows the update dialog.
        runStartedServices();
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog lists the version name, the release notes and both buttons; the update button
        // dismisses it and enqueues a download.
        assertNotNull(tap(dialog, "新版本v1.0"));
        assertNotNull(tap(dialog, "首个版本"));
        assertNotNull(tap(dialog, "下次更新"));
        Screens.click(tap(dialog, "立即更新"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // 系统的下载服务取回安装包，下载完成后广播
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Id and target path are read back from the preferences the update flow wrote; -1 here
        // would mean no download was stored.
        long id = PreferenceHelper.getLong(app, "downloadId", -1);
        Uri url = shadowOf(shadowOf(downloads).getRequest(id)).getUri();
        assertEquals("http://www.download.example/apk/owner-1.0.apk", url.toString());
        File file = new File(PreferenceHelper.getString(app, "downloadFilePath", ""));
        // The download manager's shadow fetches nothing, so the test writes the package to the
        // stored path itself before announcing completion.
        try (InputStream in = new URL(url.toString()).openStream()) {
            Files.copy(in, file.toPath());
        }
        assertTrue(file.length() > 0);
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        app.sendBroadcast(done);
        Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The completion receiver starts the installer through the application context, so the
        // intent is taken from the application's shadow rather than the activity's.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(file), install.getData());

        // 同一下载再次广播：已清除，不再安装
        app.sendBroadcast(done);
        // Idling lets the receiver handle the repeated broadcast. downloadId is read with default
        // 0, so the expected -1 can only come from a stored value.
        shadowOf(main.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(-1, PreferenceHelper.getLong(app, "downloadId", 0));

        // 下次启动再次检查；“下次更新”只关闭弹窗，不下载
        Robolectric.buildService(CheckVersionService.class).create().startCommand(0, 2);
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        Screens.click(tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下次更新"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(-1, PreferenceHelper.getLong(app, "downloadId", 0));
    }

    /**
     * Without lowering versionCode the installed version matches the server's, so the check stops
     * itself and shows no dialog. Index 1 relies on the order in which MainActivity starts its
     * services, and the instanceof check guards that order.
     */
    @Test
    public void sameVersionOffersNoUpdate() {
        Robolectric.buildActivity(MainActivity.class).setup().get();
        Service check = runStartedServices().get(1);
        assertTrue(check instanceof CheckVersionService);
        Screens.waitUntil(() -> shadowOf(check).isStoppedBySelf());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeShowsBannerCategoriesAndOpensItsEntries() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.findViewById(R.id.mainFragment);
        RadioGroup dots = home.findViewById(R.id.dotsGroup);
        // Three dots mean the banner has received its three pages.
        Screens.waitUntil(() -> dots.getChildCount() == 3);
        ViewPager banner = home.findViewById(R.id.autoscrollviewpager);
        // Tapping the page currently in view opens ADActivity with that page's url.
        Screens.click(currentPage(banner));
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(ADActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(STORY1, ad.getStringExtra("url"));

        Screens.click(home.findViewById(R.id.story1LL));
        StoryActivity story = Screens.next(main, StoryActivity.class);
        // The story screen loads the same url into its WebView, and its back button finishes it.
        assertEquals(STORY1, shadowOf((WebView) story.findViewById(R.id.webView)).getLastLoadedUrl());
        Screens.click(story, R.id.backBtn);
        assertTrue(story.isFinishing());

        // Each row pairs a home entry view with the activity class it must start.
        Object[][] entries = {{R.id.locationEdit, SearchActivity.class}, {R.id.saoyisaoLayout, CaptureActivity.class},
                {R.id.xuanxiukeLayout, TutorialActivity.class}, {R.id.changeCityLL, CityActivity.class}};
        for (Object[] entry : entries) {
            Screens.click(home.findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        GridView categories = home.findViewById(R.id.categoryGridView);
        Screens.waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 8);
        Screens.waitForText(main, "轮胎轮毂");
        // Position 1 in the home category grid switches the main screen to the shops tab. Idling
        // first runs any pending looper work before the fragments are checked.
        categories.performItemClick(categories.getAdapter().getView(1, null, categories), 1, 1);
        shadowOf(main.getMainLooper()).idle();
        assertTrue(shown(main, R.id.shopsFragment));
        assertFalse(shown(main, R.id.mainFragment));
    }

    @Test
    public void locatingShowsTheCityOnTheHomePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView city = main.findViewById(R.id.cityText);
        // The label shows the failure text until the location service runs, then the city name,
        // and cityCode, coordinates and address are saved to preferences.
        assertEquals("定位失败", city.getText().toString());
        runStartedServices();
        Screens.waitUntil(() -> "杭州市".equals(city.getText().toString()));
        assertEquals("179", PreferenceHelper.getString(app, "cityCode", ""));
        assertEquals("120.1551,30.2741", PreferenceHelper.getString(app, "coordinates", ""));
        assertEquals("杭州市西湖区文三路90号", PreferenceHelper.getString(app, "address", ""));
    }

    @Test
    public void locationFailureSavesTheDefaultCity() {
        // Without location.latitude the result is the fallback: city code 268 and that city's
        // name, with the failure text stored as the address. setProperties in restoreProperties
        // brings the property back.
        System.clearProperty("location.latitude");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        runStartedServices();
        TextView city = main.findViewById(R.id.cityText);
        Screens.waitUntil(() -> "郑州市".equals(city.getText().toString()));
        assertEquals("268", PreferenceHelper.getString(app, "cityCode", ""));
        assertEquals("定位失败", PreferenceHelper.getString(app, "address", ""));
    }

    @Test
    public void webPagesLoadTheirUrlAndClose() {
        Intent intent = new Intent(app, PromptionActivity.class).putExtra("url", STORY1);
        PromptionActivity promption = Robolectric.buildActivity(PromptionActivity.class, intent).setup().get();
        Screens.waitForText(promption, "优惠活动");
        assertEquals(STORY1, shadowOf((WebView) promption.findViewById(R.id.webView)).getLastLoadedUrl());
        Screens.click(promption, R.id.backBtn);
        assertTrue(promption.isFinishing());

        intent = new Intent(app, ADActivity.class).putExtra("url", STORY1);
        ADActivity ad = Robolectric.buildActivity(ADActivity.class, intent).setup().get();
        assertEquals(STORY1, shadowOf((WebView) ad.findViewById(R.id.webView)).getLastLoadedUrl());
        Screens.click(ad, R.id.backBtn);
        assertTrue(ad.isFinishing());

        // A relative url is loaded under the base address, and enableRefresh false disables the
        // swipe refresh layout.
        intent = new Intent(app, HtmlActivity.class).putExtra("url", "owner/app/x2.html").putExtra("enableRefresh", false);
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        assertEquals("http://m.velrotia.net/owner/app/x2.html", shadowOf(html.webView).getLastLoadedUrl());
        assertFalse(html.findViewById(R.id.swipeRefreshLayout).isEnabled());
        Screens.click(html, R.id.backBtn);
        assertTrue(html.isFinishing());

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        Screens.waitForText(tutorial, "使用教程");
        Screens.click(tutorial, R.id.backBtn);
        assertTrue(tutorial.isFinishing());

        // Opened without a url extra, both screens finish as soon as they are set up.
        assertTrue(Robolectric.buildActivity(PromptionActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(HtmlActivity.class).setup().get().isFinishing());
    }

    @Test
    public void networkReceiverPostsOnlyAUsableNetwork() {
        NetworkListener listener = new NetworkListener();
        EventBus.getInstance().register(listener);
        try {
            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // newInstance takes detailed state, type, subtype, isAvailable and state; here Wi-Fi
            // is connected and mobile is disconnected.
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
            shadowOf(connectivity).setActiveNetworkInfo(wifi);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Idling runs the connectivity receiver and the bus delivery before the event is read.
            shadowOf(app.getMainLooper()).idle();
            assertNotNull(listener.event);
            // Active Wi-Fi gives available and wikiAvailable true, with mobileAvailable false.
            assertTrue(listener.event.available && listener.event.wikiAvailable && !listener.event.mobileAvailable);

            // A device with Wi-Fi only has no mobile network at all.
            listener.event = null;
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(app.getMainLooper()).idle();
            assertTrue(listener.event.wikiAvailable && !listener.event.mobileAvailable);

            listener.event = null;
            // With no active network the receiver posts nothing, so the field nulled above stays
            // null.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(app.getMainLooper()).idle();
            assertNull(listener.event);
        } finally {
            // Unregisters in finally, because the bus instance outlives this test and a failed
            // assertion would otherwise leave the listener subscribed.
            EventBus.getInstance().unregister(listener);
        }
    }

    /**
     * Keeps only the latest event; the test nulls the field before each broadcast so a stale event
     * cannot satisfy an assertion.
     */
    public static class NetworkListener {
        NetworkStatusEvent event;

        @Subscribe
        public void onNetwork(NetworkStatusEvent event) {
            this.event = event;
        }
    }

    /** Runs the services that the screens started, as Android would. */
    static List<Service> runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        List<Service> services = new ArrayList<>();
        Intent intent;
        // Reads the application's queue of started-service intents until it is empty. Each named
        // class is built, created and given one start with id 1. Services those starts launch join
        // the queue and run in the same loop.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                services.add(Robolectric.buildService(service, intent).create().startCommand(0, 1).get());
            } catch (ClassNotFoundException e) {
                // An intent naming an unknown class fails the test instead of being skipped.
                throw new AssertionError(e);
            }
        }
        return services;
    }

    private static void back(Activity activity) {
        // Calls onKeyDown directly instead of dispatching the key, then idles so work posted by
        // the press runs before the caller asserts.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(activity.getMainLooper()).idle();
    }

    private static boolean shown(MainActivity main, int fragmentId) {
        // The fragment must exist under that id; a missing one makes this line throw instead of
        // returning false.
        return !main.getSupportFragmentManager().findFragmentById(fragmentId).isHidden();
    }

    /**
     * ViewPager places pages side by side and scrolls to the current one, so the shown page is the
     * child whose left edge equals scrollX. With pages 480 wide and page 1 current, scrollX is 480
     * and the child at left 480 is returned. Child order need not match page order.
     */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The shown view with this text. */
    static View tap(View view, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden text
        // never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Buttons are TextView subclasses, so their labels match too; the comparison is exact on
        // the full text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth-first: the first match in child order wins, and null means no visible view carries
        // the text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tap(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
