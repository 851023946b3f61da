package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/** Paying an order (seed order 4 waits for payment): coins, Alipay, offline; the result screens. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
        Screens.login("13800000000");
    }

    /** Replies still under way land in this test, not in the next one's start. */
    @After
    public void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Alipay answers unpaid unless the test sets paid: the user is told, the order still waits for payment. */
    @Test
    public void alipayUnpaidByDefault() {
        PayActivity pay = payOrder4();
        Screens.click(pay, R.id.alipayLL);
        Screens.waitUntil(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertTrue(BackendServer.log().contains("POST /pay/init.jhtml"));
        Screens.waitForText(detail("4"), "待付款");
    }

    /** Coins lower the amount; a paid Alipay answer opens the pay result, takes the coins and the order waits for a comment. */
    @Test
    public void coinsAndAlipayPaid() {
        PayActivity pay = payOrder4();
        Screens.click(pay.findViewById(R.id.xiuCheBiCB));
        assertTrue(((CheckBox) pay.findViewById(R.id.xiuCheBiCB)).isChecked());
        Screens.type(pay, R.id.xiuchebiNumET, "90");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Screens.waitForText(pay, "¥9.00");
        Screens.waitForText(pay, "1151.00");
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        Screens.click(pay, R.id.alipayLL);
        Screens.waitUntil(pay::isFinishing);
        PayResultActivity result = Screens.next(pay, PayResultActivity.class);
        Screens.waitForText(result, "支付成功");
        Screens.waitForText(detail("4"), "待评价");
        Intent coinsIntent = new Intent(RuntimeEnvironment.getApplication(), XiucheCoinActivity.class);
        coinsIntent.putExtra("OwnerId", "1");
        XiucheCoinActivity coins = Robolectric.buildActivity(XiucheCoinActivity.class, coinsIntent).setup().get();
        Screens.waitForText(coins, "支付抵扣");
    }

    /** Coins that covered the price and are then unticked bring the pay types back. */
    @Test
    public void untickingCoinsThatCoveredThePriceBringsBackThePayTypes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        intent.putExtra("xiuchebi", 90);
        intent.putExtra("sn", "SO2024050200004");
        intent.putExtra("serviceShopId", "2");
        intent.putExtra("shifuPrice", "5.00");
        intent.putExtra("orderId", "4");
        intent.putExtra("shopsName", "车之家汽修");
        intent.putExtra("xiuchebiMoney", "9.00");
        intent.putExtra("isXiuchebi", true);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        Screens.click(pay.findViewById(R.id.xiuCheBiCB));
        Screens.type(pay, R.id.xiuchebiNumET, "90");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Screens.waitUntil(() -> pay.findViewById(R.id.surePayBtn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pay.findViewById(R.id.payTypeLL).getVisibility());
        Screens.click(pay.findViewById(R.id.xiuCheBiCB));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.payTypeLL).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.surePayBtn).getVisibility());
    }

    /** Offline pay opens its result screen; changing the pay type returns to the pay screen, the order still waits. */
    @Test
    public void offlinePay() {
        PayActivity pay = payOrder4();
        Screens.click(pay, R.id.offlinePayLL);
        Screens.waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        OfflinePayResultActivity offline = Screens.next(pay, OfflinePayResultActivity.class);
        Screens.waitForText(offline, "已选择线下支付");
        Screens.click(offline, R.id.changePayTypeTV);
        assertTrue(offline.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(offline).getResultCode());
        Screens.waitForText(detail("4"), "待付款");
    }

    /** The pay result offers a comment for the paid order. */
    @Test
    public void payResultOpensComment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class);
        intent.putExtra("orderId", "4");
        intent.putExtra("serviceShopId", "2");
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        Screens.click(result, R.id.commentBtn);
        CommentAddActivity comment = Screens.next(result, CommentAddActivity.class);
        assertFalse(comment.isFinishing());
        assertEquals("4", comment.getIntent().getStringExtra("orderId"));
        Screens.click(result, R.id.orderDetailTV);
        assertTrue(result.isFinishing());
    }

    /** The pay screen as the order detail's pay button opens it. */
    private static PayActivity payOrder4() {
        OrderDetailActivity detail = detail("4");
        Screens.waitForText(detail, "立即支付");
        Screens.click(detail, R.id.payNowBtn);
        PayActivity pay = Screens.next(detail, PayActivity.class);
        Screens.waitForText(pay, "支付宝支付");
        return pay;
    }

    private static OrderDetailActivity detail(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }
}
