/*
 * Robolectric tests that drive the login, agreement, owner info, settings and about screens and
 * check toasts, stored preferences and the BackendServer request log. Each test begins with
 * Screens.fresh(), then opens screens directly or through Screens.next and acts with Screens.type
 * and Screens.click. Where a result only appears after a backend reply, the test polls with
 * Screens.waitUntil or waitForText. Every LoginActivity a test opens goes through opened() so
 * tearDown can cancel its countdown timer. A login is judged by whether the ownerId preference is
 * set.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import net.velrotia.owner.media.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The account: login by SMS code, the user agreement, the owner's info, name and gender, settings and about. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Filled by opened(); read only by tearDown.
     */
    private final List<LoginActivity> logins = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so no test depends on state left by another.
        Screens.fresh();
    }

    @After
    public void tearDown() {
        // the code button's countdown runs on a Timer that outlives the screen and the test
        for (LoginActivity login : logins) {
            // The timer is still null when no code was requested.
            if (login.timer != null) {
                login.timer.cancel();
            }
        }
    }

    private LoginActivity opened(LoginActivity login) {
        logins.add(login);
        return login;
    }

    private String ownerId() {
        // An empty string means nobody is logged in, which the tests compare against.
        return PreferenceHelper.getString(RuntimeEnvironment.getApplication(), "ownerId", "");
    }

    private static void waitForToast(String text) {
        try {
            Screens.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // Replaces the timeout failure with one naming the toast actually shown, which makes a
            // wrong message easy to spot.
            throw new AssertionError("toast \"" + ShadowToast.getTextOfLatestToast() + "\", not \"" + text + "\"");
        }
    }

    /** Taps the text in the latest dialog: a list item or a button. */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = Screens.find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", view);
        // A list item's view sits directly in the AdapterView; its position is found from the view
        // and passed as both position and id.
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            Screens.click(list);
            list.performItemClick(view, position, position);
        } else {
            Screens.click(view);
        }
    }

    /** OwnerInfoActivity as the me tab's "个人信息" opens it. */
    private static OwnerInfoActivity ownerInfo() {
        MainActivity main = MeTest.meTab();
        // Waits for the masked name and mobile, so the owner has loaded before the info row is
        // tapped.
        Screens.waitForText(main, "张先生 138*****000");
        Screens.click(main, R.id.personalInfoLayout);
        return Screens.next(main, OwnerInfoActivity.class);
    }

    // ---- login ----

    @Test
    public void loginChecksMobileAndCode() {
        // Baseline for the check at the end: none of the refused inputs may send a request.
        int requests = BackendServer.log().size();
        LoginActivity login = opened(Robolectric.buildActivity(LoginActivity.class).setup().get());
        Screens.click(login, R.id.getCodeBtn);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Ten digits fail the format check.
        Screens.type(login, R.id.phoneNumEdit, "2380000000");
        Screens.click(login, R.id.getCodeBtn);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        Screens.type(login, R.id.phoneNumEdit, "");
        Screens.click(login, R.id.loginBtn);
        // On login an empty mobile is flagged on the field itself rather than by toast.
        assertEquals("手机号不能为空", ((TextView) login.findViewById(R.id.phoneNumEdit)).getError().toString());
        Screens.type(login, R.id.phoneNumEdit, "13800000000");
        Screens.click(login, R.id.loginBtn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, BackendServer.log().size());
    }

    @Test
    public void codeButtonCountsDown() {
        LoginActivity login = opened(Robolectric.buildActivity(LoginActivity.class).setup().get());
        Screens.type(login, R.id.phoneNumEdit, "13800000000");
        Screens.click(login, R.id.getCodeBtn);
        TextView button = login.findViewById(R.id.getCodeBtn);
        // The countdown starts at once on the click, before the send is confirmed, and the button
        // is not clickable while it runs.
        assertEquals("59秒后重新获取", button.getText().toString());
        assertFalse(button.isClickable());
        waitForToast("动态密码发送成功");
        // The next tick proves the countdown keeps running after the reply.
        Screens.waitUntil(() -> button.getText().toString().equals("58秒后重新获取"));
        // sentCode gives the code the backend issued for that number, or null when none was sent.
        assertNotNull(Screens.sentCode("13800000000"));
    }

    @Test
    public void loginWithTheSentCode() {
        LoginActivity login = opened(Robolectric.buildActivity(LoginActivity.class).setup().get());
        Screens.type(login, R.id.phoneNumEdit, "13800000000");
        Screens.click(login, R.id.getCodeBtn);
        // The code exists only after the send request has been answered.
        Screens.waitUntil(() -> Screens.sentCode("13800000000") != null);
        Screens.type(login, R.id.codeEdit, Screens.sentCode("13800000000"));
        Screens.click(login, R.id.loginBtn);
        Screens.waitUntil(() -> !ownerId().isEmpty());
        // The backend answers with owner id 1 for this number, and the mobile is stored as well.
        assertEquals("1", ownerId());
        assertEquals("13800000000", PreferenceHelper.getString(login, "mobile", ""));
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity login = opened(Robolectric.buildActivity(LoginActivity.class).setup().get());
        Screens.type(login, R.id.phoneNumEdit, "13800000000");
        Screens.click(login, R.id.getCodeBtn);
        Screens.waitUntil(() -> Screens.sentCode("13800000000") != null);
        // Any code other than the sent one is refused.
        Screens.type(login, R.id.codeEdit, "12345");
        Screens.click(login, R.id.loginBtn);
        waitForToast("验证码错误或已过期");
        assertEquals("", ownerId());
    }

    @Test
    public void invitationCodeMustBeAnOwners() {
        LoginActivity login = opened(Robolectric.buildActivity(LoginActivity.class).setup().get());
        // A different number from the other tests, so this login creates a new owner.
        Screens.type(login, R.id.phoneNumEdit, "13700000000");
        Screens.click(login, R.id.getCodeBtn);
        Screens.waitUntil(() -> Screens.sentCode("13700000000") != null);
        Screens.type(login, R.id.codeEdit, Screens.sentCode("13700000000"));
        Screens.type(login, R.id.recommendCodeEdit, "RC9999");
        Screens.click(login, R.id.loginBtn);
        waitForToast("邀请码无效");
        assertEquals("", ownerId());

        // RC8001 is the code the 13800000000 owner sees in loginAskedForByRecommendReturnsThere,
        // so an existing owner's code is accepted on the second try.
        Screens.type(login, R.id.recommendCodeEdit, "RC8001");
        Screens.click(login, R.id.loginBtn);
        Screens.waitUntil(() -> !ownerId().isEmpty());
        assertEquals("3", ownerId());
    }

    @Test
    public void loginAskedForByRecommendReturnsThere() {
        RecommentOwnerActivity recommend = Robolectric.buildActivity(RecommentOwnerActivity.class).setup().get();
        // Opened without a login, the recommend screen finishes at once and starts the login
        // screen.
        assertTrue(recommend.isFinishing());
        LoginActivity login = opened(Screens.next(recommend, LoginActivity.class));
        Screens.type(login, R.id.phoneNumEdit, "13800000000");
        Screens.click(login, R.id.getCodeBtn);
        Screens.waitUntil(() -> Screens.sentCode("13800000000") != null);
        Screens.type(login, R.id.codeEdit, Screens.sentCode("13800000000"));
        Screens.click(login, R.id.loginBtn);
        Screens.waitUntil(() -> !ownerId().isEmpty());
        // After logging in, the recommend screen opens again and shows the owner's own code.
        Screens.waitForText(Screens.next(login, RecommentOwnerActivity.class), "RC8001");
    }

    @Test
    public void protocolShowsTheAgreement() throws Exception {
        LoginActivity login = opened(Robolectric.buildActivity(LoginActivity.class).setup().get());
        Screens.click(login, R.id.protocolTV);
        ProtocolActivity protocol = Screens.next(login, ProtocolActivity.class);
        assertTrue(Screens.texts(protocol).contains("用户协议"));
        // The shadow WebView only records the URL, so the asset file is then read directly to
        // check the agreement text.
        String url = shadowOf((WebView) protocol.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("file:///android_asset/protocol.html", url);
        try (InputStream page = protocol.getAssets().open(url.substring("file:///android_asset/".length()))) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("<h3>用户协议</h3>"));
            assertTrue(html.contains("短信验证码"));
        }
    }

    // ---- owner info ----

    @Test
    public void headerIconFromTheGalleryIsUploaded() throws Exception {
        Screens.login("13800000000");
        OwnerInfoActivity info = ownerInfo();
        int requests = BackendServer.log().size();
        // Opens the chooser dialog for the header picture.
        Screens.click(info, R.id.versionCheckLayout);
        tapInDialog("从相册选择");
        Intent gallery = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // the gallery writes the cropped picture where it was asked to
        Uri output = gallery.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivering the result starts the upload, reported by the toast.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent());
        waitForToast("更改成功");
        // Only requests made after the baseline are searched, so the upload must come from this
        // change.
        assertTrue(BackendServer.log().subList(requests, BackendServer.log().size()).contains("POST /owner/1/uploadPhoto.jhtml"));
    }

    @Test
    public void nameIsEditedAndSaved() {
        Screens.login("13800000000");
        OwnerInfoActivity info = ownerInfo();
        Screens.click(info, R.id.nameLayout);
        NameEditActivity edit = Screens.next(info, NameEditActivity.class);
        Screens.waitForText(edit, "张先生");
        Screens.type(edit, R.id.nameEdit, "张三");
        Screens.click(edit, R.id.saveBtn);
        Screens.waitUntil(edit::isFinishing);
        // Robolectric does not pass results between activities, so the edit screen's result is
        // handed to the info screen by hand.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Screens.waitForText(info, "张三");

        // The me tab shows the new name too, not only the screen that launched the edit.
        Screens.waitForText(MeTest.meTab(), "张三 138*****000");
    }

    @Test
    public void nameRules() {
        // Built with its extras directly, so neither a login nor the backend is needed to test the
        // checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NameEditActivity.class);
        intent.putExtra("name", "张先生");
        intent.putExtra("ownerId", "1");
        NameEditActivity edit = Robolectric.buildActivity(NameEditActivity.class, intent).setup().get();
        // Whitespace alone counts as an empty name.
        Screens.type(edit, R.id.nameEdit, "  ");
        Screens.click(edit, R.id.saveBtn);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        Screens.type(edit, R.id.nameEdit, "张先生");
        Screens.click(edit, R.id.saveBtn);
        assertEquals("姓名没有修改", ShadowToast.getTextOfLatestToast());
        // Neither refusal closes the screen.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void genderIsEditedAndSaved() {
        Screens.login("13800000000");
        OwnerInfoActivity info = ownerInfo();
        Screens.waitForText(info, "男");
        Screens.click(info, R.id.sexLayout);
        SexEditActivity edit = Screens.next(info, SexEditActivity.class);
        Screens.click(edit, R.id.womenRadioButton);
        Screens.click(edit, R.id.saveBtn);
        Screens.waitUntil(edit::isFinishing);
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Screens.waitForText(info, "女");

        // A freshly opened info screen also shows the new gender, so the change outlived the
        // screen that made it.
        Screens.waitForText(ownerInfo(), "女");
    }

    // ---- settings and about ----

    @Test
    public void versionCheckWithNothingNewer() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.waitForText(setting, "v1.5.0");
        // With nothing newer, the new-version mark stays hidden.
        assertEquals(View.GONE, setting.findViewById(R.id.newVersionImg).getVisibility());
        Screens.click(setting, R.id.versionCheckLayout);
        waitForToast("没有版本要更新");
    }

    @Test
    public void newerVersionOffersTheUpdate() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Lowering the installed version code to 0 makes the backend's release count as newer.
        installed.setLongVersionCode(0);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.waitForText(setting, "v1.0");
        assertEquals(View.VISIBLE, setting.findViewById(R.id.newVersionImg).getVisibility());
        Screens.click(setting, R.id.versionCheckLayout);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "新版本v1.0"));
        tapInDialog("立即更新");
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download id is stored in preferences and used here to find the queued request and
        // its URL.
        long id = PreferenceHelper.getLong(app, "downloadId", -1);
        assertEquals("http://www.download.example/apk/owner-1.0.apk",
                shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());
    }

    @Test
    public void serviceLineIsDialled() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.click(setting, R.id.nameLayout);
        Intent dial = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Opens the dialler with the number filled in, without placing the call.
        assertEquals("tel:4000000000", dial.getData().toString());
    }

    @Test
    public void logoutForgetsTheOwner() {
        Screens.login("13800000000");
        // Opened before the logout so the test can see the me tab update afterwards.
        MainActivity main = MeTest.meTab();
        Screens.waitForText(main, "张先生 138*****000");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.click(setting, R.id.exitLayout);
        // The logout takes effect at once on the click, with no waiting needed.
        assertEquals("", ownerId());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
        Screens.waitForText(main, "登录/注册");
        assertFalse(Screens.texts(main).contains("张先生"));

        SettingActivity loggedOut = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A settings screen opened after logout hides the exit row.
        assertEquals(View.GONE, loggedOut.findViewById(R.id.exitLayout).getVisibility());
    }

    @Test
    public void aboutShowsTheVersion() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.click(setting, R.id.aboutLayout);
        AboutActivity about = Screens.next(setting, AboutActivity.class);
        // The title text includes its trailing newline.
        assertTrue(Screens.texts(about).contains("关于我们\n"));
        assertTrue(Screens.texts(about).contains("v1.5.0"));
    }
}
