/*
 * Robolectric tests of the me tab on MainActivity and of the screens its entries open, run either
 * logged out or after Screens.login with one of two phone numbers. meTab builds the main screen
 * and selects the tab; opens taps an entry and reduces the started intent to one string, which
 * checks both the target and the owner. Backend effects are checked by noting the length of
 * BackendServer.log() before an action and searching only the entries added after it. shared
 * unpacks a chooser intent down to the text it sends.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import net.velrotia.owner.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The me tab: logged out and in, the profile, counts and vehicles, its entries and its refresh; and
 * the screens of its entries: recommend (and its share sheet), feedback, the 118114 registration.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
    }

    /** The main screen with the me tab chosen. */
    static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main, R.id.personalCenterLL);
        return main;
    }

    /**
     * Keeps what follows the last dot of the class name and appends the ownerId extra. A missing
     * extra prints as null, so a.b.LoginActivity with no extra gives "LoginActivity null".
     */
    private static String opens(MainActivity main, int entry) {
        Screens.click(main, entry);
        Intent intent = shadowOf(main).getNextStartedActivity();
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1) + " " + intent.getStringExtra("ownerId");
    }

    @Test
    public void loggedOutAsksForLogin() {
        // Logged out, the tab shows the login prompt and no coin count. The vehicle and report
        // entries route to LoginActivity, while settings opens without login.
        MainActivity main = meTab();
        Screens.waitForText(main, "登录/注册");
        assertFalse(Screens.texts(main).contains("修车币"));
        assertEquals("LoginActivity null", opens(main, R.id.loginBtn));
        assertEquals("LoginActivity null", opens(main, R.id.myPoorCarLayout));
        assertEquals("LoginActivity null", opens(main, R.id.reportLayout));
        assertEquals("SettingActivity null", opens(main, R.id.settingLayout));
    }

    @Test
    public void loggedInShowsProfileCountsAndVehicles() {
        Screens.login("13800000000");
        MainActivity main = meTab();
        // The mobile appears with its middle five digits masked: 13800000000 becomes 138*****000.
        Screens.waitForText(main, "张先生 138*****000");
        Screens.waitForText(main, "大众 朗逸 2016款 1.6L 自动舒适版");
        // integralNumText reads 90 and reviewOrderCountText 1 for this account, and the login
        // button is hidden.
        assertEquals("90", ((android.widget.TextView) main.findViewById(R.id.integralNumText)).getText().toString());
        assertEquals("1", ((android.widget.TextView) main.findViewById(R.id.reviewOrderCountText)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.loginBtn).getVisibility());
    }

    @Test
    public void entriesOpenTheirScreens() {
        Screens.login("13800000000");
        MainActivity main = meTab();
        Screens.waitForText(main, "张先生 138*****000");
        // Owner-scoped entries pass ownerId 1; the appointment, recommend, report and message
        // entries pass none.
        assertEquals("VehicleManagerActivity 1", opens(main, R.id.myPoorCarLayout));
        assertEquals("VehicleManagerActivity 1", opens(main, R.id.addMyCarBtn));
        assertEquals("DemandListActivity 1", opens(main, R.id.demandLayout));
        assertEquals("OrderNoCommentActivity 1", opens(main, R.id.evaluateLayout));
        assertEquals("FavoriteActivity 1", opens(main, R.id.favoriteLayout));
        assertEquals("MyYuYueActivity null", opens(main, R.id.yuyueLayout));
        assertEquals("RecommentOwnerActivity null", opens(main, R.id.recommendFriendLayout));
        assertEquals("ReportActivity null", opens(main, R.id.reportLayout));
        assertEquals("MessageActivity null", opens(main, R.id.msgRL));
        Screens.click(main, R.id.personalInfoLayout);
        OwnerInfoActivity info = Screens.next(main, OwnerInfoActivity.class);
        // The personal info screen shows the logged-in mobile in full.
        Screens.waitForText(info, "13800000000");
    }

    @Test
    public void loginWhileOnTheTabShowsTheProfile() {
        MainActivity main = meTab();
        Screens.waitForText(main, "登录/注册");
        // Logging in while the tab is already shown updates it in place, without rebuilding the
        // activity.
        Screens.login("13800000000");
        Screens.waitForText(main, "张先生 138*****000");
        assertEquals(View.GONE, main.findViewById(R.id.loginBtn).getVisibility());
    }

    @Test
    public void refreshShowsWhatChangedElsewhere() {
        // login returns the owner id that the vehicle editor below needs.
        String ownerId = Screens.login("13800000000");
        MainActivity main = meTab();
        Screens.waitForText(main, "大众 朗逸 2016款 1.6L 自动舒适版");

        // a vehicle saved by the editor alone, which tells the tab nothing
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddEditVehicleActivity.class);
        add.putExtra("ownerId", ownerId);
        AddEditVehicleActivity editor = Robolectric.buildActivity(AddEditVehicleActivity.class, add).setup().get();
        Screens.click(editor, R.id.vehicleModelFL);
        // The model picker is not run; the test answers its request with a chosen name and
        // vehicleId.
        Intent picker = shadowOf(editor).getNextStartedActivity();
        Intent data = new Intent();
        data.putExtra("name", "本田 雅阁 2018款 260TURBO 精英版");
        data.putExtra("vehicleId", "3101");
        shadowOf(editor).receiveResult(picker, android.app.Activity.RESULT_OK, data);
        Screens.type(editor, R.id.carNumberEdit, "C55555");
        Screens.click(editor, R.id.saveBtn);
        Screens.waitUntil(editor::isFinishing);
        // The tab still lacks the new car after the editor finishes.
        assertFalse(Screens.texts(main).contains("本田 雅阁"));

        MeFragment me = (MeFragment) main.getSupportFragmentManager().findFragmentById(R.id.meFragment);
        // Calling onRefresh directly reloads the list, so the new vehicle appears alongside the
        // existing one.
        me.onRefresh();
        Screens.waitForText(main, "本田 雅阁 2018款 260TURBO 精英版");
        assertTrue(Screens.texts(main).contains("大众 朗逸 2016款 1.6L 自动舒适版"));
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The text handed to the share sheet that activity started. */
    private static String shared(Activity activity) {
        // Fails unless the started activity is a chooser wrapping an ACTION_SEND intent, and
        // returns that intent's EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static void waitForToast(String text) {
        // Polls instead of asserting at once, for toasts shown after an asynchronous request.
        Screens.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recommendShowsTheCodeAndSharesIt() {
        Screens.login("13800000000");
        RecommentOwnerActivity recommend = open(RecommentOwnerActivity.class);
        // This account shows invite code RC8001 with three rewards left, and the shared text
        // carries the code.
        Screens.waitForText(recommend, "RC8001");
        Screens.waitForText(recommend, "您还有3次推荐奖励可领取");
        Screens.click(recommend, R.id.recommendBtn);
        assertTrue(shared(recommend).contains("邀请码RC8001"));
    }

    @Test
    public void recommendIsDeniedWithoutRewardsLeft() {
        // For 13900000000 the recommend screen finishes at once and opens the denial screen, whose
        // feedback button leads to ReportActivity.
        Screens.login("13900000000");
        RecommentOwnerActivity recommend = open(RecommentOwnerActivity.class);
        Screens.waitUntil(recommend::isFinishing);
        RecommendDeniedActivity denied = Screens.next(recommend, RecommendDeniedActivity.class);
        Screens.waitForText(denied, "您暂时没有加入推荐计划的资格");
        Screens.click(denied, R.id.feedbackBtn);
        Screens.next(denied, ReportActivity.class);
    }

    @Test
    public void feedbackIsSent() {
        Screens.login("13800000000");
        ReportActivity report = open(ReportActivity.class);
        // The mark limits the search to requests made by this submit.
        int requests = BackendServer.log().size();
        Screens.type(report, R.id.contentEdit, "希望能按评分排序商家");
        Screens.type(report, R.id.qqEdit, "123456");
        Screens.click(report, R.id.submitBtn);
        waitForToast("感谢您的反馈");
        assertTrue(report.isFinishing());
        assertTrue(BackendServer.log().subList(requests, BackendServer.log().size())
                .contains("POST /owner/ownerResponse/save.jhtml"));
    }

    @Test
    public void feedbackNeedsContentAndAnOwner() {
        ReportActivity report = open(ReportActivity.class);
        Screens.click(report, R.id.submitBtn);
        assertEquals("举报内容不能为空", ShadowToast.getTextOfLatestToast());
        // 501 copies of one character, one over the 500-character limit, so the length check
        // toasts.
        Screens.type(report, R.id.contentEdit, new String(new char[501]).replace('\0', '好'));
        Screens.click(report, R.id.submitBtn);
        assertEquals("内容不能超过500字", ShadowToast.getTextOfLatestToast());
        // logged out: the backend refuses
        Screens.type(report, R.id.contentEdit, "希望能按评分排序商家");
        Screens.click(report, R.id.submitBtn);
        waitForToast("请先登录");
        // The refused submit leaves the screen open so the text can be sent again.
        assertFalse(report.isFinishing());
    }

    @Test
    public void register114SendsThePlateAndMobile() {
        Screens.login("13800000000");
        Register114Activity register = open(Register114Activity.class);
        // The form is prefilled from the logged-in account: plate suffix, province prefix and
        // mobile.
        Screens.waitForText(register, "A12345");
        assertTrue(Screens.texts(register).contains("浙\n"));
        assertTrue(Screens.texts(register).contains("13800000000"));
        int requests = BackendServer.log().size();
        Screens.click(register, R.id.registerBtn);
        waitForToast("登记成功");
        assertTrue(BackendServer.log().subList(requests, BackendServer.log().size())
                .contains("POST /owner/besttone/register.jhtml"));
        // Success opens the result screen and finishes the form.
        Register114ResultActivity result = Screens.next(register, Register114ResultActivity.class);
        assertTrue(register.isFinishing());
        Screens.waitForText(result, "登记成功");
    }

    @Test
    public void register114ChecksMobileAndPlate() {
        Register114Activity register = open(Register114Activity.class);
        // Each click stops at the first failing check, in order: empty mobile, malformed mobile
        // (1380000 has seven digits), empty plate, then an invalid plate suffix.
        Screens.click(register, R.id.registerBtn);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        Screens.type(register, R.id.mobileET, "1380000");
        Screens.click(register, R.id.registerBtn);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        Screens.type(register, R.id.mobileET, "13800000000");
        Screens.click(register, R.id.registerBtn);
        assertEquals("车牌号不能为空", ShadowToast.getTextOfLatestToast());
        Screens.type(register, R.id.vehicleNumSuffixET, "a1234");
        Screens.click(register, R.id.registerBtn);
        assertEquals("车牌号不合法", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void register114ResultSharesTheService() {
        Register114ResultActivity result = open(Register114ResultActivity.class);
        // The share button wraps its text in a chooser, just as the recommend screen does.
        Screens.click(result, R.id.shareBtn);
        assertTrue(shared(result).contains("118-114挪车"));
    }
}
