/*
 * Drives the chat package under Robolectric. It covers a ChatAdapter over four built Chat rows,
 * the image-OK screen that hands back a compressed copy of a picked photo, the image preview, and
 * the LocationProvider's city lookup. setUp snapshots the system properties and restoreProperties
 * puts them back, because the location test clears location.latitude to force a failure.
 * Screens.fresh() resets shared screen state before each test. photo() and chat() build the inputs
 * the tests feed in.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.velrotia.chat.ChatAdapter;
import net.velrotia.chat.ChatStatus;
import net.velrotia.chat.ImageOKActivity;
import net.velrotia.chat.ImagePreviewActivity;
import net.velrotia.chat.LocationProvider;
import net.velrotia.map.LocationInfo;
import net.velrotia.owner.dao.Chat;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

/** net.velrotia.chat: the chat rows, sending a picked photo, the photo preview, the location provider. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Copy of the system properties taken before each test, restored afterwards so a cleared
     * property does not carry into later tests.
     */
    private Properties saved;

    @Before
    public void setUp() throws Exception {
        // clone() gives a separate Properties table, so later clearProperty calls on the live
        // properties leave the saved copy intact.
        saved = (Properties) System.getProperties().clone();
        Screens.fresh();
    }

    @After
    public void restoreProperties() {
        System.setProperties(saved);
    }

    private File photo() throws Exception {
        File photo = folder.newFile("photo.png");
        // An 800 by 1200 bitmap compressed to PNG gives the screens a real image file on disk to
        // decode and resize.
        Bitmap bitmap = Bitmap.createBitmap(800, 1200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /**
     * Every row is in STATUS_FAILURE. When others is true, the second argument is "3", which the
     * shop-header check later expects as serviceShopId. Type 2 also sets the ninth argument to
     * "3", and the test then expects a "3.0秒" label on screen.
     */
    private static Chat chat(boolean others, int type, String text, String path) {
        return new Chat(null, others ? "3" : null, null, null, others, type, text, path, type == 2 ? "3" : null,
                ChatStatus.STATUS_FAILURE, String.valueOf(System.currentTimeMillis()));
    }

    @Test
    public void chatRowsShowTextPhotoAndVoiceAndOpenWhatTheyShow() throws Exception {
        // A bare Activity hosts the ListView so the adapter's rows are laid out and clickable
        // without any app screen around them.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(screen);
        List<Chat> chats = new ArrayList<>();
        chats.add(chat(false, 0, "车什么时候能修好？", null));
        chats.add(chat(true, 0, "下午五点可以取车。", null));
        chats.add(chat(false, 1, null, photo().getAbsolutePath()));
        chats.add(chat(true, 2, null, "/none.amr"));
        ChatAdapter adapter = new ChatAdapter(screen, chats);
        AtomicReference<Chat> retried = new AtomicReference<>();
        // The listener stores whatever Chat it is handed, so the test can check that the failure
        // icon passes the row's own object.
        adapter.setOnRetryListener(retried::set);
        list.setAdapter(adapter);
        screen.setContentView(list);
        // Rows appear only after layout, so the test waits for the received text before reading
        // any label.
        Screens.waitForText(screen, "下午五点可以取车。");
        assertTrue(Screens.texts(screen).contains("3.0秒"));

        // Rows are found by their text. The sent row's failure icon is clickable here, while the
        // received row's icon is asserted GONE below.
        View mine = ForumTest.row(list, "车什么时候能修好？");
        Screens.click(mine.findViewById(R.id.failureIV));
        assertSame(chats.get(0), retried.get());
        Screens.click(mine.findViewById(R.id.headerIconImg));
        assertEquals(OwnerInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        View theirs = ForumTest.row(list, "下午五点可以取车。");
        assertEquals(View.GONE, theirs.findViewById(R.id.failureIV).getVisibility());
        Screens.click(theirs.findViewById(R.id.headerIconImg));
        Intent shop = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShopsDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("3", shop.getStringExtra("serviceShopId"));

        Screens.click(list.getChildAt(2).findViewById(R.id.image));
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals("file://" + chats.get(2).getPath(), preview.getStringExtra(ImagePreviewActivity.EXTRA_IMAGE_URL));
        ImagePreviewActivity shown = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        Screens.click(shown, R.id.image);
        assertTrue(shown.isFinishing());
    }

    @Test
    public void imageOkSendsTheCompressedPhoto() throws Exception {
        File photo = photo();
        ImageOKActivity ok = Robolectric.buildActivity(ImageOKActivity.class,
                new Intent().putExtra(ImageOKActivity.EXTRA_IMAGE_PATH, photo.getAbsolutePath())).setup().get();
        // Send does its work before finishing, so the test polls until the activity is finishing
        // before reading its result.
        Screens.click(ok, R.id.sendBtn);
        Screens.waitUntil(ok::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(ok).getResultCode());
        File sent = new File(shadowOf(ok).getResultIntent().getStringExtra(ImageOKActivity.EXTRA_IMAGE_PATH));
        assertTrue(sent.isFile());
        // The returned path must name a new file, not the picked photo itself.
        assertTrue(!sent.equals(photo));
    }

    @Test
    public void imageOkWithoutAPhotoClosesAndBackSendsNothing() throws Exception {
        // With no EXTRA_IMAGE_PATH extra, the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(ImageOKActivity.class, new Intent()).setup().get().isFinishing());
        ImageOKActivity ok = Robolectric.buildActivity(ImageOKActivity.class,
                new Intent().putExtra(ImageOKActivity.EXTRA_IMAGE_PATH, photo().getAbsolutePath())).setup().get();
        Screens.click(ok, R.id.backBtn);
        assertTrue(ok.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ok).getResultCode());
    }

    @Test
    public void locationProviderGivesTheCityWithoutShiOrAnError() {
        LocationProvider provider = LocationProvider.getInstance(RuntimeEnvironment.getApplication());
        AtomicReference<LocationInfo> found = new AtomicReference<>();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        // start() emits either a LocationInfo or an error. The two subscribers fill found or
        // failed, and waitUntil polls until one is set.
        provider.start().subscribe(found::set, failed::set);
        Screens.waitUntil(() -> found.get() != null);
        assertEquals("杭州", found.get().city);
        assertEquals(30.2741, found.get().latitude, 1e-6);
        assertNull(failed.get());

        // With location.latitude cleared, the next start() is expected to fail. restoreProperties
        // puts the property back after the test.
        System.clearProperty("location.latitude");
        provider.start().subscribe(found::set, failed::set);
        Screens.waitUntil(() -> failed.get() != null);
        assertTrue(failed.get().getMessage().startsWith("定位失败"));
    }
}
