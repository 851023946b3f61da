/*
 * Robolectric tests for push handling: each test starts from a reset backend and push state, logs
 * an owner in through Screens, then checks that chat messages reach MessageListActivity's list and
 * that MsgService posts notifications. The helpers share the application's shadowed
 * NotificationManager and its queue of started services. runStartedMsgService drains that queue
 * and runs the last MsgService start it finds, while payload and runMsgService feed hand-built
 * JSON to MsgService directly. latestTitle reads the newest notification's title, so most
 * assertions wait on a title rather than on a count.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;

import net.velrotia.owner.media.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

/** Push: the chat login and logout, messages saved and handed on, MsgService's notifications, HuanXinService. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() throws Exception {
        // Screens.fresh runs first so MessagesTest.freshPush sees the freshly reset backend and
        // the cleared PreferenceHelper cache.
        Screens.fresh();
        MessagesTest.freshPush();
    }

    /** Lets the chat server's and MsgService's threads run. */
    private static void pause() {
        // Waits 300 ms of wall time while Screens.waitUntil keeps idling the main looper, because
        // the condition only turns true after the deadline; it comes before asserts that something
        // did not happen.
        long end = System.currentTimeMillis() + 300;
        Screens.waitUntil(() -> System.currentTimeMillis() > end);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Runs the service that the push connection started last, as Android would. */
    private static Intent runStartedMsgService() {
        Intent started = null;
        // An always-true condition idles the main looper once, so service starts queued as
        // main-thread work are recorded before the queue is read.
        Screens.waitUntil(() -> true);
        // getNextStartedService pops one intent per call; the loop empties the queue and keeps the
        // last intent aimed at MsgService, so earlier starts and starts of other services are
        // dropped.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (MsgService.class.getName().equals(intent.getComponent().getClassName())) {
                started = intent;
            }
        }
        assertNotNull("MsgService not started", started);
        runMsgService(started);
        return started;
    }

    private static void runMsgService(Intent intent) {
        // Each call builds a new MsgService and delivers one start command with flags 0 and start
        // id 1; nothing binds or stops it.
        Robolectric.buildService(MsgService.class, intent).create().startCommand(0, 1);
    }

    /** A push payload as ConnectionManager hands it to MsgService. */
    private static Intent payload(String json) {
        // The JSON travels in the "content" extra, the key that the connection's own start intent
        // is read with in orderPushIsSavedAndNotified.
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), MsgService.class.getName()).putExtra("content", json);
    }

    private static String latestTitle() {
        List<Notification> all = notifications().getAllNotifications();
        // The last notification in the list is taken as the newest; an empty list gives null,
        // which the tests read as nothing shown.
        return all.isEmpty() ? null : shadowOf(all.get(all.size() - 1)).getContentTitle().toString();
    }

    @Test
    public void orderPushIsSavedAndNotified() {
        Screens.login("13900000000");
        MessagesTest.ownerTwoPicksAShop();
        MessageListActivity list = MessagesTest.list("serviceOrder", "13900000000");
        // loadMessages is called inside the condition, so each poll rereads the saved messages
        // until exactly one serviceOrder message is listed.
        Screens.waitUntil(() -> {
            list.loadMessages();
            return list.adapter.getCount() == 1;
        });
        // The started intent must carry the order-creation payload, and running it must post a
        // notification titled 新订单.
        Intent started = runStartedMsgService();
        assertTrue(started.getStringExtra("content").contains("serviceOrderCreate"));
        Screens.waitUntil(() -> latestTitle() != null);
        assertEquals("新订单", latestTitle());
    }

    @Test
    public void logoutHoldsMessagesUntilTheNextLogin() {
        Screens.login("13800000000");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.click(setting, R.id.exitLayout);
        // Logging out from the settings screen ends the chat session and leaves the saved chat
        // account name empty.
        Screens.waitUntil(() -> EMChatManager.getInstance().getCurrentUser() == null);
        assertEquals("", PreferenceHelper.getString(setting, "huanxinName", ""));

        MessagesTest.serverSends("13800000000", "system", "修车币到账", "{\"type\":\"giveCoins\",\"content\":{\"title\":\"修车币到账\",\"text\":\"您获得了10个修车币\"}}", "ownerSpace", "{}");
        MessageListActivity list = MessagesTest.list("system", "13800000000");
        // A message sent while logged out must not show in the list after the pause; after the
        // same owner logs in again it is listed and notified with its title.
        pause();
        assertEquals(0, list.adapter.getCount());

        Screens.login("13800000000");
        Screens.waitUntil(() -> {
            list.loadMessages();
            return list.adapter.getCount() == 1;
        });
        assertEquals("修车币到账", list.adapter.getMessage(0).getTitle());
        runStartedMsgService();
        Screens.waitUntil(() -> "修车币到账".equals(latestTitle()));
    }

    @Test
    public void msgServiceNotifiesOnlyTheLoggedInOwnersPushes() {
        String order = "{\"type\":\"serviceOrderComplete\",\"content\":{\"ownerId\":1,\"orderId\":\"1\",\"sn\":\"SO1\","
                + "\"serviceShopName\":\"顺达汽修\",\"vehicleName\":\"大众朗逸\"}}";
        // With nobody logged in, the order payload posts no notification.
        runMsgService(payload(order));
        pause();
        assertNull("not logged in", latestTitle());

        Screens.login("13800000000");
        // The ownerId 2 copy and the demandServiceShopFilter payload come before the ownerId 1
        // order, and the count of one afterwards shows that neither of them notified.
        runMsgService(payload(order.replace("\"ownerId\":1", "\"ownerId\":2")));
        runMsgService(payload("{\"type\":\"demandServiceShopFilter\",\"demandId\":1}"));
        runMsgService(payload(order));
        Screens.waitUntil(() -> latestTitle() != null);
        assertEquals(1, notifications().getAllNotifications().size());
        // The order-complete title is the title_order_complete string formatted with the payload's
        // vehicleName.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.title_order_complete, "大众朗逸"), latestTitle());

        // For acceptReservation and xiuchebiPay payloads, the notification title is the content's
        // title field.
        runMsgService(payload("{\"type\":\"acceptReservation\",\"content\":{\"id\":1,\"title\":\"预约已接受\",\"text\":\"请按时到店\"}}"));
        Screens.waitUntil(() -> "预约已接受".equals(latestTitle()));
        runMsgService(payload("{\"type\":\"xiuchebiPay\",\"content\":{\"title\":\"修车币支付成功\",\"text\":\"支付了10个修车币\"}}"));
        Screens.waitUntil(() -> "修车币支付成功".equals(latestTitle()));
    }

    @Test
    public void huanXinServiceLogsTheSavedChatAccountIn() {
        Screens.login("13800000000");
        ((AndroidApplication) RuntimeEnvironment.getApplication()).getPushComponent().getPushManager().logout().subscribe();
        // Logging out through the push manager ends the chat session but keeps the saved account
        // name, which HuanXinService then uses to log back in.
        Screens.waitUntil(() -> EMChatManager.getInstance().getCurrentUser() == null);

        Robolectric.buildService(HuanXinService.class).create().startCommand(0, 1);
        // The expected chat user is the id that MessagesTest derives for the mobile.
        Screens.waitUntil(() -> MessagesTest.hxId("13800000000").equals(EMChatManager.getInstance().getCurrentUser()));

        ((AndroidApplication) RuntimeEnvironment.getApplication()).getPushComponent().getPushManager().logout().subscribe();
        Screens.waitUntil(() -> EMChatManager.getInstance().getCurrentUser() == null);
        // With the saved name emptied, a new start of HuanXinService must leave chat logged out
        // after the pause.
        PreferenceHelper.putString(RuntimeEnvironment.getApplication(), "huanxinName", "");
        Robolectric.buildService(HuanXinService.class).create().startCommand(0, 1);
        pause();
        assertNull(EMChatManager.getInstance().getCurrentUser());
    }
}
