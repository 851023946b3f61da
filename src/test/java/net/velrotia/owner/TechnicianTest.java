/*
 * Exercises the technician screens under Robolectric against BackendServer and its seeded demands,
 * bids, technicians and orders. Each test starts from Screens.fresh, lets StartActivity save the
 * located city and position, and logs in, then opens its screen directly through open with the
 * extras that screen reads. Results are checked through screen texts, toasts, started intents and
 * the server's request log, and order state is read back from the order page fetched over HTTP.
 * WebView pages are driven by calling the object registered as the sharing JavaScript interface,
 * as the page's own script would.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.alipay.sdk.app.PayTask;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;

import net.velrotia.owner.vo.IJsObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Technicians: the list, a technician's details, a demand's bids, choosing one, publishing a demand,
 * the technician order's page (complete, cancel, pay, links), paying, and reviewing.
 */
@RunWith(RobolectricTestRunner.class)
public class TechnicianTest {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
        // The program's start saves the located position and city that these screens read.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Only waits until the start has sent its next intent; that screen is never built.
        Screens.waitUntil(() -> shadowOf(start).getNextStartedActivity() != null);
        Screens.login("13800000000");
    }

    @Test
    public void technicianListShowsTheCitysTechniciansAndOpensOne() {
        // Only technicians of the saved city are listed, in rows whose name, level and
        // served-order count read in that order.
        TechnicianListActivity list = open(TechnicianListActivity.class, new Intent());
        Screens.waitForText(list, "刘师傅");
        String texts = Screens.texts(list);
        assertTrue(texts, texts.contains("王师傅\n高级技师\n已服务156单"));
        assertFalse("陈师傅 works in another city", texts.contains("陈师傅"));

        // Tapping a row opens that technician's info screen, where the level and the description
        // must belong to the tapped one.
        tapRow(list.findViewById(R.id.dropDownListView), "刘师傅");
        TechnicianInfoActivity info = Screens.next(list, TechnicianInfoActivity.class);
        Screens.waitForText(info, "中级技师");
        assertTrue(Screens.texts(info).contains("主修本田。"));
    }

    @Test
    public void technicianInfoNamesTheSkillLevelAndExplainsIt() {
        TechnicianInfoActivity info = open(TechnicianInfoActivity.class, new Intent().putExtra("mechanicId", "1"));
        Screens.waitForText(info, "高级技师");
        String texts = Screens.texts(info);
        assertTrue(texts, texts.contains("4.9分\n已服务156单\n12年从业经验"));
        // The level must show as its Chinese name; the word senior must not appear anywhere on
        // screen.
        assertFalse(texts.contains("senior"));

        Screens.click(info, R.id.mobile_ll);
        // The phone row starts an intent whose data is a tel: URI holding the technician's number.
        assertEquals("tel:13700000001", shadowOf(info).getNextStartedActivity().getDataString());
        Screens.click(info, R.id.yue_ll);
        // The level row opens the level description, whose back button finishes it.
        SkillLevelDescActivity desc = Screens.next(info, SkillLevelDescActivity.class);
        assertTrue(Screens.texts(desc).contains("技能等级说明"));
        Screens.click(desc, R.id.backBtn);
        assertTrue(desc.isFinishing());
    }

    @Test
    public void feedbackListsTheBidsAndOpensATechniciansBid() {
        TechnicianFeedbackActivity feedback = open(TechnicianFeedbackActivity.class, new Intent().putExtra("demandId", "1"));
        Screens.waitForText(feedback, "王师傅");
        // A bid row shows name, level, price and diagnosis; a bid without a price shows 面议 in its
        // place.
        assertTrue(Screens.texts(feedback).contains("王师傅\n高级技师\n¥300\n诊断：电瓶老化，建议更换"));
        // The second bid is waited for and scrolled to before its texts are checked.
        scrollTo(feedback.findViewById(R.id.lv), 1);
        Screens.waitForText(feedback, "刘师傅");
        assertTrue(Screens.texts(feedback).contains("刘师傅\n中级技师\n面议"));

        // Tapping the row itself, not its select button, opens the bid's detail.
        Screens.click(Screens.rowWithText(feedback.findViewById(R.id.lv), "刘师傅"));
        TechnicianDetailActivity detail = Screens.next(feedback, TechnicianDetailActivity.class);
        // That technician recommends no repair station, so the count reads zero.
        Screens.waitForText(detail, "推荐修理站（0家）");
        String texts = Screens.texts(detail);
        assertTrue(texts, texts.contains("刘师傅\n中级技师"));
        assertTrue(texts, texts.contains("从业6年，擅长车型：本田"));
    }

    @Test
    public void technicianDetailShowsARepairShopOnTheMap() {
        TechnicianDetailActivity detail = open(TechnicianDetailActivity.class,
                new Intent().putExtra(TechnicianDetailActivity.EXTRA_BID_ID, "1"));
        Screens.waitForText(detail, "王师傅");
        // Scrolls to position 1 so the station row is created before it is looked up by text.
        scrollTo(detail.findViewById(R.id.technician_list_view), 1);
        Screens.waitForText(detail, "文三路合作车间");
        tapRow(detail.findViewById(R.id.technician_list_view), "文三路合作车间");
        MapActivity map = Screens.next(detail, MapActivity.class);
        assertTrue(Screens.texts(map).contains("修理站位置"));
        MapStatus status = ((MapView) map.findViewById(R.id.mapView)).getMap().getMapStatus();
        // The map is centred on the station's coordinates, checked to within 1e-6 degrees.
        assertEquals(30.279, status.bound.getCenter().latitude, 1e-6);
        assertEquals(120.14, status.bound.getCenter().longitude, 1e-6);
    }

    @Test
    public void choosingATechnicianMakesAnOrderInService() throws Exception {
        TechnicianDetailActivity detail = open(TechnicianDetailActivity.class,
                new Intent().putExtra(TechnicianDetailActivity.EXTRA_BID_ID, "1"));
        Screens.waitForText(detail, "王师傅");
        // Choosing the bid sends the user on to MessageActivity; the order itself is checked on
        // the order page.
        Screens.click(detail, R.id.select_ll);
        Screens.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(MessageActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // 种子里有订单 1、2，选择生成订单 3
        String page = page("http://m.autorepair.example/sharing/ownerOrderDetail.html?orderId=3");
        // The fetched page must name the chosen technician and show the order in service.
        assertTrue(page, page.contains("技师：王师傅") && page.contains("状态：服务中"));
    }

    @Test
    public void choosingABidThatIsGoneKeepsTheScreen() {
        // rx hands an error that nobody handles to the thread's handler, which ends the app
        List<Throwable> crashes = new ArrayList<>();
        // The main thread's own handler is swapped for one that records throws, so a crash becomes
        // a failed assertion instead of ending the run.
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            TechnicianDetailActivity detail = open(TechnicianDetailActivity.class,
                    new Intent().putExtra(TechnicianDetailActivity.EXTRA_BID_ID, "99"));
            Screens.click(detail, R.id.select_ll);
            // Waits for the select request of bid 99 to reach the server, then gives the reply
            // time to arrive.
            Screens.waitUntil(() -> BackendServer.log().contains("POST /owner/mechanic/bid/99/select.jhtml"));
            settle();
            // No throw was recorded and nothing was started: the screen stays as it was.
            assertEquals("[]", crashes.toString());
            assertNull(shadowOf(detail).peekNextStartedActivity());
        } finally {
            // The original handler is put back even when an assertion fails.
            main.setUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void choosingOnTheBidListClosesItAndTheDemandTakesNoSecondChoice() {
        TechnicianFeedbackActivity feedback = open(TechnicianFeedbackActivity.class, new Intent().putExtra("demandId", "1"));
        Screens.waitForText(feedback, "王师傅");
        scrollTo(feedback.findViewById(R.id.lv), 1);
        Screens.waitForText(feedback, "刘师傅");
        // Pressing a row's select button chooses that bid and closes the list.
        Screens.click(Screens.rowWithText(feedback.findViewById(R.id.lv), "刘师傅").findViewById(R.id.select_ll));
        Screens.waitUntil(feedback::isFinishing);

        TechnicianFeedbackActivity again = open(TechnicianFeedbackActivity.class, new Intent().putExtra("demandId", "1"));
        Screens.waitForText(again, "王师傅");
        // The log size before the second choice lets the test wait for its request without naming
        // the endpoint.
        int before = BackendServer.log().size();
        Screens.click(Screens.rowWithText(again.findViewById(R.id.lv), "王师傅").findViewById(R.id.select_ll));
        Screens.waitUntil(() -> BackendServer.log().size() > before);
        settle();
        // The second choice on the same demand is refused, so this list stays open.
        assertFalse("a refused choice keeps the page", again.isFinishing());
    }

    @Test
    public void publishingADemandOpensItsBids() {
        TechnicianDemandActivity demand = open(TechnicianDemandActivity.class, new Intent());
        Screens.waitForText(demand, "大众 朗逸 2016款 1.6L 自动舒适版");
        // Submitting with no description only shows a toast asking for one.
        Screens.click(demand, R.id.submitTV);
        assertEquals("请使用文字或语音来描述车辆故障", ShadowToast.getTextOfLatestToast());

        Screens.type(demand, R.id.remarkET, "刹车异响");
        Screens.click(demand, R.id.submitTV);
        // Waits for the started intent before Screens.next reads it.
        Screens.waitUntil(() -> shadowOf(demand).peekNextStartedActivity() != null);
        TechnicianFeedbackActivity feedback = Screens.next(demand, TechnicianFeedbackActivity.class);
        Screens.waitForText(feedback, "王师傅");
        // The bids are requested for demand 3, the one just published.
        assertTrue(BackendServer.log().contains("GET /owner/mechanic/demand/3/bids.jhtml"));
        assertTrue(Screens.texts(feedback).contains("王师傅\n高级技师\n面议\n诊断：待上门检查后确定"));
    }

    @Test
    public void demandDetailShowsTheDemand() {
        TechnicianDemandDetailActivity detail = open(TechnicianDemandDetailActivity.class, new Intent().putExtra("demandId", "1"));
        Screens.waitForText(detail, "打不着火，怀疑电瓶亏电");
        String texts = Screens.texts(detail);
        assertTrue(texts, texts.contains("大众 朗逸 2016款 1.6L 自动舒适版"));
        // The address, the reception label and the reception time appear one after another.
        assertTrue(texts, texts.contains("杭州西湖区文三路90号\n接待时间\n2024-06-03 10:00"));
    }

    @Test
    public void orderPageCompletesTheOrder() throws Exception {
        TechnicianOrderDetailActivity detail = orderInService();
        // The URL the WebView last loaded is fetched again after each action to read the order's
        // state.
        String url = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The page's own script calls the bridge with complete; the test makes the same call
        // directly.
        assertTrue(page(url).contains("callNativeApp('complete')"));

        sharing(detail).callNativeApp("complete");
        // Success reloads the WebView exactly once, and the stored order then waits for payment.
        Screens.waitUntil(() -> shadowOf((WebView) detail.findViewById(R.id.web_view)).getReloadInvocations() == 1);
        assertTrue(page(url).contains("状态：待付款"));
    }

    @Test
    public void orderPageCancelsTheOrderAfterConfirming() throws Exception {
        TechnicianOrderDetailActivity detail = orderInService();
        String url = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl();

        sharing(detail).callNativeApp("cancel");
        // Cancelling asks first: nothing changes until the dialog's confirm button is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Screens.click(Screens.find(dialog.getWindow().getDecorView(), "确认取消"));
        Screens.waitUntil(() -> shadowOf((WebView) detail.findViewById(R.id.web_view)).getReloadInvocations() == 1);
        assertTrue(page(url).contains("状态：已取消"));
    }

    @Test
    public void orderPageRefusesToCompleteAnOrderAwaitingPayment() throws Exception {
        // Order 1 already waits for payment, so completing it is refused.
        TechnicianOrderDetailActivity detail = open(TechnicianOrderDetailActivity.class, new Intent().putExtra("orderId", "1"));
        int before = BackendServer.log().size();
        sharing(detail).callNativeApp("complete");
        Screens.waitUntil(() -> BackendServer.log().size() > before);
        settle();
        // A refusal leaves the page unreloaded and the stored state unchanged.
        assertEquals(0, shadowOf((WebView) detail.findViewById(R.id.web_view)).getReloadInvocations());
        assertTrue(page("http://m.autorepair.example/sharing/ownerOrderDetail.html?orderId=1").contains("状态：待付款"));
    }

    @Test
    public void orderPageOpensPaymentAndLinks() {
        TechnicianOrderDetailActivity detail = open(TechnicianOrderDetailActivity.class, new Intent().putExtra("orderId", "1"));
        // appPay opens the pay screen for this order.
        sharing(detail).callNativeApp("appPay");
        // Idling lets any work the bridge call queued on the main looper run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        TechnicianPayActivity pay = Screens.next(detail, TechnicianPayActivity.class);
        Screens.waitForText(pay, "王师傅　高级技师");

        // A URL as the argument opens HtmlWithLinkActivity, which loads that same URL.
        sharing(detail).callNativeApp("http://www.autoservice.example/help/technician.html");
        shadowOf(Looper.getMainLooper()).idle();
        HtmlWithLinkActivity link = Screens.next(detail, HtmlWithLinkActivity.class);
        assertEquals("http://www.autoservice.example/help/technician.html",
                shadowOf((WebView) link.findViewById(R.id.web_view)).getLastLoadedUrl());
        Screens.click(link, R.id.backBtn);
        assertTrue(link.isFinishing());
    }

    @Test
    public void payingWithCoinsThroughAlipayComesBackUnpaid() {
        TechnicianPayActivity pay = open(TechnicianPayActivity.class, new Intent().putExtra("orderId", "1"));
        // The order comes to ¥200.00, and 90 coins are on offer.
        Screens.waitForText(pay, "可用90个修车币，抵扣");
        assertTrue(Screens.texts(pay).contains("实付\n¥200.00"));
        Screens.click(pay, R.id.xiuCheBiCB);
        // Using the 90 coins takes ¥9.00 off: 200.00 − 9.00 = 191.00, ten coins per yuan.
        assertTrue(Screens.texts(pay).contains("实付\n¥191.00"));
        Screens.waitForText(pay, "支付宝");

        // The payment request still reaches the server; with no result set for PayTask the payment
        // comes back cancelled and the page stays open.
        Screens.click(Screens.rowWithText(pay.findViewById(R.id.alipayLL), "支付宝"));
        Screens.waitUntil(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BackendServer.log().contains("POST /common/payment/alipayDirect/pay.jhtml"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aPaidAlipayPaymentClosesThePage() {
        TechnicianPayActivity pay = open(TechnicianPayActivity.class, new Intent().putExtra("orderId", "1"));
        Screens.waitForText(pay, "支付宝");
        // Sets the result PayTask gives next; with this string the payment counts as paid, the
        // page shows success and closes.
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        Screens.click(Screens.rowWithText(pay.findViewById(R.id.alipayLL), "支付宝"));
        Screens.waitUntil(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatPayNeedsWeChat() {
        TechnicianPayActivity pay = open(TechnicianPayActivity.class, new Intent().putExtra("orderId", "1"));
        Screens.waitForText(pay, "微信支付");
        Screens.click(Screens.rowWithText(pay.findViewById(R.id.alipayLL), "微信支付"));
        // The pay request is sent, but without WeChat installed the app only shows this toast.
        Screens.waitUntil(() -> "请先安装微信，才可以使用微信支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BackendServer.log().contains("POST /common/payment/weixinPay/pay.jhtml"));
    }

    @Test
    public void reviewingAPaidOrderOpensTheThanksPage() throws Exception {
        TechnicianCommentActivity comment = open(TechnicianCommentActivity.class,
                new Intent().putExtra("orderId", "2").putExtra("mechanicId", "2"));
        ((RatingBar) comment.findViewById(R.id.serviceRatingBar)).setRating(4);
        Screens.type(comment, R.id.contentEdit, "准时上门，修得很好");
        Screens.click(comment, R.id.submitBtn);
        Screens.waitUntil(comment::isFinishing);
        TechnicianCommentSucessActivity thanks = Screens.next(comment, TechnicianCommentSucessActivity.class);
        assertTrue(Screens.texts(thanks).contains("评价成功"));
        // The paid order becomes complete once reviewed.
        assertTrue(page("http://m.autorepair.example/sharing/ownerOrderDetail.html?orderId=2").contains("状态：已完成"));
        // 刘师傅原有评分 4.6，没有评价记录：这次 (5+4)/2
        TechnicianInfoActivity info = open(TechnicianInfoActivity.class, new Intent().putExtra("mechanicId", "2"));
        Screens.waitForText(info, "4.5分");

        ((IJsObject) shadowOf((WebView) thanks.findViewById(R.id.web_view)).getJavascriptInterface("sharing")).callNativeApp("back");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void reviewingAnUnpaidOrderIsRefused() {
        TechnicianCommentActivity comment = open(TechnicianCommentActivity.class,
                new Intent().putExtra("orderId", "1").putExtra("mechanicId", "1"));
        // Order 1 is not paid, so submitting is refused with a toast and the screen stays.
        Screens.click(comment, R.id.submitBtn);
        Screens.waitUntil(() -> "订单支付后才能评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(comment.isFinishing());
    }

    @Test
    public void selectSuccessOpensTheOrder() {
        TechnicianSelectSuccessActivity success = open(TechnicianSelectSuccessActivity.class,
                new Intent().putExtra("orderId", "1").putExtra("SN", "MO2024051200001"));
        // The order number from the SN extra is shown after its label.
        assertTrue(Screens.texts(success).contains("订单号：\nMO2024051200001"));
        Screens.click(success, R.id.scan_detail_rl);
        TechnicianOrderDetailActivity detail = Screens.next(success, TechnicianOrderDetailActivity.class);
        // The detail loads the order page for the orderId passed along.
        assertEquals("http://m.autorepair.example/sharing/ownerOrderDetail.html?orderId=1",
                shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** Chooses 王师傅's bid on demand 1, as TechnicianDetailActivity does, and opens the order it made. */
    private static TechnicianOrderDetailActivity orderInService() {
        // Order 3 exists only once this choice has been made, so the wait for the started intent
        // must come before opening it.
        TechnicianDetailActivity detail = open(TechnicianDetailActivity.class,
                new Intent().putExtra(TechnicianDetailActivity.EXTRA_BID_ID, "1"));
        Screens.waitForText(detail, "王师傅");
        Screens.click(detail, R.id.select_ll);
        Screens.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return open(TechnicianOrderDetailActivity.class, new Intent().putExtra("orderId", "3"));
    }

    /** Lets a reply that changes nothing on screen arrive. */
    private static void settle() {
        // There is no screen change to poll for, so this waits at least 300 ms of wall-clock time
        // through Screens.waitUntil.
        long end = System.currentTimeMillis() + 300;
        Screens.waitUntil(() -> System.currentTimeMillis() > end);
    }

    private static IJsObject sharing(TechnicianOrderDetailActivity detail) {
        // The object the WebView registered as its sharing JavaScript interface, cast so tests can
        // call callNativeApp directly.
        return (IJsObject) shadowOf((WebView) detail.findViewById(R.id.web_view)).getJavascriptInterface("sharing");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Setting the class here lets callers pass an Intent holding only extras.
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        // setup takes the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The page as the WebView would load it from the backend stand-in. */
    private static String page(String url) throws Exception {
        // Reads the whole body over plain HTTP, apart from the WebView, and decodes it as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Scrolls a list as a user does, once its rows have come. */
    private static void scrollTo(View list, int position) {
        ListView listView = (ListView) list;
        // The position must exist in the adapter first, so rows that come from a later reply are
        // waited for.
        Screens.waitUntil(() -> listView.getCount() > position);
        listView.setSelection(position);
        // Idling lets the list lay out the rows at the new selection.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapRow(View list, String text) {
        ListView listView = (ListView) list;
        View row = Screens.rowWithText(listView, text);
        // The row's own adapter position and item id go into the click, as a real tap would
        // supply.
        int position = listView.getPositionForView(row);
        listView.performItemClick(row, position, listView.getItemIdAtPosition(position));
        // Runs what the click queued, such as starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
