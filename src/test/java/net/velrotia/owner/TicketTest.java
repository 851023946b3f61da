/*
 * Drives the coupon screens under Robolectric. Each test logs in through Screens.login first, so
 * the coupons the list shows depend on the phone number passed there. TicketActivity is then built
 * with an empty Intent, and its texts are read back once an expected coupon appears. A tap on a
 * row moves to TicketDetailActivity through the Intent that TicketActivity started, and the helper
 * open points any Intent at the screen before building it.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The owner's coupons and privileges, and one coupon's details. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
    }

    @Test
    public void ticketsListTheOwnersCouponsAndOpenOne() {
        Screens.login("13800000000");
        TicketActivity tickets = open(TicketActivity.class, new Intent());
        // Texts are read only after one known coupon appears, so the contains checks below see a
        // filled list rather than racing the load.
        Screens.waitForText(tickets, "保养满200元可用");
        String texts = Screens.texts(tickets);
        // The expected texts are separated by newlines, so this checks that amount, label and
        // condition come one after another.
        assertTrue(texts, texts.contains("50\n优惠券\n钣金喷漆满500元可用"));
        // A coupon that the second test expects for owner 13900000000 must not appear in this
        // owner's list.
        assertFalse("another owner's coupon", texts.contains("洗车满30元可用"));

        Screens.click(Screens.rowWithText(tickets.findViewById(R.id.rv_ticket), "保养满200元可用"));
        // peek rather than get, so the Intent stays queued for Screens.next below.
        Intent next = shadowOf(tickets).peekNextStartedActivity();
        // The default 0 would mean the extra was never put; the tapped coupon must carry id 1.
        assertEquals(1, next.getIntExtra("couponId", 0));
        TicketDetailActivity detail = Screens.next(tickets, TicketDetailActivity.class);
        Screens.waitForText(detail, "CP20240001");
        assertTrue(Screens.texts(detail).contains("返回\n20\n使用说明\n适用于平台合作门店的保养服务，每单限用一张。\n券码"));
        Screens.click(detail, R.id.backBtn);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void privilegesTabShowsOnlyPrivilegesOrSaysThereAreNone() {
        Screens.login("13800000000");
        TicketActivity tickets = open(TicketActivity.class, new Intent());
        Screens.waitForText(tickets, "保养满200元可用");
        Screens.click(tickets, R.id.btn_spe_ticket);
        // The privilege tab replaces the list in place, so the test waits for the ordinary coupon
        // to disappear before it checks that the privilege remains.
        Screens.waitUntil(() -> !Screens.texts(tickets).contains("保养满200元可用"));
        assertTrue(Screens.texts(tickets).contains("钣金喷漆满500元可用"));

        // A second owner whose privilege tab has nothing to show drives the empty-state text.
        Screens.login("13900000000");
        TicketActivity other = open(TicketActivity.class, new Intent());
        Screens.waitForText(other, "洗车满30元可用");
        Screens.click(other, R.id.btn_spe_ticket);
        Screens.waitForText(other, "暂无专享特权");
    }

    @Test
    public void detailOfAnUnknownCouponShowsTheFailure() {
        Screens.login("13800000000");
        TicketDetailActivity detail = open(TicketDetailActivity.class,
                new Intent().putExtra("couponId", 99).putExtra("par", "99"));
        Screens.waitForText(detail, "加载失败，点击重试");
        // Once the failure shows, the loading text must be gone rather than shown alongside it.
        assertFalse(Screens.texts(detail).contains("正在加载…"));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Sets the component on the caller's Intent so the extras already put there reach the
        // built activity; setup() then runs it through create, start and resume.
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
