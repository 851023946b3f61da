package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Orders: a vehicle's order list, an order's detail and what its buttons do, a part's warranty. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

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

    /** The order list of a vehicle, as the me tab's vehicle row opens it; a row opens its detail. */
    @Test
    public void orderListShowsVehicleOrdersAndOpensDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        intent.putExtra("vehicleId", "1");
        intent.putExtra("name", "浙A12345");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        Screens.waitForText(list, "滨江车友汽修");
        String texts = Screens.texts(list);
        assertTrue(texts, texts.contains("浙A12345") && texts.contains("待确认服务") && texts.contains("SO2024050800002"));
        assertEquals(6, list.orderAdapter.getCount());
        ListView rows = list.findViewById(R.id.dropDownListView);
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        OrderDetailActivity detail = Screens.next(list, OrderDetailActivity.class);
        Screens.waitForText(detail, "( 订单号SO2024050800002 )");
    }

    /** Confirming a waiting order starts the service; confirming a changed order makes it wait for payment. */
    @Test
    public void confirmServiceAndChange() {
        OrderDetailActivity detail = detail("1", "waitConfirm");
        Screens.waitForText(detail, "确认服务");
        Screens.click(detail, R.id.sureServiceBtn);
        Screens.waitForText(detail, "服务中");

        detail = detail("3", "waitConfirmChange");
        Screens.waitForText(detail, "确认服务变更项");
        Screens.click(detail, R.id.sureServiceBtn);
        Screens.waitForText(detail, "待付款");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.payNowBtn).getVisibility());
    }

    /** Stopping a waiting order cancels it; stopping a servicing one completes it, and it asks for a comment. */
    @Test
    public void stopServiceCancelsOrCompletes() {
        OrderDetailActivity detail = detail("1", "waitConfirm");
        Screens.waitForText(detail, "确认服务");
        Screens.click(detail, R.id.stopServiceBtn);
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "终止服务");
        Screens.waitForText(detail, "服务关闭");

        OrderDetailActivity servicing = detail("2", "servicing");
        Screens.waitForText(servicing, "服务中");
        Screens.click(servicing, R.id.stopServiceBtn);
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "终止服务");
        Screens.waitUntil(() -> servicing.findViewById(R.id.commentBtn).getVisibility() == View.VISIBLE);
        Screens.click(servicing, R.id.commentBtn);
        Intent comment = shadowOf(servicing).getNextStartedActivity();
        assertEquals(CommentAddActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("2", comment.getStringExtra("orderId"));
    }

    /** Contact dials the shop, arbitration the platform's service number. */
    @Test
    public void contactAndArbitrationDial() {
        OrderDetailActivity detail = detail("2", "servicing");
        Screens.waitForText(detail, "滨江车友汽修");
        Screens.click(detail, R.id.contactShopsBtn);
        assertEquals("tel:0571-88880003", shadowOf(detail).getNextStartedActivity().getDataString());
        Screens.click(detail, R.id.contactBtn);
        assertEquals(Intent.ACTION_DIAL, shadowOf(detail).getNextStartedActivity().getAction());
        Screens.click(detail, R.id.arbitrationTV);
        assertEquals("tel:400-000-0000", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    /** A part with a "修" code opens its warranty: name, brand and the three guarantees. */
    @Test
    public void partWithCodeOpensWarranty() {
        OrderDetailActivity detail = detail("6", "completed");
        Screens.waitForText(detail, "机油滤清器");
        ViewGroup items = detail.findViewById(R.id.servicesLL);
        View row = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            if (Screens.find(items.getChildAt(i), "机油滤清器") != null) {
                row = items.getChildAt(i);
            }
        }
        Screens.click(row);
        PeijianBaoxiuActivity warranty = Screens.next(detail, PeijianBaoxiuActivity.class);
        Screens.waitForText(warranty, "6个月或5000公里");
    }

    private static OrderDetailActivity detail(String orderId, String statusCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderStatusCode", statusCode);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }
}
