/*
 * Drives the message centre (MessageActivity) and the per-category message lists
 * (MessageListActivity) under Robolectric. Messages arrive in one of two ways: through a backend
 * call that makes an order, or as chat messages sent through EMChatManager to an owner's hxId.
 * Before each test, setUp resets the screens and rebinds the push service to the current test's
 * application. hxId gives the chat id that both serverSends and list use, so a list only shows
 * messages sent to the same mobile. Tests then tap rows and check the class and extras of the next
 * started intent, or which screens are finishing.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import net.velrotia.owner.push.PushManager;
import net.velrotia.owner.push.PushService;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The messages screens: the three categories, their lists and what a message opens. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
        // Runs after Screens.fresh in every setUp, so messages sent during the test go to a push
        // service tied to this test's application.
        freshPush();
    }

    /**
     * PushManager keeps one PushService for the JVM, holding the application of the test that
     * started it; a later test's application gets one of its own, as each start of the app does.
     */
    static void freshPush() throws Exception {
        // The field is static, so it is read and written with a null target. If PushManager has no
        // "service" field, getDeclaredField throws NoSuchFieldException, and every test fails in
        // setUp.
        Field service = PushManager.class.getDeclaredField("service");
        service.setAccessible(true);
        // "context" is looked up on the superclass of the service's runtime class, not on the
        // class itself. Moving that field into another class breaks this lookup.
        Field context = service.get(null).getClass().getSuperclass().getDeclaredField("context");
        context.setAccessible(true);
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        // This compares references. The service is replaced only when its context is not this
        // application's context; otherwise the existing service is kept as it is.
        if (context.get(service.get(null)) != app.getApplicationContext()) {
            service.set(null, new PushService());
            // subscribe() starts initPush's work on the new service. Its emitted result is
            // ignored.
            app.getPushComponent().getPushManager().initPush().subscribe();
        }
    }

    static String hxId(String mobile) {
        // md5Hex gives 32 lowercase hex characters of "OWN_" plus the mobile, so "13800000000"
        // always hashes "OWN_13800000000". Both serverSends and list derive the id here, so they
        // agree for the same mobile.
        return DigestUtils.md5Hex("OWN_" + mobile);
    }

    /** The backend's push to an owner: a chat message from the message kind, as backend.Push sends. */
    static void serverSends(String mobile, String kind, String title, String text, String actionUrl, String params) {
        // The text becomes the message body and hxId(mobile) the recipient. The kind is then used
        // both as the sender and as businessType.
        EMMessage message = EMMessage.createTxtSendMessage(text, hxId(mobile));
        message.setFrom(kind);
        message.setAttribute("title", title);
        message.setAttribute("actionType", "app");
        // actionUrl and params name what a tap opens. In the reservation test, "reservationDetail"
        // with {"id":"1"} is expected to start YuyueDetailActivity with yuyueId "1".
        message.setAttribute("actionUrl", actionUrl);
        message.setAttribute("businessType", kind);
        message.setAttribute("params", params);
        EMChatManager.getInstance().sendMessage(message);
    }

    /** Owner 2 picks a shop's offer for demand 2 (as GrabedShopsActivity does): the backend makes order 7 and pushes it. */
    static void ownerTwoPicksAShop() {
        ((AndroidApplication) RuntimeEnvironment.getApplication()).getDataComponent().demandApi()
                .confirmDemand("2", "2", "1").toBlocking().first();
    }

    static MessageListActivity list(String category, String mobile) {
        // setup() takes the activity through create, start and resume. The category and hxID
        // extras decide which messages the list loads.
        return Robolectric.buildActivity(MessageListActivity.class, new Intent()
                .putExtra("messageCategory", category).putExtra("hxID", hxId(mobile))).setup().get();
    }

    private static void tapMessage(MessageListActivity list, String title) {
        View row = ForumTest.row(list.findViewById(R.id.msgLV), title);
        // The click goes to the row's contentRL child, not to the row view itself.
        Screens.click(row.findViewById(R.id.contentRL));
    }

    @Test
    public void orderMessageShowsInTheMessageCentreItsListAndOpensTheOrder() {
        Screens.login("13900000000");
        // toBlocking().first() waits for confirmDemand's first emission, so the backend has made
        // order 7 before the centre is built.
        ownerTwoPicksAShop();
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The message reaches the centre asynchronously, hence waitForText rather than an
        // immediate assertion.
        Screens.waitForText(centre, "新订单");
        assertTrue(Screens.texts(centre).contains("预约服务消息"));

        ListView categories = centre.findViewById(R.id.listView);
        ForumTest.tapRow(categories, "新订单");
        MessageListActivity list = Screens.next(centre, MessageListActivity.class);
        Screens.waitForText(list, "新订单");
        assertEquals(1, list.adapter.getCount());
        // The single order message counts as read once its list has been opened.
        assertTrue(list.adapter.getMessage(0).getReaded());

        tapMessage(list, "新订单");
        // getNextStartedActivity pops the intent that the tap started. It must target
        // OrderDetailActivity and carry orderId "7".
        Intent order = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("7", order.getStringExtra("orderId"));
    }

    @Test
    public void reservationSystemAndCoinMessagesListByKind() {
        Screens.login("13800000000");
        serverSends("13800000000", "ownerReservation", "预约已接受", "{\"type\":\"acceptReservation\"}", "reservationDetail", "{\"id\":\"1\"}");
        serverSends("13800000000", "system", "修车币到账", "{\"type\":\"giveCoins\"}", "ownerSpace", "{}");
        // This message goes to a different mobile, so its hxId differs. The system list of
        // 13800000000 must not show it, as checked below.
        serverSends("13900000000", "system", "别人的消息", "{\"type\":\"giveCoins\"}", "ownerSpace", "{}");
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        Screens.waitForText(centre, "修车币到账");
        Screens.waitForText(centre, "预约已接受");

        MessageListActivity reservations = list("ownerReservation", "13800000000");
        Screens.waitForText(reservations, "预约已接受");
        assertEquals(1, reservations.adapter.getCount());
        tapMessage(reservations, "预约已接受");
        Intent yuyue = shadowOf(reservations).getNextStartedActivity();
        assertEquals(YuyueDetailActivity.class.getName(), yuyue.getComponent().getClassName());
        assertEquals("1", yuyue.getStringExtra("yuyueId"));

        MessageListActivity system = list("system", "13800000000");
        Screens.waitForText(system, "修车币到账");
        assertFalse(Screens.texts(system).contains("别人的消息"));
        tapMessage(system, "修车币到账");
        // A tap on the coin message, with actionUrl "ownerSpace", starts no asserted intent;
        // instead it finishes both the list and the centre.
        assertTrue(system.isFinishing());
        assertTrue(centre.isFinishing());
    }

    @Test
    public void listsWithoutACategoryOrMessagesShowNothing() {
        Activity none = Robolectric.buildActivity(MessageListActivity.class, new Intent()).setup().get();
        // A list started with no category extra finishes right away.
        assertTrue(none.isFinishing());

        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The limit -1 keeps trailing empty strings, so the part count minus one equals the number
        // of occurrences. For example, "A暂无消息B暂无消息C暂无消息" splits into 4 parts, giving 3. Without
        // the limit, a match at the very end would be undercounted.
        assertEquals(3, Screens.texts(centre).split("暂无消息", -1).length - 1);
        ForumTest.tapRow(centre.findViewById(R.id.listView), "服务订单消息");
        // Tapping an empty category starts no activity.
        assertNull(shadowOf(centre).getNextStartedActivity());
        Screens.click(centre, R.id.backBtn);
        assertTrue(centre.isFinishing());
    }
}
